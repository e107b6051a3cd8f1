/*
 * Lists medical topics as single-line title rows and reports which topic was tapped through
 * Listener. setItems copies the supplied elements into the adapter's own list and redraws every
 * row.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedTopic;

import java.util.ArrayList;
import java.util.List;

public class MedTopicAdapter extends RecyclerView.Adapter<MedTopicAdapter.VH> {

    public interface Listener { void onClick(MedTopic item); }

    private final Context ctx;
    private final List<MedTopic> items = new ArrayList<>();
    private final Listener listener;

    public MedTopicAdapter(Context ctx, Listener listener) {
        this.ctx = ctx;
        this.listener = listener;
    }

    public void setItems(List<MedTopic> list) {
        items.clear();
        // The list must be non-null here, since addAll is called on it without a guard.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        // Inflated with the constructor context and attached later by the RecyclerView.
        View v = LayoutInflater.from(ctx).inflate(R.layout.row_med_topic, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(@NonNull VH h, int pos) {
        MedTopic t = items.get(pos);
        h.txtTitle.setText(t.getTitle());
        // Binding the click again each time keeps a reused row pointing at its current topic; the
        // listener must be non-null.
        h.itemView.setOnClickListener(v -> listener.onClick(t));
    }

    @Override public int getItemCount() { return items.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView txtTitle;
        VH(@NonNull View v) {
            super(v);
            txtTitle = v.findViewById(R.id.txtTitle);
        }
    }
}
