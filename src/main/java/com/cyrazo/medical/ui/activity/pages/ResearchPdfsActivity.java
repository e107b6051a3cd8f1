/*
 * Shows research PDFs from the API as a list in which each item can be viewed in another app or
 * saved to the Downloads folder. onCreate finds the views, attaches a ResearchPdfsAdapter built
 * over pdfList with onResearchPdfClick as its listener, and starts fetchResearchPdfs. The fetch
 * callback appends results to pdfList and notifies the adapter, while failures and empty results
 * reveal emptyView.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.ResearchPdf;
import com.cyrazo.medical.response.ResearchPdfsResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ResearchPdfsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchPdfsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private ResearchPdfsAdapter adapter;
    /**
     * The adapter is built over this list, so results appended here become visible once
     * notifyDataSetChanged is called.
     */
    private List<ResearchPdf> pdfList = new ArrayList<>();

    @Override
    protected boolean enableDrawer() {
        return true;
    }

    @Override
    protected boolean enableBottomBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_pdfs);
        setTitle("الأبحاث العلمية ورسائل الماجستير");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResearchPdfsAdapter(pdfList, this::onResearchPdfClick);
        recyclerView.setAdapter(adapter);

        fetchResearchPdfs();
    }

    /**
     * Chooses by isDownload: when true it queues a DownloadManager request, otherwise it sends an
     * ACTION_VIEW intent so a browser or PDF app opens the file.
     */
    private void onResearchPdfClick(ResearchPdf pdf, boolean isDownload) {
        // The full URL is the fixed host plus the relative path from getFileUrl, joined without
        // any separator, so /docs/x.pdf becomes the host followed by /docs/x.pdf.
        String pdfUrl = "https://medical-files.example" + pdf.getFileUrl();
        if (isDownload) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            // Unlike the practice page, the title here comes from getTitle and is used both for
            // the notification and for the saved file name.
            request.setTitle(pdf.getTitle());
            request.setDescription("Downloading...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // A title of Study gives Downloads/Study.pdf in shared external storage.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdf.getTitle() + ".pdf");
            // getSystemService returns the system DownloadManager; enqueue hands the request over
            // and returns at once.
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            Toast.makeText(this, "بدء التنزيل...", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pdfUrl));
            startActivity(intent);
        }
    }

    private void fetchResearchPdfs() {
        progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.get(this);
        Call<ResearchPdfsResponse> call = apiService.getResearchPdfs();

        call.enqueue(new Callback<ResearchPdfsResponse>() {
            @Override
            public void onResponse(Call<ResearchPdfsResponse> call, Response<ResearchPdfsResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<ResearchPdf> pdfs = response.body().getData();
                    // Only a non-empty data list is appended; null or empty data falls through to
                    // the empty view.
                    if (pdfs != null && !pdfs.isEmpty()) {
                        pdfList.addAll(pdfs);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(ResearchPdfsActivity.this, "Failed to fetch research pdfs", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResearchPdfsResponse> call, Throwable t) {
                // Network and conversion errors land here; the progress bar is hidden first so it
                // does not keep spinning, then the error message is toasted.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ResearchPdfsActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
