/*
 * Lists medical tips in a RecyclerView with a title, a short description and a cover image fetched
 * by Picasso. Tapping a row passes its tip to the listener given at construction.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedicalTip;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MedicalTipsAdapter extends RecyclerView.Adapter<MedicalTipsAdapter.MedicalTipViewHolder> {

    /**
     * Must be non-null, because getItemCount and onBindViewHolder use it without a check.
     */
    private List<MedicalTip> tipList;
    private OnMedicalTipClickListener listener;

    /**
     * Prefix for cover paths; nothing is inserted between it and the path from the server.
     */
    private static final String BASE_IMAGE_URL = "https://medical-app.example";

    public interface OnMedicalTipClickListener {
        void onMedicalTipClick(MedicalTip tip);
    }

    public MedicalTipsAdapter(List<MedicalTip> tipList, OnMedicalTipClickListener listener) {
        this.tipList = tipList;
        this.listener = listener;
    }

    @Override
    public MedicalTipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_medical_tip, parent, false);
        return new MedicalTipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MedicalTipViewHolder holder, int position) {
        MedicalTip tip = tipList.get(position);

        holder.tvTitle.setText(tip.getTitle());
        holder.tvDescription.setText(tip.getShortDescription());

        String fullUrl = BASE_IMAGE_URL + tip.getCoverUrl(); // ← صنف URL من الرابط الأساسي + المسار من السيرفر
        Picasso.get()
                .load(fullUrl)
                .into(holder.ivCover);

        // The listener is called with no null check, so one must be supplied before any row is
        // tapped.
        holder.itemView.setOnClickListener(v -> listener.onMedicalTipClick(tip));
    }

    @Override
    public int getItemCount() {
        return tipList.size();
    }

    /**
     * Caches the three views found in list_item_medical_tip so that binding avoids repeated
     * lookups.
     */
    static class MedicalTipViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle, tvDescription;

        public MedicalTipViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
