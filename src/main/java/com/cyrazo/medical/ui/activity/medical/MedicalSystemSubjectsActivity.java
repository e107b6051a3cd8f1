/*
 * Lists the subjects of one system in a single-column list, loaded from MedicalSystemSubjectsRepo
 * by system id. createIntent writes the system id and year number. onCreate reads them back,
 * titles the screen with the year and calls loadSystemSubjects, which toggles the spinner, refills
 * the shared list and updates the empty view. Tapping a subject opens
 * MedicalSubjectContentsActivity for it with no type filter.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedicalSubject;
import com.cyrazo.medical.repo.MedicalSystemSubjectsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedicalSubjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedicalSystemSubjectsActivity extends BaseActivity implements MedicalSubjectAdapter.OnSubjectClickListener {

    public static final String EXTRA_SYSTEM_ID = "extra_system_id";
    public static final String EXTRA_YEAR_NUMBER = "extra_year_number";

    private long systemId;
    private int yearNumber;

    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView empty;
    private MedicalSubjectAdapter adapter;
    /**
     * The adapter keeps this list, so results are copied into it in place.
     */
    private final List<MedicalSubject> data = new ArrayList<>();

    public static Intent createIntent(Context context, long systemId, int yearNumber) {
        Intent intent = new Intent(context, MedicalSystemSubjectsActivity.class);
        intent.putExtra(EXTRA_SYSTEM_ID, systemId);
        intent.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_system_subjects);

        // A missing system id becomes -1 and is still sent to the repo. The year number only feeds
        // the title, so year 4 shows 4 after the year label and a missing one shows -1.
        systemId = getIntent().getLongExtra(EXTRA_SYSTEM_ID, -1);
        yearNumber = getIntent().getIntExtra(EXTRA_YEAR_NUMBER, -1);

        setTitle("سنة " + yearNumber + " - مواد النظام");

        recyclerView = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicalSubjectAdapter(data, this);
        recyclerView.setAdapter(adapter);

        loadSystemSubjects();
    }

    /**
     * Shows the spinner and hides the empty view before fetching; both callbacks hide the spinner.
     */
    private void loadSystemSubjects() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        MedicalSystemSubjectsRepo repo = new MedicalSystemSubjectsRepo();
        repo.fetchSystemSubjects(this, systemId, new RepoCallback<List<MedicalSubject>>() {
            @Override
            public void onSuccess(List<MedicalSubject> result) {
                progress.setVisibility(View.GONE);
                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();
                // The empty view is visible only when no subjects came back.
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable t) {
                // On failure the previous rows remain, the empty view is shown and the error
                // message is toasted.
                progress.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(MedicalSystemSubjectsActivity.this, "فشل جلب مواد النظام: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSubjectClick(MedicalSubject subject) {
        // Opens the same contents screen as the term flow, passing null so no type filter extra is
        // written.
        startActivity(MedicalSubjectContentsActivity.createIntent(
                this, subject.getId(), subject.getDisplayName(), null
        ));
    }

    /**
     * Returns true to BaseActivity's enableDrawer hook.
     */
    @Override
    protected boolean enableDrawer() {
        return true;
    }
}
