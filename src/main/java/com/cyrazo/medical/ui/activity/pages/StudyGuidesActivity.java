/*
 * Fetches study guides from the API and shows them in a vertical list built with view binding.
 * onCreate inflates the binding, keeps an ApiService in a field, sets up the RecyclerView and then
 * starts the fetch. The fetch callback replaces the contents of studyGuides and notifies the
 * adapter. Failures only toast a message; no empty view is shown.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.databinding.ActivityStudyGuidesBinding;
import com.cyrazo.medical.model.StudyGuide;
import com.cyrazo.medical.model.StudyGuidesResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.StudyGuideAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyGuidesActivity extends BaseActivity {

    private ActivityStudyGuidesBinding binding;
    private ApiService apiService;
    /**
     * Handed to StudyGuideAdapter in setupRecyclerView and refilled in place on each successful
     * fetch.
     */
    private List<StudyGuide> studyGuides = new ArrayList<>();
    private StudyGuideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudyGuidesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("كيفية مذاكرة طالب الطب");

        apiService = ApiClient.get(this);

        // setupRecyclerView must run first because the fetch callback calls notifyDataSetChanged
        // on adapter.
        setupRecyclerView();
        fetchStudyGuides();
    }

    private void setupRecyclerView() {
        adapter = new StudyGuideAdapter(this, studyGuides);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void fetchStudyGuides() {
        binding.progressBar.setVisibility(View.VISIBLE);
        apiService.getStudyGuides().enqueue(new Callback<StudyGuidesResponse>() {
            @Override
            public void onResponse(Call<StudyGuidesResponse> call, Response<StudyGuidesResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // Cleared before adding so a repeat fetch does not duplicate entries; an
                    // unsuccessful reply leaves the old list untouched.
                    studyGuides.clear();
                    studyGuides.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(StudyGuidesActivity.this, "Failed to get study guides", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StudyGuidesResponse> call, Throwable t) {
                // Hidden here too so the spinner stops even when the request never reaches the
                // server.
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(StudyGuidesActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
