/*
 * Shows downloadable resources as cards with a title, a description, a human-readable file size
 * and a page count. Taps go to two separate callbacks: the open button and the card body both
 * open, and the download button downloads. setItems copies the given elements into an internal
 * list and redraws everything. Missing fields fall back to a dash or a fixed label rather than
 * leaving stale text from a recycled card.
 */
package com.cyrazo.medical.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedResource;

import java.util.ArrayList;
import java.util.List;

public class MedResourceAdapter extends RecyclerView.Adapter<MedResourceAdapter.VH> {

    public interface OnDownloadListener { void onDownload(MedResource r); }
    public interface OnOpenListener     { void onOpen(MedResource r); }

    private final Context ctx;
    private final List<MedResource> items = new ArrayList<>();
    private final OnDownloadListener downloadListener;
    private final OnOpenListener openListener;

    public MedResourceAdapter(Context ctx, OnOpenListener openListener, OnDownloadListener downloadListener) {
        this.ctx = ctx;
        this.openListener = openListener;
        this.downloadListener = downloadListener;
    }

    public void setItems(List<MedResource> list) {
        items.clear(); if (list != null) items.addAll(list); notifyDataSetChanged();
    }

    @NonNull @Override public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.row_med_resource_card, parent, false);
        return new VH(v);
    }

    @Override public void onBindViewHolder(@NonNull VH h, int pos) {
        MedResource r = items.get(pos);

        h.txtTitle.setText(r.getTitle());
        // TextUtils.isEmpty covers null and empty descriptions alike.
        h.txtDesc.setText(TextUtils.isEmpty(r.getDescription()) ? "—" : r.getDescription());

        // حجم الملف (إن وُجد)
        String sizeText = r.getFileSize() != null ? humanSize(r.getFileSize()) : "غير معلوم";
        h.txtSize.setText(sizeText);

        // عدد الصفحات
        String pagesTxt = r.getPages() != null ? String.valueOf(r.getPages()) : "—";
        // The page label is appended even when the count is unknown, giving a dash followed by the
        // label.
        h.txtPages.setText(pagesTxt + " صفحة");

        // صورة الـ thumbnail افتراضية
        Glide.with(ctx).load(R.drawable.icon).placeholder(R.drawable.logo).error(R.drawable.logo).into(h.imgThumb);

        // Every card shows the same bundled icon as its thumbnail, whatever the resource. Open is
        // wired to both the button here and the card below, and either callback may be null.
        h.btnOpen.setOnClickListener(v -> { if (openListener != null) openListener.onOpen(r); });
        h.btnDownload.setOnClickListener(v -> { if (downloadListener != null) downloadListener.onDownload(r); });
        h.card.setOnClickListener(v -> { if (openListener != null) openListener.onOpen(r); });
    }

    @Override public int getItemCount() { return items.size(); }

    private String humanSize(long bytes) {
        // Values below 1024 stay in plain bytes, for example 512 B.
        if (bytes < 1024) return bytes + " B";
        // The exponent is the number of whole 1024 steps in the value, picking K for 1, M for 2
        // and so on. For example, 1536 gives exp 1, then 1536/1024 = 1.5 and the text 1.5 KB,
        // while 5242880 gives exp 2 and 5.0 MB.
        int exp = (int)(Math.log(bytes) / Math.log(1024));
        char pre = "KMGTPE".charAt(exp-1);
        return String.format("%.1f %sB", bytes / Math.pow(1024, exp), pre);
    }

    static class VH extends RecyclerView.ViewHolder {
        CardView card; ImageView imgThumb; TextView txtTitle, txtDesc, txtSize, txtPages; ImageButton btnOpen, btnDownload;
        VH(@NonNull View v) {
            super(v);
            card = v.findViewById(R.id.card);
            imgThumb = v.findViewById(R.id.imgThumb);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtDesc = v.findViewById(R.id.txtDesc);
            txtSize = v.findViewById(R.id.txtSize);
            txtPages = v.findViewById(R.id.txtPages);
            btnOpen = v.findViewById(R.id.btnOpen);
            btnDownload = v.findViewById(R.id.btnDownload);
        }
    }
}
