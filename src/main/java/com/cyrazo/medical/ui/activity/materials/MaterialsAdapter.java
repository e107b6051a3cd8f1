/*
 * Binds Material entries into item_material rows, reading the name and code of each, and reports a
 * tap on a row to the OnItemClick listener.
 */
package com.cyrazo.medical.ui.activity.materials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.Material;

import java.util.List;

/**
 * One card per material. The adapter keeps the caller's list, so the activity appends to it and
 * notifies.
 */
public class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.VH> {

    public interface OnItemClick {
        void onClick(Material item);
    }

    private final List<Material> items;
    private final OnItemClick listener;

    public MaterialsAdapter(List<Material> items, OnItemClick listener) {
        // Stores the reference, not a copy, so getItemCount and binding always read the caller's
        // current contents.
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        Material m = items.get(position);
        h.name.setText(m.name);
        h.meta.setText(m.code);
        // The listener is set again on every bind, replacing the one from the row's previous use,
        // so a recycled row reports the material it now shows.
        h.itemView.setOnClickListener(v -> listener.onClick(m));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, then reused across binds.
         */
        final TextView name, meta;

        VH(@NonNull View v) {
            super(v);
            name = v.findViewById(R.id.tvName);
            meta = v.findViewById(R.id.tvMeta);
        }
    }
}
