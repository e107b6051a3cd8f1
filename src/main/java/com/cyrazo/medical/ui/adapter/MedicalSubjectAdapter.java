/*
 * Renders medical subjects as rows with a display name, a track subtitle, a sort-order badge and
 * an icon loaded by Glide, and passes row taps to OnSubjectClickListener. The list is held by
 * reference and not copied, and a null list gives zero rows. Image paths are appended to a fixed
 * host prefix, while a missing path falls back to the bundled logo icon.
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
import com.cyrazo.medical.model.MedicalSubject;

import java.util.List;

public class MedicalSubjectAdapter extends RecyclerView.Adapter<MedicalSubjectAdapter.VH> {

    public interface OnSubjectClickListener {
        void onSubjectClick(MedicalSubject subject);
    }

    private final List<MedicalSubject> data;
    private final OnSubjectClickListener listener;

    public MedicalSubjectAdapter(List<MedicalSubject> data, OnSubjectClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medical_subject, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MedicalSubject subject = data.get(position);

        // --- العنوان الرئيسي ---
        holder.tvTitle.setText(subject.getDisplayName());

        // --- Track (ضمن العنوان الفرعي) ---
        String track = subject.getTrack() != null ? subject.getTrack() : "";
        // A null track becomes an empty subtitle. The badge that follows reads # plus the sort
        // order, so order 3 shows #3.
        holder.tvSubtitle.setText(track);

        // --- الشارة (Badge) لإظهار ترتيب المادة ---
        holder.tvBadge.setText("#" + subject.getSortOrder());

        String imageUrl = subject.getImage();
        // Blank paths count as missing too, since the check trims whitespace first.
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            // Visibility is set to VISIBLE in both branches, so a reused row always shows its
            // icon.
            holder.ivIcon.setVisibility(View.VISIBLE);
            // A reused row may still be loading another subject's image: that load is cancelled.
            Glide.with(holder.itemView.getContext()).clear(holder.ivIcon);
            holder.ivIcon.setImageResource(R.drawable.logoicon);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);

            // No separator is added, so the path from the model supplies any leading slash.
            String baseUrl = "https://media-host.example";
            String fullImageUrl = baseUrl + imageUrl;

            Glide.with(holder.itemView.getContext())
                    .load(fullImageUrl)
                    .placeholder(R.drawable.logoicon)
                    .error(R.drawable.logoicon)
                    .into(holder.ivIcon);
        }

        // --- حدث النقر ---
        holder.itemView.setOnClickListener(v -> {
            // A null listener leaves taps ignored.
            if (listener != null) listener.onSubjectClick(subject);
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever reading it.
        return data != null ? data.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvSubtitle, tvBadge;

        VH(@NonNull View v) {
            super(v);
            ivIcon = v.findViewById(R.id.ivIcon);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
            tvBadge = v.findViewById(R.id.tvBadge);
        }
    }
}
