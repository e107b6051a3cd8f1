/*
 * Shows StudentRequest items in a RecyclerView. submit replaces the whole backing list, and each
 * row is inflated from item_student_request and bound to a title and a category/priority line. A
 * tap on a row hands that request to the OnClick callback given at construction.
 */
package com.cyrazo.medical.ui.activity.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.StudentRequest;

import java.util.ArrayList;
import java.util.List;

public class StudentRequestAdapter extends RecyclerView.Adapter<StudentRequestAdapter.VH> {

    public interface OnClick { void onItem(StudentRequest r); }

    /**
     * The adapter owns this list; submit clears and refills it instead of keeping the caller's
     * list object.
     */
    private final List<StudentRequest> data = new ArrayList<>();
    private final OnClick onClick;

    public StudentRequestAdapter(OnClick onClick) { this.onClick = onClick; }

    public void submit(List<StudentRequest> items) {
        data.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_request, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int i) {
        StudentRequest r = data.get(i);
        h.title.setText(r.title);
        // Missing fields become empty strings, so category "Lab" with a null priority shows as
        // "Lab • ".
        String meta = (r.category != null ? r.category : "") + " • " + (r.priority != null ? r.priority : "");
        h.subtitle.setText(meta);
        // The listener is set again on every bind, so it captures the request now at this position
        // and not the one a recycled view showed before.
        h.itemView.setOnClickListener(v -> onClick.onItem(r));
    }

    @Override public int getItemCount() { return data.size(); }

    static class VH extends RecyclerView.ViewHolder {
        TextView title, subtitle;
        VH(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.tvTitle);
            subtitle = v.findViewById(R.id.tvSubtitle);
        }
    }
}
