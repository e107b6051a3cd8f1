/*
 * Binds ActivityVideo entries into list_item_activity_video rows. The list is held by reference
 * and read at bind time. Covers load through Glide from a path made absolute by ApiClient. A video
 * with a null cover shows the ic_video drawable instead, and a tap anywhere on the row reports
 * that video.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.ActivityVideo;

import java.util.List;

/**
 * Lists an activity's videos with title, short description and cover. Taps go to
 * OnActivityVideoClickListener.
 */
public class ActivityVideosAdapter extends RecyclerView.Adapter<ActivityVideosAdapter.ActivityVideoViewHolder> {

    private List<ActivityVideo> videoList;
    private OnActivityVideoClickListener listener;

    public interface OnActivityVideoClickListener {
        void onActivityVideoClick(ActivityVideo video);
    }

    public ActivityVideosAdapter(List<ActivityVideo> videoList, OnActivityVideoClickListener listener) {
        // The caller's list is kept as is, so getItemCount always reflects its current size.
        this.videoList = videoList;
        this.listener = listener;
    }

    @Override
    public ActivityVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_activity_video, parent, false);
        return new ActivityVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivityVideoViewHolder holder, int position) {
        ActivityVideo video = videoList.get(position);

        holder.tvTitle.setText(video.getTitle());
        holder.tvDescription.setText(video.getShortDescription());

        // Only a null cover uses the fallback. An empty path still goes through toAbsoluteFileUrl
        // and Glide.
        if (video.getCoverImage() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(ApiClient.toAbsoluteFileUrl(video.getCoverImage()))
                    .into(holder.ivCover);
        } else {
            // Set explicitly, so a recycled row whose earlier video had a cover does not keep that
            // image.
            holder.ivCover.setImageResource(R.drawable.ic_video);
        }

        // The click listener is reassigned on each bind, so it always reports the video at the
        // row's current position.
        holder.itemView.setOnClickListener(v -> listener.onActivityVideoClick(video));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    static class ActivityVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle, tvDescription;

        public ActivityVideoViewHolder(View itemView) {
            super(itemView);
            // All three views are found once when the holder is created and reused for every later
            // bind.
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
