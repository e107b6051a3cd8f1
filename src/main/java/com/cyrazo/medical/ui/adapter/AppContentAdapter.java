/*
 * Renders a list of AppContent items as RecyclerView cards. onCreateViewHolder inflates
 * item_app_content, and the ViewHolder looks up the image and the two text views once.
 * onBindViewHolder then fills those views for the item at each position. Image paths are first
 * turned into absolute file URLs by ApiClient and then loaded by Glide, which shows iconlogo while
 * loading and when loading fails. The list is stored as passed, so the caller owns it and must
 * notify the adapter after changing it.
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
import com.cyrazo.medical.model.AppContent;

import java.util.List;

/**
 * One card per app content item: image, title and description.
 */
public class AppContentAdapter extends RecyclerView.Adapter<AppContentAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and as Glide's lifecycle owner, so image loads are tied to this
     * context.
     */
    private Context context;
    private List<AppContent> contents;

    public AppContentAdapter(Context context, List<AppContent> contents) {
        this.context = context;
        this.contents = contents;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie inside contents; a list changed
        // without a notify call can throw here.
        AppContent content = contents.get(position);
        holder.tvTitle.setText(content.getTitle());
        holder.tvDescription.setText(content.getDescription());
        // Glide replaces any earlier request on a reused ImageView, so a recycled card does not
        // end up with an older item's image.
        Glide.with(context)
                .load(ApiClient.toAbsoluteFileUrl(content.getImageUrl()))
                .placeholder(R.drawable.iconlogo)
                .error(R.drawable.iconlogo)
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
