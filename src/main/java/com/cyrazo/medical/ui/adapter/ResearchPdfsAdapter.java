/*
 * Lists research PDFs with a title, a summary and two action icons per row. Both icons call the
 * same listener with the row's PDF, passing false for the view icon and true for the download
 * icon, so one callback handles both actions.
 */
package com.cyrazo.medical.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ResearchPdf;

import java.util.List;

public class ResearchPdfsAdapter extends RecyclerView.Adapter<ResearchPdfsAdapter.ResearchPdfViewHolder> {

    private List<ResearchPdf> pdfList;
    private OnResearchPdfClickListener listener;

    /**
     * isDownload tells the two icons apart; the adapter performs neither action itself.
     */
    public interface OnResearchPdfClickListener {
        void onResearchPdfClick(ResearchPdf pdf, boolean isDownload);
    }

    public ResearchPdfsAdapter(List<ResearchPdf> pdfList, OnResearchPdfClickListener listener) {
        this.pdfList = pdfList;
        this.listener = listener;
    }

    @Override
    public ResearchPdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_research_pdf, parent, false);
        return new ResearchPdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResearchPdfViewHolder holder, int position) {
        // Listeners are reattached on each bind so that the icons of a recycled row report the PDF
        // it now shows. The listener is called without a null check.
        ResearchPdf pdf = pdfList.get(position);
        holder.tvTitle.setText(pdf.getTitle());
        holder.tvSummary.setText(pdf.getSummary());

        // حدث عرض الـ PDF
        holder.ivView.setOnClickListener(v -> listener.onResearchPdfClick(pdf, false));

        // حدث تحميل الـ PDF
        holder.ivDownload.setOnClickListener(v -> listener.onResearchPdfClick(pdf, true));
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list; an empty one shows no rows.
        return pdfList.size();
    }

    /**
     * Holds the views of list_item_research_pdf, found once when the row is created.
     */
    static class ResearchPdfViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvSummary;
        ImageView ivView, ivDownload;

        public ResearchPdfViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSummary = itemView.findViewById(R.id.tvSummary);
            ivView = itemView.findViewById(R.id.ivView);
            ivDownload = itemView.findViewById(R.id.ivDownload);
        }
    }
}
