/*
 * Shows videos as rows with a title and a thumbnail fetched by Glide, and reports the tapped video
 * through Listener. setItems copies the given elements, treats null as an empty list, and redraws
 * every row.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedVideo;

import java.util.ArrayList;
import java.util.List;

public class MedVideoAdapter extends RecyclerView.Adapter<MedVideoAdapter.VH> {

    public interface Listener { void onClick(MedVideo item); }

    private final Context ctx;
    private final List<MedVideo> items = new ArrayList<>();
    /**
     * Called with no null check when a row is tapped, so it must be set.
     */
    private final Listener listener;

    public MedVideoAdapter(Context ctx, Listener l) {
        this.ctx = ctx;
        this.listener = l;
    }

    public void setItems(List<MedVideo> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.row_med_video, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        // Thumbnails use a video icon while loading but the logo on failure. They are cached on
        // disk in both original and decoded form through DiskCacheStrategy.ALL, and a new load on
        // the same view replaces the one left from the row's earlier video.
        MedVideo m = items.get(pos);

        // عنوان الفيديو
        h.txtTitle.setText(m.getTitle());

        // تحميل صورة المصغّر
        Glide.with(ctx)
                .load(m.getThumbnailUrl())
                .placeholder(R.drawable.ic_video) // صورة مؤقتة أثناء التحميل
                .error(R.drawable.logo)           // صورة احتياطية في حالة الفشل
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(h.imgThumb);

        // عند الضغط على البطاقة
        h.itemView.setOnClickListener(v -> listener.onClick(m));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgThumb;

        VH(@NonNull View v) {
            super(v);
            txtTitle = v.findViewById(R.id.txtTitle);
            imgThumb = v.findViewById(R.id.imgThumb);
        }
    }
}
