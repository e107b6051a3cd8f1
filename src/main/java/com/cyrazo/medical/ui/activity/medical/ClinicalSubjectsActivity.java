/*
 * Shows the clinical subjects supplied by ClinicalSubjectsViewModel. Tapping one opens
 * ClinicalSubjectPdfsActivity with that subject's id and name. onCreate sets things up in a fixed
 * order: views, then the adapter over the shared data list, then the view model, then the observer
 * that fills the list and toggles the spinner and the empty view.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ClinicalSubject;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ClinicalSubjectAdapter;
import com.cyrazo.medical.viewmodel.ClinicalSubjectsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ClinicalSubjectsActivity extends BaseActivity
        implements ClinicalSubjectAdapter.OnSubjectClickListener {

    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView empty;
    /**
     * Backing list shared with the adapter. It is refilled in place on each update so the adapter
     * keeps the same reference.
     */
    private final List<ClinicalSubject> data = new ArrayList<>();
    private ClinicalSubjectAdapter adapter;
    private ClinicalSubjectsViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, ClinicalSubjectsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinical_subjects);
        setTitle("المواد السريرية");

        initViews();
        setupRecyclerView();
        initViewModel();
        loadSubjects();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClinicalSubjectAdapter(data, this);
        recyclerView.setAdapter(adapter);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ClinicalSubjectsViewModel.class);
    }

    private void loadSubjects() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // Each emission hides the spinner and replaces the data. A null emission counts as a
        // failed fetch and shows the empty view with a toast, while an empty list only shows the
        // empty view.
        viewModel.getClinicalSubjects().observe(this, subjects -> {
            progress.setVisibility(View.GONE);
            if (subjects != null) {
                data.clear();
                data.addAll(subjects);
                adapter.notifyDataSetChanged();
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "فشل جلب المواد السريرية", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSubjectClick(ClinicalSubject subject) {
        // Passes the name along with the id so the next screen can use it as its title without
        // another lookup.
        Intent intent = ClinicalSubjectPdfsActivity.createIntent(this, subject.getId(), subject.getName());
        startActivity(intent);
    }

    @Override
    protected boolean enableDrawer() {
        return true;
    }
}
