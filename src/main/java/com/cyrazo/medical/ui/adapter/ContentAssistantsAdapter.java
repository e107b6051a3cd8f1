/*
 * Renders a list of content assistants, each row showing name, university, college and major text
 * plus a photo fetched with Glide. Photo paths from the model are joined onto a fixed host prefix,
 * and rows without a path show the bundled logo. The list is held by reference and must not be
 * null, since the item count reads its size directly.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ContentAssistant;

import java.util.List;

public class ContentAssistantsAdapter extends RecyclerView.Adapter<ContentAssistantsAdapter.ViewHolder> {

    private List<ContentAssistant> contentAssistants;
    /**
     * Prefix for relative photo paths; nothing is inserted between it and the path, so the path
     * supplies any leading slash.
     */
    private static final String BASE_URL = "https://media-host.example";

    public ContentAssistantsAdapter(List<ContentAssistant> contentAssistants) {
        // Keeps the caller's list itself, so later edits to it appear only after the caller
        // notifies the adapter.
        this.contentAssistants = contentAssistants;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_assistant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContentAssistant assistant = contentAssistants.get(position);

        // عرض البيانات
        holder.name.setText(assistant.getName());
        holder.university.setText(assistant.getUniversityText());
        holder.college.setText(assistant.getCollegeText());
        holder.major.setText(assistant.getMajorText());

        // تحميل الصورة عبر Glide
        String photoUrl = assistant.getPhotoUrl();
        // A null or empty path skips the network request and goes straight to the logo.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            String fullUrl = BASE_URL + photoUrl;

            // The logo shows while loading and also replaces the photo if the request fails, so a
            // failed download still leaves the row with an image.
            Glide.with(holder.itemView.getContext())
                    .load(fullUrl)
                    .placeholder(R.drawable.iconlogo)   // صورة افتراضية أثناء التحميل
                    .error(R.drawable.iconlogo)        // لو فشل التحميل
                    .into(holder.photo);
        } else {
            // لا يوجد رابط صورة → عيّن الصورة الافتراضية مباشرة
            holder.photo.setImageResource(R.drawable.iconlogo);
        }
    }

    @Override
    public int getItemCount() {
        return contentAssistants.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView name, university, college, major;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_assistant_photo);
            name = itemView.findViewById(R.id.tv_assistant_name);
            university = itemView.findViewById(R.id.tv_assistant_university);
            college = itemView.findViewById(R.id.tv_assistant_college);
            major = itemView.findViewById(R.id.tv_assistant_major);
        }
    }
}
