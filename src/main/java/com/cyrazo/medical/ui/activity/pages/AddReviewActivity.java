/*
 * Lets the user create their review or edit the one they already have, using one form of a rating
 * bar, a comment box and a submit button. onCreate wires the button and calls fetchUserReview. If
 * that fetch returns any reviews, the first is stored in existingReview, pre-fills the form and
 * switches the labels to edit mode; otherwise it switches them to create mode. submitReview then
 * sends the same rating and comment map to updateReview when existingReview is set, or to
 * postReview when it is not. Either call closes the screen once a successful response arrives.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.review.PostReviewResponse;
import com.cyrazo.medical.model.review.UpdateReviewResponse;
import com.cyrazo.medical.model.review.UserReview;
import com.cyrazo.medical.model.review.UserReviewResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReviewActivity extends BaseActivity {

    private RatingBar ratingBar;
    private EditText commentEditText;
    private Button submitButton;

    /**
     * Stays null until fetchUserReview finds a review, and a submit made while the fetch is still
     * pending therefore takes the postReview path.
     */
    private UserReview existingReview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review);

        ratingBar = findViewById(R.id.ratingBar);
        commentEditText = findViewById(R.id.commentEditText);
        submitButton = findViewById(R.id.submitButton);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReview();
            }
        });

        fetchUserReview();
    }

    private void fetchUserReview() {
        ApiService apiService = ApiClient.get(this);
        apiService.getMyReviews().enqueue(new Callback<UserReviewResponse>() {
            @Override
            public void onResponse(Call<UserReviewResponse> call, Response<UserReviewResponse> response) {
                // An unsuccessful HTTP response sets neither mode, so the title and button text
                // keep their layout defaults; only onFailure falls back to create mode.
                if (response.isSuccessful() && response.body() != null) {
                    List<UserReview> reviews = response.body().data;
                    if (reviews != null && !reviews.isEmpty()) {
                        // Only the first entry is used, even if the server returns several
                        // reviews.
                        existingReview = reviews.get(0);
                        ratingBar.setRating(existingReview.getRating());
                        commentEditText.setText(existingReview.getComment());
                        updateUiForEditMode();
                    } else {
                        updateUiForCreateMode();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserReviewResponse> call, Throwable t) {
                updateUiForCreateMode();
            }
        });
    }

    private void updateUiForEditMode() {
        setTitle("تعديل تقييمك");
        submitButton.setText("تعديل");
    }

    private void updateUiForCreateMode() {
        setTitle("إضافة تقييم");
        submitButton.setText("إرسال");
    }

    private void submitReview() {
        float rating = ratingBar.getRating();
        String comment = commentEditText.getText().toString().trim();

        // RatingBar reports 0 when no star is chosen, so an unrated form is rejected with a toast;
        // a rating of 3.5, for example, passes and is sent as a float.
        if (rating == 0) {
            Toast.makeText(this, "الرجاء تحديد تقييم", Toast.LENGTH_SHORT).show();
            return;
        }

        // The comment is trimmed but may be empty, and it is still sent under the "comment" key
        // alongside "rating".
        Map<String, Object> params = new HashMap<>();
        params.put("rating", rating);
        params.put("comment", comment);

        ApiService apiService = ApiClient.get(this);

        if (existingReview != null) {
            apiService.updateReview(params).enqueue(new Callback<UpdateReviewResponse>() {
                @Override
                public void onResponse(Call<UpdateReviewResponse> call, Response<UpdateReviewResponse> response) {
                    // A non-successful response does nothing here: no toast is shown and the
                    // screen stays open for another attempt.
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(AddReviewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<UpdateReviewResponse> call, Throwable t) {
                    Toast.makeText(AddReviewActivity.this, "فشل تحديث التقييم", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            apiService.postReview(params).enqueue(new Callback<PostReviewResponse>() {
                @Override
                public void onResponse(Call<PostReviewResponse> call, Response<PostReviewResponse> response) {
                    // As in the update path, only a successful response with a body shows the
                    // server's message and finishes the activity.
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(AddReviewActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<PostReviewResponse> call, Throwable t) {
                    Toast.makeText(AddReviewActivity.this, "فشل إرسال التقييم", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
