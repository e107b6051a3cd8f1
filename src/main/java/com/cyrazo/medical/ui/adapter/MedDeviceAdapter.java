/*
 * Shows medical devices as cards with a name, a thumbnail and a no-image badge, and reports card
 * taps through Listener. setItems copies the given elements into the adapter's own list and
 * redraws every row, so edits to the caller's list show only after calling it again. Views are
 * inflated and images loaded with the context passed to the constructor.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.cyrazo.medical.model.MedDevice;

import java.util.ArrayList;
import java.util.List;

public class MedDeviceAdapter extends RecyclerView.Adapter<MedDeviceAdapter.VH> {
    public interface Listener { void onClick(MedDevice item); }

    private final Context ctx;
    private final List<MedDevice> items = new ArrayList<>();
    private final Listener listener;

    public MedDeviceAdapter(Context ctx, Listener l) { this.ctx = ctx; this.listener = l; }

    public void setItems(List<MedDevice> list) {
        // A null list clears the cards instead of failing.
        items.clear(); if (list != null) items.addAll(list); notifyDataSetChanged();
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_med_device_card, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(@NonNull VH h, int pos) {
        MedDevice m = items.get(pos);
        h.txtTitle.setText(m.getName());

        String url = m.getImageUrl();
        // TextUtils.isEmpty treats null and empty alike. In either case the badge is shown and
        // Glide gets a null model, which it handles like a failed load by showing the error icon.
        // Starting the new request also cancels any load left from the row's previous item.
        boolean hasImg = !TextUtils.isEmpty(url);

        // أظهر البادج فقط إذا لا توجد صورة
        h.badgeNoImage.setVisibility(hasImg ? View.GONE : View.VISIBLE);

        // حمّل الصورة كما هي (من الـ API) + أيقونة افتراضية
        Glide.with(ctx)
                .load(hasImg ? url : null)
                .placeholder(R.drawable.icon) // مؤقتًا
                .error(R.drawable.icon)       // عند فشل التحميل
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(h.imgThumb);

        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(m);
        });
    }

    @Override public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView txtTitle;
        TextView badgeNoImage;

        VH(@NonNull View v) {
            super(v);
            imgThumb = v.findViewById(R.id.imgThumb);
            txtTitle = v.findViewById(R.id.txtTitle);
            badgeNoImage = v.findViewById(R.id.badgeNoImage);
        }
    }
}
