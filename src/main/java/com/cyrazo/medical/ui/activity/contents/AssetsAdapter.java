/*
 * Binds AssetResponse items to item_asset cards, showing title and category and passing each
 * card's open and download taps, with that card's asset, to the given OnAssetClick.
 */
package com.cyrazo.medical.ui.activity.contents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.response.AssetResponse;

import java.util.List;

/** One card per asset with open and download buttons. Keeps the caller's list. */
public class AssetsAdapter extends RecyclerView.Adapter<AssetsAdapter.VH> {

    public interface OnAssetClick {
        void onOpen(AssetResponse item);
        void onDownload(AssetResponse item);
    }

    /**
     * The adapter reads this list directly in getItemCount and onBindViewHolder, so after the
     * caller changes it the adapter must be notified.
     */
    private final List<AssetResponse> items;
    private final OnAssetClick listener;

    public AssetsAdapter(List<AssetResponse> items, OnAssetClick listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        AssetResponse a = items.get(position);
        h.title.setText(a.title);
        h.category.setText(a.category);
        // Listeners are set on every bind, replacing those left by the recycled item, so each tap
        // reports the asset currently shown.
        h.open.setOnClickListener(v -> listener.onOpen(a));
        h.download.setOnClickListener(v -> listener.onDownload(a));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        final TextView title, category;
        final Button open, download;

        VH(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.tvTitle);
            // The category text goes into the view with id tvType.
            category = v.findViewById(R.id.tvType);
            open = v.findViewById(R.id.btnOpen);
            download = v.findViewById(R.id.btnDownload);
        }
    }
}
