/*
 * Shows ClinicalSubjectPdf entries as rows with a name, a content line and two buttons. Each
 * button is forwarded to its own OnPdfClickListener method: the view button to onPdfClick and the
 * download button to onDownloadClick. The ViewHolder looks up the four views once, and each bind
 * sets the texts plus new click handlers tied to the PDF at that position. What viewing or
 * downloading does is left to the listener; with no listener the buttons do nothing.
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
import com.cyrazo.medical.model.ClinicalSubjectPdf;

import java.util.List;

/**
 * Binds each ClinicalSubjectPdf to a row with its name, its text and view / download buttons.
 * The adapter keeps the caller's list itself, and a null list counts as empty.
 */
public class ClinicalSubjectPdfAdapter extends RecyclerView.Adapter<ClinicalSubjectPdfAdapter.VH> {

    /**
     * Both methods receive the same object the row was bound with, so the listener can tell which
     * PDF was chosen.
     */
    public interface OnPdfClickListener {
        void onPdfClick(ClinicalSubjectPdf pdf);
        void onDownloadClick(ClinicalSubjectPdf pdf);
    }

    /**
     * Kept as passed; a null list gives zero rows.
     */
    private final List<ClinicalSubjectPdf> data;
    private final OnPdfClickListener listener;

    public ClinicalSubjectPdfAdapter(List<ClinicalSubjectPdf> data, OnPdfClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clinical_subject_pdf, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int pos) {
        // Only called for positions below getItemCount, so data is non-null here.
        ClinicalSubjectPdf pdf = data.get(pos);
        h.tvTitle.setText(pdf.getName());
        // A null content becomes empty text so a recycled row does not keep the previous one.
        h.tvSubtitle.setText(pdf.getContent() != null ? pdf.getContent() : "");

        // Handlers go on the two buttons, not the whole row, so tapping elsewhere in the row does
        // nothing.
        h.viewButton.setOnClickListener(v -> {
            if (listener != null) listener.onPdfClick(pdf);
        });
        h.downloadButton.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(pdf);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against the null list that the constructor accepts.
        return data != null ? data.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvTitle, tvSubtitle;
        ImageButton viewButton, downloadButton;

        VH(@NonNull View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvSubtitle = v.findViewById(R.id.tvSubtitle);
            viewButton = v.findViewById(R.id.view_button);
            downloadButton = v.findViewById(R.id.download_button);
        }
    }
}
