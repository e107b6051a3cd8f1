/*
 * Lists all user reviews and switches the floating button between add and edit icons depending on
 * whether the current user already has a review. Two independent requests run side by side:
 * fetchReviews replaces reviewList and refreshes the adapter, while fetchUserReviewStatus sets
 * hasExistingReview and then calls updateFabIcon. They can finish in either order, and neither
 * reads the other's result. Both are started from onCreate and again from onResume, so returning
 * from AddReviewActivity reloads the list and the icon.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.review.Review;
import com.cyrazo.medical.model.review.ReviewsResponse;
import com.cyrazo.medical.model.review.UserReviewResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ReviewsAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsActivity extends BaseActivity {

    private RecyclerView reviewsRecyclerView;
    private ReviewsAdapter reviewsAdapter;
    private List<Review> reviewList = new ArrayList<>();
    private FloatingActionButton addReviewButton;
    /**
     * True only after the last status request succeeded with a non-empty data list; every other
     * outcome sets it back to false.
     */
    private boolean hasExistingReview = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        setTitle("آراء المستخدمين");

        reviewsRecyclerView = findViewById(R.id.reviewsRecyclerView);
        reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reviewsAdapter = new ReviewsAdapter(reviewList);
        reviewsRecyclerView.setAdapter(reviewsAdapter);

        addReviewButton = findViewById(R.id.addReviewButton);
        // The button always opens AddReviewActivity; only its icon reflects hasExistingReview.
        addReviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReviewsActivity.this, AddReviewActivity.class);
                startActivity(intent);
            }
        });

        fetchReviews();
        fetchUserReviewStatus();
    }

    private void fetchReviews() {
        ApiService apiService = ApiClient.get(this);
        Call<ReviewsResponse> call = apiService.getReviews();

        call.enqueue(new Callback<ReviewsResponse>() {
            @Override
            public void onResponse(Call<ReviewsResponse> call, Response<ReviewsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing before addAll means each reload replaces the shown reviews instead
                    // of appending duplicates.
                    reviewList.clear();
                    reviewList.addAll(response.body().getData());
                    reviewsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ReviewsResponse> call, Throwable t) {
                // A non-success HTTP reply is ignored and keeps the current list; only a transport
                // failure reaches the inherited showError, here with no message.
                showError(null);
            }
        });
    }

    private void fetchUserReviewStatus() {
        ApiService apiService = ApiClient.get(this);
        Call<UserReviewResponse> call = apiService.getMyReviews();

        call.enqueue(new Callback<UserReviewResponse>() {
            @Override
            public void onResponse(Call<UserReviewResponse> call, Response<UserReviewResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().data != null && !response.body().data.isEmpty()) {
                    hasExistingReview = true;
                } else {
                    hasExistingReview = false;
                }
                // Runs after every response, so the icon matches the latest status.
                updateFabIcon();
            }

            @Override
            public void onFailure(Call<UserReviewResponse> call, Throwable t) {
                hasExistingReview = false; // Default to false on failure
                updateFabIcon();
            }
        });
    }

    private void updateFabIcon() {
        if (hasExistingReview) {
            // Edit icon when the user already has a review, add icon otherwise.
            addReviewButton.setImageResource(R.drawable.ic_edit);
        } else {
            addReviewButton.setImageResource(R.drawable.ic_add);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchReviews();
        fetchUserReviewStatus();
    }
}
