/*
 * Shows the videos that belong to one activity button, named by the id and title that
 * ActivityButtonsActivity passes in extras. onCreate reads the extras, sets the title, binds the
 * RecyclerView to videoList and calls fetchActivityVideos with the button id. The Retrofit
 * callback appends the returned videos and notifies the adapter. A tapped video's YouTube address
 * is forwarded to VideoPlayerActivity.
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
import com.cyrazo.medical.model.ActivityVideo;
import com.cyrazo.medical.response.ActivityVideosResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.activity.medical.VideoPlayerActivity;
import com.cyrazo.medical.ui.adapter.ActivityVideosAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVideosActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ActivityVideosAdapter adapter;
    private List<ActivityVideo> videoList = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView emptyView;
    /**
     * Defaults to 0 when the "button_id" extra is missing, and that 0 is then sent unchanged to
     * getActivityVideos.
     */
    private int buttonId;
    private String buttonTitle;

    @Override
    protected boolean enableDrawer() { return true; }

    @Override
    protected boolean enableBottomBar() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_videos);

        // The extras must be read before fetchActivityVideos runs, because the request uses
        // buttonId.
        buttonId = getIntent().getIntExtra("button_id", 0);
        buttonTitle = getIntent().getStringExtra("button_title");
        setTitle(buttonTitle);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets videoList here; later results are added to this same list rather than
        // to a new adapter.
        adapter = new ActivityVideosAdapter(videoList, this::onActivityVideoClick);
        recyclerView.setAdapter(adapter);

        fetchActivityVideos();
    }

    private void onActivityVideoClick(ActivityVideo video) {
        // Start VideoPlayerActivity with the video URL
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // VideoPlayerActivity reads the link from EXTRA_VIDEO_ID.
        intent.putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, video.getYoutubeUrl());
        startActivity(intent);
    }

    /**
     * Results are appended without clearing, so a repeated call would duplicate every video
     * already shown.
     */
    private void fetchActivityVideos() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.get(this).getActivityVideos(buttonId).enqueue(new Callback<ActivityVideosResponse>() {
            @Override
            public void onResponse(Call<ActivityVideosResponse> call, Response<ActivityVideosResponse> response) {
                // Hiding the spinner first means every outcome of onResponse leaves it hidden.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<ActivityVideo> data = response.body().getData();
                    // A null or empty list both end with only the empty view visible and videoList
                    // unchanged.
                    if (data != null && !data.isEmpty()) {
                        videoList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Covers non-2xx statuses and empty bodies, which show a toast and the empty
                    // view.
                    Toast.makeText(ActivityVideosActivity.this, "Failed to fetch activity videos", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ActivityVideosResponse> call, Throwable t) {
                // Network or conversion failures land here; the throwable's message is shown
                // as-is, and it may be null.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityVideosActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
