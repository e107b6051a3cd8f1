/*
 * Shows each AppFeature as a row with its title and an image. The ViewHolder caches the two views
 * once. onBindViewHolder sets the title and asks Glide to load the absolute form of the image path
 * from ApiClient, with iconlogo as the placeholder and error image. Changes to the caller's list
 * appear only after the caller notifies the adapter.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.AppFeature;

import java.util.List;

/**
 * One row per upcoming feature: its image and title.
 */
public class AppFeaturesAdapter extends RecyclerView.Adapter<AppFeaturesAdapter.ViewHolder> {

    /**
     * Passed to the inflater and to Glide.with, so image loads follow this context's lifecycle.
     */
    private Context context;
    private List<AppFeature> features;

    public AppFeaturesAdapter(Context context, List<AppFeature> features) {
        this.context = context;
        this.features = features;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_feature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list must not be null, because neither this line nor getItemCount checks it.
        AppFeature feature = features.get(position);
        holder.featureTextView.setText(feature.getTitle());
        // A reused row's earlier request is replaced, and iconlogo covers the row until the new
        // image arrives or fails.
        Glide.with(context)
                .load(ApiClient.toAbsoluteFileUrl(feature.getImageUrl()))
                .placeholder(R.drawable.iconlogo)
                .error(R.drawable.iconlogo)
                .into(holder.featureImageView);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView featureImageView;
        TextView featureTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            featureImageView = itemView.findViewById(R.id.featureImageView);
            featureTextView = itemView.findViewById(R.id.featureTextView);
        }
    }
}
