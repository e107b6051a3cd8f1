/*
 * Lists medical doctors by name with an avatar and a badge marking those without one, and reports
 * row taps through Listener. setItems copies the supplied elements and redraws all rows, and a
 * null list leaves the adapter empty. Inflation and Glide both use the constructor's context.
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
import com.cyrazo.medical.model.MedDoctor;

import java.util.ArrayList;
import java.util.List;

public class MedDoctorAdapter extends RecyclerView.Adapter<MedDoctorAdapter.VH> {

    public interface Listener { void onClick(MedDoctor item); }

    private final Context ctx;
    private final List<MedDoctor> items = new ArrayList<>();
    private final Listener listener;

    public MedDoctorAdapter(Context ctx, Listener listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    public void setItems(List<MedDoctor> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.row_med_doctor, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(@NonNull VH h, int pos) {
        MedDoctor d = items.get(pos);
        h.txtName.setText(d.getName());

        String url = d.getAvatarUrl();
        // An empty or null avatar URL turns on the badge and sends Glide a null model, which ends
        // in the error icon. A real URL hides the badge and is loaded unchanged, with the icon as
        // both placeholder and failure image. Visibility is set both ways because rows are reused.
        boolean hasImg = !TextUtils.isEmpty(url);

        // أظهر شارة "بلا صورة" فقط إذا لا توجد صورة
        h.badgeNoImage.setVisibility(hasImg ? View.GONE : View.VISIBLE);

        // حمّل الصورة كما هي (من الـ API) + أيقونة افتراضية
        Glide.with(ctx)
                .load(hasImg ? url : null)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(h.imgAvatar);

        // The listener is called without a null check, so a non-null listener is required before
        // rows are tapped.
        h.itemView.setOnClickListener(v -> listener.onClick(d));
    }

    @Override public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgAvatar;
        TextView  badgeNoImage;

        VH(@NonNull View v) {
            super(v);
            txtName      = v.findViewById(R.id.txtName);
            imgAvatar    = v.findViewById(R.id.imgAvatar);
            badgeNoImage = v.findViewById(R.id.badgeNoImage);
        }
    }
}
