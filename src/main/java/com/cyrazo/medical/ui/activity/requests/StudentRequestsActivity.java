/*
 * Lists the student's requests and opens the form or details screen from the list. load fetches up
 * to 20 items on a background thread, then shows either the list or an empty view with a message.
 * The add button and row taps share one launcher. Any RESULT_OK coming back triggers a fresh load,
 * so created, edited or closed requests appear without a manual refresh.
 */
package com.cyrazo.medical.ui.activity.requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.PagedResponse;
import com.cyrazo.medical.model.StudentRequest;
import com.cyrazo.medical.repo.StudentRequestsRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StudentRequestsActivity extends BaseActivity {

    private RecyclerView rv;
    private ProgressBar progress;
    private TextView empty;
    private StudentRequestAdapter adapter;
    private StudentRequestsRepository repo;

    /**
     * This launcher serves both the form and details screens. A cancelled child or one that
     * returns no RESULT_OK leaves the list as it is.
     */
    private final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), res -> {
                if (res.getResultCode() == RESULT_OK) load();
            });

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_student_requests);
        setTitle(getString(R.string.title_student_requests));

        rv = findViewById(R.id.rvRequests);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.emptyView);
        FloatingActionButton fab = findViewById(R.id.fabAdd);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row tap passes the request id as the "id" extra, which the details screen reads.
        adapter = new StudentRequestAdapter(item -> {
            Intent i = new Intent(this, StudentRequestDetailsActivity.class);
            i.putExtra("id", item.id);
            launcher.launch(i);
        });
        rv.setAdapter(adapter);
        repo = new StudentRequestsRepository(getApplicationContext());

        // No "id" extra is attached, so the form opens in create mode.
        fab.setOnClickListener(v -> launcher.launch(new Intent(this, StudentRequestFormActivity.class)));
        load();
    }

    private void load() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            StudentRequestsRepository.Result<PagedResponse<StudentRequest>> rs =
                    repo.list(20, null);
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);

                // ✅ منطق بسيط لإظهار إمّا القائمة أو حالة الفراغ
                if (rs.isSuccess && rs.data != null && rs.data.data != null && !rs.data.data.isEmpty()) {
                    adapter.submit(rs.data.data);
                    rv.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    // Success with no items shows the no-requests text, while a failure shows the
                    // repository error in the same view.
                    empty.setText(rs.isSuccess ? getString(R.string.no_student_requests) : rs.error);
                }
            });
        }).start();
    }
}
