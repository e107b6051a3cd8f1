/*
 * Shows a list of content items as rows with a title and two buttons, and hands each button press
 * back to the caller through OnContentClickListener. The caller's list is kept by reference, not
 * copied, so the caller must notify the adapter after changing it. A null list yields zero rows.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ContentItem;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.VH> {

    /**
     * Either callback receives the item bound to the row at the moment of the press.
     */
    public interface OnContentClickListener {
        void onDownloadClick(ContentItem item);
        void onContentClick(ContentItem item);
    }

    private final List<ContentItem> data;
    private final OnContentClickListener listener;

    public ContentAdapter(List<ContentItem> data, OnContentClickListener listener) {
        // The adapter never copies or edits this list; it only reads its size and its elements by
        // position.
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_medical_content, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        ContentItem item = data.get(pos);
        h.title.setText(item.getTitle());

        // عرض المعاينة
        h.viewButton.setOnClickListener(v -> {
            // Both listeners are set again on every bind, so a recycled row reports the item it
            // now shows; a null listener makes both buttons do nothing.
            if (listener != null) listener.onContentClick(item);
        });

        // تحميل PDF
        h.downloadButton.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView title;
        ImageButton viewButton, downloadButton;

        VH(@NonNull View v) {
            super(v);
            title = v.findViewById(R.id.title);
            viewButton = v.findViewById(R.id.view_button);
            downloadButton = v.findViewById(R.id.download_button);
        }
    }

}
