/*
 * Shows one student request, loaded by the id in the "id" extra, and offers edit and close actions
 * from the toolbar menu. onCreate wires the views and repository and then calls load, which
 * fetches the request on a background thread and posts the result back to the UI thread. The edit
 * item opens the form for the same id. A successful edit or close sets RESULT_OK and finishes, so
 * the caller can reload.
 */
package com.cyrazo.medical.ui.activity.requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.StudentRequest;
import com.cyrazo.medical.repo.StudentRequestsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class StudentRequestDetailsActivity extends BaseActivity {

    /**
     * -1 when the launching intent carried no "id" extra.
     */
    private long requestId;
    private ProgressBar progress;
    private TextView tvTitle, tvBody, tvMeta, tvStatus;
    private StudentRequestsRepository repo;

    /**
     * Registered as a field initializer so it exists before the activity starts, since the result
     * API requires registration before the STARTED state.
     */
    private final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (res.getResultCode() == RESULT_OK) {
                    // تم التعديل: نرجّع النتيجة ونغلق
                    setResult(RESULT_OK);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_student_request_details);

        setupToolbar(null, getString(R.string.title_student_request_details), true);

        requestId = getIntent().getLongExtra("id", -1L);
        progress = findViewById(R.id.progress);
        tvTitle = findViewById(R.id.tvTitle);
        tvBody = findViewById(R.id.tvBody);
        tvMeta = findViewById(R.id.tvMeta);
        tvStatus = findViewById(R.id.tvStatus);

        repo = new StudentRequestsRepository(getApplicationContext());
        load();
    }

    private void load() {
        progress.setVisibility(View.VISIBLE);
        // The repository call runs off the main thread, and views are touched only inside
        // runOnUiThread.
        new Thread(() -> {
            StudentRequestsRepository.Result<StudentRequest> rs = repo.get(requestId);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (rs.isSuccess && rs.data != null) {
                    StudentRequest d = rs.data;
                    tvTitle.setText(d.title);
                    tvBody.setText(d.body);
                    tvMeta.setText(getString(R.string.req_meta_format, d.category, d.priority));
                    tvStatus.setText(d.status);
                } else {
                    // On failure the error message takes the title's place, so it is visible
                    // without a separate error view.
                    tvTitle.setText(rs.error);
                }
            });
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_request_details, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            Intent i = new Intent(this, StudentRequestFormActivity.class);
            i.putExtra("id", requestId);
            editLauncher.launch(i);
            return true;
        } else if (id == R.id.action_close) {
            doClose();
            return true;
        }
        // Unhandled items, such as the toolbar's up button, fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void doClose() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            // Passes null in the title, body and priority slots and true in the last one. The
            // form's edit call does the opposite: it fills those fields and leaves the last slot
            // null.
            StudentRequestsRepository.Result<StudentRequest> rs = repo.update(
                    requestId, null, null, null, true);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (rs.isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else Toast.makeText(this, rs.error, Toast.LENGTH_SHORT).show();
            });
        }).start();
    }
}
