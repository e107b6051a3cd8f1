/*
 * Lists medical terms in a RecyclerView, one row per item of the given list. Each row's title
 * joins a fixed label with the term's number, which termNumberToText writes as a word for 1 to 10.
 * The subtitle shows the sort order, and the image comes from Glide or a bundled logo. Tapping a
 * row hands its term to the optional listener.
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
import com.cyrazo.medical.model.MedicalTerm;

import java.util.List;

public class MedicalTermAdapter extends RecyclerView.Adapter<MedicalTermAdapter.VH> {

    public interface OnTermClickListener {
        void onTermClick(MedicalTerm term);
    }

    private final List<MedicalTerm> data;
    private final OnTermClickListener listener;

    public MedicalTermAdapter(List<MedicalTerm> data, OnTermClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medical_term, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        MedicalTerm t = data.get(position);

        holder.tvTitle.setText("الترم " + termNumberToText(t.getTermNumber()));
        holder.tvSubtitle.setText("ترتيب: " + t.getSortOrder());
        // Only a null URL falls back to the logo. The path is appended directly after the host
        // with no separator added, so it must begin with its own slash.
        if (t.getImageUrl() != null) {
            String fullUrl = "https://medical-app.example" + t.getImageUrl();
            Glide.with(holder.itemView.getContext()).load(fullUrl).into(holder.ivImage);
        } else {
            // A reused row drops the previous term's image, or its load, and shows the layout's logo.
            Glide.with(holder.itemView.getContext()).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.logo);
        }


        // Rebinding replaces the listener, so a recycled row reports the term it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onTermClick(t);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * Maps 1 to 10 to fixed words. Anything else, such as 0, 11 or a negative number, falls back
     * to its digits, so 12 yields "12".
     */
    private String termNumberToText(int number) {
        switch (number) {
            case 1:
                return "الأول";
            case 2:
                return "الثاني";
            case 3:
                return "الثالث";
            case 4:
                return "الرابع";
            case 5:
                return "الخامس";
            case 6:
                return "السادس";
            case 7:
                return "السابع";
            case 8:
                return "الثامن";
            case 9:
                return "التاسع";
            case 10:
                return "العاشر";
            default:
                return String.valueOf(number);
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvSubtitle;

        VH(@NonNull View v) {
            super(v);
            ivImage = v.findViewById(R.id.ivImage);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
        }
    }
}
