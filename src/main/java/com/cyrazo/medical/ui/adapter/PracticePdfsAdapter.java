/*
 * Lists practice PDFs with a name and a description, and gives each row two icons that report the
 * same PDF to one listener. The boolean passed with the PDF tells the caller which icon was
 * tapped: false from the view icon, true from the download icon.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.PracticePdf;

import java.util.List;

public class PracticePdfsAdapter extends RecyclerView.Adapter<PracticePdfsAdapter.PracticePdfViewHolder> {

    private List<PracticePdf> pdfList;
    private OnPracticePdfClickListener listener;

    /**
     * The adapter itself only reports the tap; acting on it is left to the listener.
     */
    public interface OnPracticePdfClickListener {
        void onPracticePdfClick(PracticePdf pdf, boolean isDownload);
    }

    public PracticePdfsAdapter(List<PracticePdf> pdfList, OnPracticePdfClickListener listener) {
        this.pdfList = pdfList;
        this.listener = listener;
    }

    @Override
    public PracticePdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_practice_pdf, parent, false);
        return new PracticePdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PracticePdfViewHolder holder, int position) {
        // Only the two icons are clickable, since no listener is set on the row itself. The
        // listener field must be non-null before either icon is tapped.
        PracticePdf pdf = pdfList.get(position);
        holder.tvTitle.setText(pdf.getName());
        holder.tvDescription.setText(pdf.getDescription());

        // حدث عرض الـ PDF
        holder.ivView.setOnClickListener(v -> listener.onPracticePdfClick(pdf, false));

        // حدث تحميل الـ PDF
        holder.ivDownload.setOnClickListener(v -> listener.onPracticePdfClick(pdf, true));
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return pdfList.size();
    }

    /**
     * Caches the title, the description and both action icons of list_item_practice_pdf.
     */
    static class PracticePdfViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription;
        ImageView ivView, ivDownload;

        public PracticePdfViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivView = itemView.findViewById(R.id.ivView);
            ivDownload = itemView.findViewById(R.id.ivDownload);
        }
    }
}
