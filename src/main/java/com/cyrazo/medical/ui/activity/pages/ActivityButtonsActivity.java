/*
 * Shows the list of activity buttons fetched once from the API in a vertical RecyclerView, with
 * the drawer and bottom bar enabled. onCreate binds the views, hands buttonList to the adapter and
 * then calls fetchActivityButtons. The Retrofit callback fills that same list in place and
 * notifies the adapter. Tapping a row opens ActivityVideosActivity with the button's id and title.
 * The progress bar covers the request, and the empty view appears when the data is empty, the
 * response is an error or the call fails.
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
import com.cyrazo.medical.model.ActivityButton;
import com.cyrazo.medical.response.ActivityButtonsResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ActivityButtonsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityButtonsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ActivityButtonsAdapter adapter;
    /**
     * The list is created here and passed to the adapter in onCreate; the callback fills it in
     * place and then calls notifyDataSetChanged, so the field should not be replaced with a new
     * list.
     */
    private List<ActivityButton> buttonList = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView emptyView;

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
        setContentView(R.layout.activity_activity_buttons);
        setTitle("الدورات الطبية والأنشطة الطلابية");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ActivityButtonsAdapter(buttonList, this::onActivityButtonClick);
        recyclerView.setAdapter(adapter);

        fetchActivityButtons();
    }

    /**
     * The extra keys "button_id" and "button_title" must match the keys ActivityVideosActivity
     * reads; the id there falls back to 0 when absent.
     */
    private void onActivityButtonClick(ActivityButton button) {
        Intent intent = new Intent(this, ActivityVideosActivity.class);
        intent.putExtra("button_id", button.getId());
        intent.putExtra("button_title", button.getTitle());
        startActivity(intent);
    }

    /**
     * Each call appends to buttonList without clearing it, so calling this a second time would
     * show every button twice.
     */
    private void fetchActivityButtons() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.get(this).getActivityButtons().enqueue(new Callback<ActivityButtonsResponse>() {
            @Override
            public void onResponse(Call<ActivityButtonsResponse> call, Response<ActivityButtonsResponse> response) {
                // The spinner is hidden before any branch, so it disappears whether the data is
                // full, empty or an error.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<ActivityButton> data = response.body().getData();
                    // Both a null list and an empty list leave buttonList empty and only reveal
                    // emptyView.
                    if (data != null && !data.isEmpty()) {
                        buttonList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached on a non-2xx status or a missing body, so the user sees a toast as
                    // well as the empty view.
                    Toast.makeText(ActivityButtonsActivity.this, "Failed to fetch activity buttons", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ActivityButtonsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ActivityButtonsActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
