/*
 * Keeps its own list of complaints and draws each one as an item_complaint row, with the subject
 * as the title and "type • status" as the subtitle. submit swaps in a whole new list and redraws
 * every row, and tapping a row passes that row's Complaint to the OnClick callback given to the
 * constructor.
 */
package com.cyrazo.medical.ui.activity.complaints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Complaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.VH> {

    public interface OnClick { void onItem(Complaint item); }

    private final List<Complaint> items = new ArrayList<>();
    private final OnClick onClick;

    public ComplaintAdapter(OnClick onClick) { this.onClick = onClick; }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach it; a null list clears all rows.
     */
    public void submit(List<Complaint> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup p, int vt) {
        View v = LayoutInflater.from(p.getContext()).inflate(R.layout.item_complaint, p, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        Complaint it = items.get(pos);
        h.title.setText(it.subject);
        // A null type or status shows as empty text; for example, type null and status "X" gives "
        // • X".
        h.subtitle.setText((it.type!=null?it.type:"") + " \u2022 " + (it.status!=null?it.status:""));
        // The lambda captures the Complaint for this position, so a recycled holder gets a new
        // listener each time it is bound.
        h.itemView.setOnClickListener(v -> onClick.onItem(it));
    }

    @Override
    public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView title, subtitle;
        VH(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.tvTitle);
            subtitle = v.findViewById(R.id.tvSubtitle);
        }
    }
}
