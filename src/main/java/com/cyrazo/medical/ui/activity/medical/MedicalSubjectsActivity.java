/*
 * Lists the subjects of one term and track in a two-column grid, loaded from MedicalSubjectsRepo
 * by term id and track. createIntent packs the term id, term number, track, year number and a
 * system-flow flag as extras. onCreate reads them back with fallback values, derives the title
 * from year, term and track, wires the grid and starts loadSubjects. Tapping a subject opens
 * MedicalSubjectContentsActivity for that subject with no type filter.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedicalSubject;
import com.cyrazo.medical.repo.MedicalSubjectsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedicalSubjectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MedicalSubjectsActivity extends BaseActivity implements MedicalSubjectAdapter.OnSubjectClickListener {

    public static final String EXTRA_TERM_ID = "extra_term_id";
    public static final String EXTRA_TERM_NUMBER = "extra_term_number";
    public static final String EXTRA_TRACK = "extra_track";
    public static final String EXTRA_YEAR_NUMBER = "extra_year_number";
    public static final String EXTRA_VIA_SYSTEM = "extra_via_system";

    /**
     * Track codes compared against the track extra when picking the title label.
     */
    public static final String TRACK_REQUIRED = "REQUIRED";
    public static final String TRACK_CLINICAL = "CLINICAL";
    public static final String TRACK_SYSTEM = "SYSTEM";

    private long termId;
    private int termNumber;
    private String track;
    private int yearNumber;
    private boolean viaSystemFlow;

    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView empty;
    private MedicalSubjectAdapter adapter;
    /**
     * Shared with the adapter and only changed in place, so notifyDataSetChanged shows the new
     * rows.
     */
    private final List<MedicalSubject> data = new ArrayList<>();

    public static Intent createIntent(Context context,
                                      long termId,
                                      int termNumber,
                                      String track,
                                      int yearNumber,
                                      boolean viaSystemFlow) {
        Intent intent = new Intent(context, MedicalSubjectsActivity.class);
        intent.putExtra(EXTRA_TERM_ID, termId);
        intent.putExtra(EXTRA_TERM_NUMBER, termNumber);
        intent.putExtra(EXTRA_TRACK, track);
        intent.putExtra(EXTRA_YEAR_NUMBER, yearNumber);
        intent.putExtra(EXTRA_VIA_SYSTEM, viaSystemFlow);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_subjects);

        // Missing extras fall back to -1 for the ids and numbers, null for the track and false for
        // the flag. The -1 values appear in the title as written.
        termId = getIntent().getLongExtra(EXTRA_TERM_ID, -1);
        termNumber = getIntent().getIntExtra(EXTRA_TERM_NUMBER, -1);
        track = getIntent().getStringExtra(EXTRA_TRACK);
        yearNumber = getIntent().getIntExtra(EXTRA_YEAR_NUMBER, -1);
        viaSystemFlow = getIntent().getBooleanExtra(EXTRA_VIA_SYSTEM, false);

        // Only REQUIRED and CLINICAL get their own label; SYSTEM, null or any other track uses the
        // generic subjects label.
        String trackTitle = TRACK_REQUIRED.equals(track) ? "المواد المتطلبة" :
                TRACK_CLINICAL.equals(track) ? "المواد السريرية" : "المواد";

        // For example, year 3, term 2 and CLINICAL give the year label with 3, the term label with
        // 2 and the clinical label, joined by spaced dashes.
        setTitle("سنة " + yearNumber + " - ترم " + termNumber + " - " + trackTitle);

        recyclerView = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);

        // Two subject cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MedicalSubjectAdapter(data, this);
        recyclerView.setAdapter(adapter);

        loadSubjects();
    }

    /**
     * Turns the spinner on and the empty view off before the request; each callback turns the
     * spinner off.
     */
    private void loadSubjects() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        MedicalSubjectsRepo repo = new MedicalSubjectsRepo();
        // termId and track are sent as read, including -1 or null when the extras were absent.
        repo.fetchSubjects(this, termId, track, new RepoCallback<List<MedicalSubject>>() {
            @Override
            public void onSuccess(List<MedicalSubject> result) {
                progress.setVisibility(View.GONE);
                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();
                // The empty view appears only when the refreshed list has no subjects.
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable t) {
                // Errors leave earlier rows in place and show both the empty view and a long toast
                // with the message.
                progress.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(MedicalSubjectsActivity.this, "فشل جلب المواد: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSubjectClick(MedicalSubject subject) {
        // Passing null as the type filter means the contents screen receives no filter extra.
        startActivity(MedicalSubjectContentsActivity.createIntent(
                this,
                subject.getId(),
                subject.getDisplayName(),
                null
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
