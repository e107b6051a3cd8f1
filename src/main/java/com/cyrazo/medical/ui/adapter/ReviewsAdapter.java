/*
 * Shows reviews with the reviewer's name, avatar, rating and comment, plus an optional admin reply
 * block. The adapter only inflates item_review and hands each Review to ReviewViewHolder.bind,
 * which fills every view and hides the reply block when there is no reply. Reply timestamps go
 * through formatDate, which tries two ISO-like patterns and falls back to the raw text.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.review.Review;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder> {

    private List<Review> reviews;

    public ReviewsAdapter(List<Review> reviews) {
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewViewHolder holder, int position) {
        holder.bind(reviews.get(position));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    static class ReviewViewHolder extends RecyclerView.ViewHolder {

        private ImageView userAvatar;
        private TextView userName;
        private RatingBar ratingBar;
        private TextView comment;

        private LinearLayout adminReplyLayout;
        private TextView adminName;
        private TextView adminReply;
        private TextView repliedAt;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            userAvatar = itemView.findViewById(R.id.userAvatar);
            userName = itemView.findViewById(R.id.userName);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            comment = itemView.findViewById(R.id.comment);

            adminReplyLayout = itemView.findViewById(R.id.adminReplyLayout);
            adminName = itemView.findViewById(R.id.adminName);
            adminReply = itemView.findViewById(R.id.adminReply);
            repliedAt = itemView.findViewById(R.id.repliedAt);
        }

        /**
         * Expects getUser() to be non-null, since the name and avatar are read from it without a
         * check.
         */
        public void bind(Review review) {
            userName.setText(review.getUser().getName());
            ratingBar.setRating(review.getRating());
            comment.setText(review.getComment());
            // ApiClient turns the server's avatar path into a full file URL before Glide loads it,
            // and a null avatar shows a bundled default.
            if (review.getUser().getAvatar() != null) {
                Glide.with(itemView.getContext())
                        .load(ApiClient.toAbsoluteFileUrl(  review.getUser().getAvatar()))
                        .into(userAvatar);
            } else {
                userAvatar.setImageResource(R.drawable.ic_student_activities); // صورة افتراضية
            }


            // Visibility is set in both branches because holders are recycled; without the GONE
            // branch, a review with no reply could show an earlier review's reply.
            if (review.getAdminReply() != null) {
                adminReplyLayout.setVisibility(View.VISIBLE);
                adminName.setText(review.getAdminName());
                adminReply.setText(review.getAdminReply());
                // formatDate returns null for a null timestamp, which leaves this text empty.
                repliedAt.setText(formatDate(review.getRepliedAt()));
            } else {
                adminReplyLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Returns only the date part, as yyyy-MM-dd. Both parsing and formatting use the device's
         * default zone, and the Z or +00:00 is matched as literal text. The day shown is therefore
         * the day written in the input, not a UTC conversion. A string with no fractional seconds
         * and no +00:00 suffix matches neither pattern and is returned unchanged.
         */
        private String formatDate(String dateString) {
            if (dateString == null) return null;
            try {
                // Set up input format with microseconds and Z
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                // S reads every digit as milliseconds, so the three microsecond digits are dropped.
                Date date = inputFormat.parse(dateString.replaceFirst("(\\.\\d{3})\\d{3}Z$", "$1Z"));

                // Set up output format
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                return outputFormat.format(date);
            } catch (ParseException e) {
                try {
                    // Try ISO 8601 with timezone offset (+00:00)
                    SimpleDateFormat altInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.getDefault());
                    // Handles values with whole seconds that end in a literal +00:00 offset; any
                    // other offset fails here.
                    Date date = altInputFormat.parse(dateString);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    return outputFormat.format(date);
                } catch (ParseException e2) {
                    e2.printStackTrace();
                    // fallback: return the original date string if parsing fails
                    return dateString;
                }
            }
        }
    }
}
