/*
 * Shows a list of medical systems in a RecyclerView, one row per item of a caller-supplied list.
 * Each row is inflated once into a VH that caches its icon and two text views. The row is then
 * rebound with a system's display name, its sort order, and an image that Glide loads from a
 * storage path or that falls back to a bundled logo. Taps are forwarded to an optional listener
 * along with the bound system.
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
import com.cyrazo.medical.model.MedicalSystem;

import java.util.List;

public class MedicalSystemAdapter
        extends RecyclerView.Adapter<MedicalSystemAdapter.VH> {

    public interface OnSystemClickListener {
        void onSystemClick(MedicalSystem system);
    }

    /**
     * Held by reference, not copied, so the caller's later edits appear only after the adapter is
     * notified.
     */
    private final List<MedicalSystem> data;
    private final OnSystemClickListener listener;

    public MedicalSystemAdapter(List<MedicalSystem> data,
                                OnSystemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
        View v = LayoutInflater.from(p.getContext())
                .inflate(R.layout.item_medical_system, p, false);
        return new VH(v);
    }


    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        MedicalSystem s = data.get(position);
        h.tvTitle.setText(s.getDisplayName());
        h.tvSubtitle.setText("ترتيب: " + s.getSortOrder());

        String imagePath = s.getImage();
        // A null or whitespace-only path skips the network and shows the bundled logo straight
        // away.
        if (imagePath == null || imagePath.trim().isEmpty()) {
            h.ivIcon.setVisibility(View.VISIBLE);
            h.ivIcon.setImageResource(R.drawable.logoicon); // صورة احتياطية
        } else {
            h.ivIcon.setVisibility(View.VISIBLE);
            // The stored path is appended to the storage base URL, and the logo also stands in
            // while the image loads and when the load fails.
            String fullImageUrl = "https://medical-app.example/storage/" + imagePath;
            Glide.with(h.itemView.getContext())
                    .load(fullImageUrl)
                    .placeholder(R.drawable.logoicon)
                    .error(R.drawable.logoicon)
                    .into(h.ivIcon);
        }

        // The lambda captures this position's system, and each rebind replaces it, so a tap
        // reports the item the row currently shows.
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSystemClick(s);
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return data != null ? data.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle, tvSubtitle;

        VH(@NonNull View v) {
            super(v);
            ivIcon = v.findViewById(R.id.ivIcon);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);

        }
    }

}
