/*
 * Shows one complaint, loaded by the id in the launching Intent, and offers edit and delete from
 * the options menu. onCreate binds the views and the repository, then calls load, which queries
 * the repository on a new thread and posts the result to the UI thread. Delete works the same way.
 * When delete succeeds, or the edit screen returns RESULT_OK, this activity also returns RESULT_OK
 * and closes so the caller can reload.
 */
package com.cyrazo.medical.ui.activity.complaints;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Complaint;
import com.cyrazo.medical.repo.ComplaintsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class ComplaintDetailsActivity extends BaseActivity {

    /**
     * Callers that build the Intent themselves, rather than using start, must use this same "id"
     * key.
     */
    private static final String EXTRA_ID = "id";

    private TextView tvSubject, tvBody, tvMeta, tvStatus;
    private ProgressBar progress;

    private ComplaintsRepository repo;
    private long complaintId;

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. A RESULT_OK from the form is passed on and this screen closes instead of
     * reloading its own data.
     */
    private final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (res.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

    public static void start(Context c, long id) {
        Intent i = new Intent(c, ComplaintDetailsActivity.class);
        i.putExtra(EXTRA_ID, id);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);

        setupToolbar(null, getString(R.string.title_complaint_details), true);

        // Gives -1 when the extra is missing, and that value still goes to the repository
        // unchanged.
        complaintId = getIntent().getLongExtra(EXTRA_ID, -1);

        progress = findViewById(R.id.progress);
        tvSubject = findViewById(R.id.tvSubject);
        tvBody = findViewById(R.id.tvBody);
        tvMeta = findViewById(R.id.tvMeta);
        tvStatus = findViewById(R.id.tvStatus);

        repo = new ComplaintsRepository(getApplicationContext());

        load();
    }

    private void load() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            ComplaintsRepository.Result<Complaint> res = repo.get(complaintId);
            // Views may only be changed on the main thread, so the result is applied inside
            // runOnUiThread.
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (res.isSuccess && res.data != null) {
                    Complaint c = res.data;
                    tvSubject.setText(c.subject);
                    tvBody.setText(c.body);
                    tvMeta.setText(getString(R.string.meta_format, c.type, c.severity));
                    tvStatus.setText(c.status);
                } else {
                    // On failure the error text appears in the subject field, and the body, meta
                    // and status fields are left as they were.
                    tvSubject.setText(res.error);
                }
            });
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complaint_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_edit) {
            Intent i = new Intent(this, ComplaintFormActivity.class);
            // Sending the id under the form's "id" key opens the form in edit mode, because the
            // form treats any id extra as an edit.
            i.putExtra(EXTRA_ID, complaintId);
            editLauncher.launch(i);
            return true;
        } else if (id == R.id.action_delete) {
            doDelete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void doDelete() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            ComplaintsRepository.Result<Boolean> res = repo.delete(complaintId);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                // The toast uses the repository's error text as it is; on success the caller is
                // told through RESULT_OK before the screen closes.
                if (res.isSuccess) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, res.error, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
