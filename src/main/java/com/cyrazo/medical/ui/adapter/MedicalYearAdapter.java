/*
 * Lists medical years in a RecyclerView, giving each row a title built from the year number by
 * yearNumberToText, the sort order, a status badge and an image. The badge text and its background
 * both come from isActive, so the two always agree. Images load through Glide when a path is
 * present; otherwise the row is reset to a bundled logo. Taps go to the optional listener.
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
import com.cyrazo.medical.model.MedicalYear;

import java.util.List;

public class MedicalYearAdapter extends RecyclerView.Adapter<MedicalYearAdapter.VH> {

    public interface OnYearClickListener {
        void onYearClick(MedicalYear year);
    }

    private final List<MedicalYear> data;
    private final OnYearClickListener listener;

    public MedicalYearAdapter(List<MedicalYear> data, OnYearClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medical_year, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MedicalYear y = data.get(position);

        // العنوان يبقى "السنة الأولى/الثانية/..."
        String title = "السنة " + yearNumberToText(y.getYearNumber());

        holder.tvTitle.setText(title);
        holder.tvSubtitle.setText("ترتيب: " + y.getSortOrder());

        // شارة الحالة
        holder.tvBadge.setText(y.isActive() ? "نشط" : "موقوف");
        // Both the badge text and its drawable are set on every bind, so a recycled row never
        // keeps the previous year's status.
        holder.tvBadge.setBackgroundResource(
                y.isActive() ? R.drawable.badge_success : R.drawable.badge_muted
        );


        // The image path is appended straight after the host, so it must carry its own leading
        // slash.
        if (y.getImageUrl() != null) {
            String fullUrl = "https://medical-app.example" + y.getImageUrl();
            Glide.with(holder.itemView.getContext()).load(fullUrl).into(holder.ivImage);
        } else {
            // A reused row drops the previous year's image, or its load, and shows the layout's logo.
            Glide.with(holder.itemView.getContext()).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.logo);
        }


        // Each bind installs a fresh listener that captures the current year.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onYearClick(y);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return data != null ? data.size() : 0;
    }

    /**
     * Covers 1 to 7 only; for example, 8 or 0 comes back as the plain digits "8" or "0".
     */
    private String yearNumberToText(int number) {
        switch (number) {
            case 1:
                return "الأولى";
            case 2:
                return "الثانية";
            case 3:
                return "الثالثة";
            case 4:
                return "الرابعة";
            case 5:
                return "الخامسة";
            case 6:
                return "السادسة";
            case 7:
                return "السابعة";
            default:
                return String.valueOf(number);
        }
    }

    /**
     * Holds the four views looked up once per inflated item_medical_year row.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvSubtitle, tvBadge;

        VH(@NonNull View v) {
            super(v);
            ivImage = v.findViewById(R.id.ivImage);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
            tvBadge = v.findViewById(R.id.tvBadge);
        }
    }
}
