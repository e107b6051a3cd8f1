/*
 * Binds notification rows for a RecyclerView and forwards taps to the owner's OnClick. data is the
 * only backing list: submit replaces it entirely, removeItem drops one row by id, and
 * onBindViewHolder reads it by position. Each bind marks unread rows with a dot and a bold title,
 * loads the image with Glide, and sets up that row's details, delete and open-link buttons.
 */
package com.cyrazo.medical.ui.activity.notifications;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.NotificationItem;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.VH> {

    public interface OnClick {
        void onItem(NotificationItem n);     // يفتح التفاصيل
        void onDelete(NotificationItem n, int pos); // حذف
    }

    /**
     * Owned by the adapter; submit copies elements into it, so later changes to the caller's list
     * don't alter the rows.
     */
    private final List<NotificationItem> data = new ArrayList<>();
    private final OnClick onClick;

    public NotificationsAdapter(OnClick onClick) {
        this.onClick = onClick;
    }

    public void submit(List<NotificationItem> list) {
        data.clear();
        if (list != null) data.addAll(list);
        // The whole list is redrawn because contents are replaced without comparing old and new
        // rows.
        notifyDataSetChanged();
    }

    /** The rows as shown, for counting; not to be changed. */
    public List<NotificationItem> getItems() {
        // Returns the live backing list, not a copy.
        return data;
    }

    /**
     * Removes the row with this id, if there is one. The row is found when the background delete
     * finishes, so earlier removals or a reload can't make it hit another row.
     */
    public void removeItem(long id) {
        for (int pos = 0; pos < data.size(); pos++) {
            if (data.get(pos).id != id) continue;
            // The row is removed from the list before notifyItemRemoved, so the RecyclerView sees
            // the shorter list when it shifts the later rows up.
            data.remove(pos);
            notifyItemRemoved(pos);
            return;
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        NotificationItem n = data.get(pos);

        h.title.setText(n.title);
        h.body.setText(n.body);
        h.time.setText(n.created_at != null ? n.created_at : "");

        // A null or blank read_at counts as unread, the same rule that countUnread uses for the
        // badge.
        boolean unread = (n.read_at == null || n.read_at.trim().isEmpty());
        h.dot.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        h.title.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);

        // تحميل صورة عبر Glide
        Glide.with(h.itemView.getContext())
                .load(n.image_url)
                .into(h.image);

        // ====== Action Buttons ======

        // 1) زر التفاصيل (داخلي دائماً)
        h.btnDetails.setOnClickListener(v -> onClick.onItem(n));

        // 2) حذف (بالموضع الحالي للعنصر وقت الضغط)
        h.ivDelete.setOnClickListener(v -> {
            // The position is read at tap time because the bound pos can be stale after earlier
            // removals. NO_POSITION means the row is no longer placed in the list, so the tap is
            // dropped.
            int current = h.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) onClick.onDelete(n, current);
        });

        // 3) افتح الرابط فقط لو فيه action_url
        boolean hasAction = (n.action_url != null && !n.action_url.trim().isEmpty());
        // Visibility is set on every bind so a recycled row doesn't keep the previous row's link
        // button.
        h.btnOpenLink.setVisibility(hasAction ? View.VISIBLE : View.GONE);
        if (hasAction) {
            h.btnOpenLink.setOnClickListener(v -> {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(n.action_url));
                try {
                    h.itemView.getContext().startActivity(it);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(h.itemView.getContext(), "لا يوجد تطبيق لفتح هذا الرابط", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() { return data.size(); }

    /**
     * Caches the child views found once per inflated row, so binds reuse them without another
     * lookup.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView ivDelete;
        TextView dot, title, body, time;
        Button btnDetails, btnOpenLink;

        VH(@NonNull View v) {
            super(v);
            image = v.findViewById(R.id.ivImage);
            ivDelete = v.findViewById(R.id.ivDelete);
            dot = v.findViewById(R.id.tvDot);
            title = v.findViewById(R.id.tvTitle);
            body = v.findViewById(R.id.tvBody);
            time = v.findViewById(R.id.tvTime);

            // أزرار الإجراء
            btnDetails = v.findViewById(R.id.btnDetails);
            btnOpenLink = v.findViewById(R.id.btnOpenLink);
        }
    }
}
