/*
 * Lists ClinicalSubject items as rows of a name plus an icon, and reports row taps through
 * OnSubjectClickListener. onBindViewHolder sets the name first. For a blank image path it shows
 * the bundled logoicon at once; otherwise it lets Glide load the absolute URL from ApiClient, with
 * logoicon as the placeholder and error image. The click handler is replaced on every bind, so it
 * refers to the subject now in that row, and a null listener makes taps do nothing.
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
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.ClinicalSubject;

import java.util.List;

/**
 * Clinical subject rows with the name and an icon. The adapter keeps the caller's list itself,
 * and a null list counts as empty.
 */
public class ClinicalSubjectAdapter extends RecyclerView.Adapter<ClinicalSubjectAdapter.VH> {

    public interface OnSubjectClickListener {
        void onSubjectClick(ClinicalSubject subject);
    }

    /**
     * Never copied, so later edits to the caller's list need a notify call before they are shown.
     */
    private final List<ClinicalSubject> data;
    private final OnSubjectClickListener listener;

    public ClinicalSubjectAdapter(List<ClinicalSubject> data, OnSubjectClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's own context, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clinical_subject, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ClinicalSubject subject = data.get(position);
        holder.tvTitle.setText(subject.getName());

        // A missing image shows the logo without a network call.
        String image = subject.getImage();
        // trim() makes a path of only spaces count as missing too, so "  " also shows the logo
        // directly.
        if (image == null || image.trim().isEmpty()) {
            holder.ivIcon.setImageResource(R.drawable.logoicon);
        } else {
            // Uses the row view's context, so the load follows the screen that hosts the list.
            Glide.with(holder.itemView.getContext())
                    .load(ApiClient.toAbsoluteFileUrl(image))
                    .placeholder(R.drawable.logoicon)
                    .error(R.drawable.logoicon)
                    .into(holder.ivIcon);
        }

        // subject is captured per bind, so a recycled row reports the item it now shows, not the
        // one it was created for.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSubjectClick(subject);
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return data != null ? data.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;

        VH(@NonNull View v) {
            super(v);
            ivIcon = v.findViewById(R.id.ivIcon);
            tvTitle = v.findViewById(R.id.tvTitle);
        }
    }
}
