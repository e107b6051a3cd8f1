/*
 * Loads medical tips from the API into a vertical list and opens a video player when one is
 * tapped. onCreate binds the views and hands tipList to a MedicalTipsAdapter along with the click
 * handler, then starts fetchMedicalTips. The Retrofit callback fills that same list and calls
 * notifyDataSetChanged. The progress bar is shown for the request and hidden in every callback
 * path, and the empty view is revealed when nothing usable comes back.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.MedicalTip;
import com.cyrazo.medical.response.MedicalTipsResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.activity.medical.VideoPlayerActivity;
import com.cyrazo.medical.ui.adapter.MedicalTipsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalTipsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private MedicalTipsAdapter adapter;
    /**
     * Passed to the adapter in onCreate and filled in place by the fetch callback; this code never
     * reassigns it.
     */
    private List<MedicalTip> tipList = new ArrayList<>();

    @Override
    protected boolean enableDrawer() {
        return true;
    }

    @Override
    protected boolean enableBottomBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_tips);
        setTitle("نصائح طبية");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicalTipsAdapter(tipList, this::onMedicalTipClick);
        recyclerView.setAdapter(adapter);

        // Called last so that every view and the adapter the callback uses are already set.
        fetchMedicalTips();
    }

    /**
     * Click handler given to the adapter; it starts VideoPlayerActivity with the tip's YouTube URL
     * as the only extra.
     */
    private void onMedicalTipClick(MedicalTip medicalTip) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // VideoPlayerActivity reads the link from EXTRA_VIDEO_ID.
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, medicalTip.getYoutubeUrl());
        startActivity(intent);
    }

    private void fetchMedicalTips() {
        progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.get(this);
        Call<MedicalTipsResponse> call = apiService.getMedicalTips();

        // enqueue runs the request off the main thread, and on Android Retrofit delivers these
        // callbacks back on the main thread, which is why they can change views directly.
        call.enqueue(new Callback<MedicalTipsResponse>() {
            @Override
            public void onResponse(Call<MedicalTipsResponse> call, Response<MedicalTipsResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<MedicalTip> tips = response.body().getData();
                    // A successful reply with null or empty data counts as nothing to show: the
                    // list stays as it is and the empty view appears.
                    if (tips != null && !tips.isEmpty()) {
                        tipList.addAll(tips);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(MedicalTipsActivity.this, "Failed to fetch medical tips", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MedicalTipsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(MedicalTipsActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
