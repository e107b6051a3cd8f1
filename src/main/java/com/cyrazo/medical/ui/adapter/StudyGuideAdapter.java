/*
 * Lists study guides with a title and a description, and opens a video player when a row's YouTube
 * button is tapped. extractVideoId reduces the stored URL to a video ID at tap time, and only a
 * non-null ID starts VideoPlayerActivity with that ID as an extra.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.databinding.ItemStudyGuideBinding;
import com.cyrazo.medical.model.StudyGuide;
import com.cyrazo.medical.ui.activity.medical.VideoPlayerActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudyGuideAdapter extends RecyclerView.Adapter<StudyGuideAdapter.ViewHolder> {

    /**
     * Used to start the player activity from the button listener.
     */
    private Context context;
    private List<StudyGuide> studyGuides;

    public StudyGuideAdapter(Context context, List<StudyGuide> studyGuides) {
        this.context = context;
        this.studyGuides = studyGuides;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View binding gives the holder typed access to the row's views.
        ItemStudyGuideBinding binding = ItemStudyGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudyGuide guide = studyGuides.get(position);

        holder.binding.titleTextView.setText(guide.getTitle());
        holder.binding.descriptionTextView.setText(guide.getDescription());

        holder.binding.youtubeButton.setOnClickListener(v -> {
            String videoId = extractVideoId(guide.getYoutubeUrl());
            // A blank URL, or one that does not match, makes the tap do nothing.
            if (videoId != null) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("extra_video_id", videoId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return studyGuides.size();
    }

    /**
     * Returns the first capture after the host and an optional watch?v=, embed/ or v/ prefix, read
     * up to whitespace, & or ?. For example, a watch URL whose v= is followed by &t=10 yields just
     * the ID, and a short youtu.be link with ?si= drops the query. Null or blank input returns
     * null.
     */
    private String extractVideoId(String url) {
        if (url == null || url.trim().length() <= 0) return null;
        String pattern = "(?:https?://)?(?:www\\.)?(?:m\\.)?(?:youtube\\.com|youtu.be)/(?:watch\\?v=|embed/|v/|)([^\\s&?]+)";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemStudyGuideBinding binding;

        public ViewHolder(@NonNull ItemStudyGuideBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
