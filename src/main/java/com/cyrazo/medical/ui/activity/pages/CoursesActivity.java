/*
 * Shows the course list fetched once from the API in a vertical RecyclerView, with the drawer and
 * bottom bar enabled. onCreate binds the views, gives courseList to an adapter that has no click
 * listener and then calls fetchCourses. The Retrofit callback fills that list in place and
 * notifies the adapter. The progress bar and empty view report the loading, empty and failed
 * states.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.Course;
import com.cyrazo.medical.response.CoursesResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.CoursesAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursesActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private CoursesAdapter adapter;
    /**
     * The adapter is given this list in onCreate, and fetchCourses adds to it in place before
     * calling notifyDataSetChanged, so the reference must stay the same.
     */
    private List<Course> courseList = new ArrayList<>();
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
        setContentView(R.layout.activity_courses);
        setTitle("الكورسات");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoursesAdapter(courseList);
        recyclerView.setAdapter(adapter);

        fetchCourses();
    }

    /**
     * Nothing clears courseList first, so a second call would append the same courses again.
     */
    private void fetchCourses() {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.get(this).getCourses().enqueue(new Callback<CoursesResponse>() {
            @Override
            public void onResponse(Call<CoursesResponse> call, Response<CoursesResponse> response) {
                // The spinner is hidden before any branching, so it never stays visible after a
                // response.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<Course> data = response.body().getData();
                    // Null and empty data are treated alike: the list stays empty and only
                    // emptyView is shown.
                    if (data != null && !data.isEmpty()) {
                        courseList.addAll(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reached for non-2xx statuses or a missing body; the user gets a toast as
                    // well as the empty view.
                    Toast.makeText(CoursesActivity.this, "Failed to fetch courses", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CoursesResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Transport or parsing failures arrive here; the throwable's message is appended
                // as-is and may be null.
                Toast.makeText(CoursesActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
