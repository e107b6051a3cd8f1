/*
 * Displays medical subjects as image cards with a name and forwards row taps to Listener. setItems
 * replaces the adapter's own copy of the items, tolerating null, and redraws every card. Images
 * are loaded straight from each subject's URL, with the bundled icon as placeholder and failure
 * image.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedSubject;

import java.util.ArrayList;
import java.util.List;

public class MedSubjectAdapter extends RecyclerView.Adapter<MedSubjectAdapter.VH> {

    public interface Listener { void onClick(MedSubject item); }

    private final Context ctx;
    private final List<MedSubject> items = new ArrayList<>();
    /**
     * Must be non-null, because row taps call it without a check.
     */
    private final Listener listener;

    public MedSubjectAdapter(Context ctx, Listener listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    public void setItems(List<MedSubject> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.row_med_subject_card, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        MedSubject s = items.get(pos);

        // الاسم
        h.txtName.setText(s.getName());

        // The URL is passed to Glide unchecked; a null or unloadable one ends on the error icon,
        // and the new request replaces whatever the reused card was loading.
        Glide.with(ctx)
                .load(s.getImageUrl())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(h.img);

        // الضغط
        h.itemView.setOnClickListener(v -> listener.onClick(s));
    }

    @Override public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        CardView card;
        ImageView img;
        TextView txtName;
        VH(@NonNull View v) {
            super(v);
            card = v.findViewById(R.id.card);
            img = v.findViewById(R.id.img);
            txtName = v.findViewById(R.id.txtName);
        }
    }
}
