/*
 * Lists practice-exam PDFs fetched from the API and lets each one be opened in another app or
 * downloaded to the device. onCreate wires the views and a PracticePdfsAdapter around pdfList,
 * then calls fetchPracticePdfs, whose callback fills pdfList and refreshes the adapter. Each click
 * arrives with a flag that onPracticePdfClick uses to choose between a DownloadManager request and
 * a view intent.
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
import com.cyrazo.medical.model.PracticePdf;
import com.cyrazo.medical.response.PracticePdfsResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.PracticePdfsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticePdfsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView emptyView;
    private PracticePdfsAdapter adapter;
    /**
     * Shared with the adapter from creation; the callback appends into it rather than assigning a
     * new list.
     */
    private List<PracticePdf> pdfList = new ArrayList<>();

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
        setContentView(R.layout.activity_practice_pdfs);
        setTitle("اختبار مزاولة المهنة");

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        emptyView = findViewById(R.id.emptyView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PracticePdfsAdapter(pdfList, this::onPracticePdfClick);
        recyclerView.setAdapter(adapter);

        fetchPracticePdfs();
    }

    /**
     * isDownload picks the branch: true queues a system download, false hands the URL to whatever
     * app handles ACTION_VIEW.
     */
    private void onPracticePdfClick(PracticePdf pdf, boolean isDownload) {
        // The server path is appended to a fixed host with no separator added, so getFileUrl must
        // start with a slash: a path of /files/a.pdf yields the host followed by /files/a.pdf.
        String pdfUrl = "https://medical-files.example" + pdf.getFileUrl();
        if (isDownload) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pdfUrl));
            request.setTitle(pdf.getName());
            request.setDescription("Downloading...");
            // The system notification stays visible while downloading and after it completes, so
            // the user can open the file from there.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved in the public Downloads folder as the PDF's name plus .pdf; for example, a
            // name of Exam1 gives Exam1.pdf.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pdf.getName() + ".pdf");
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            // The toast appears as soon as the request is queued, not when the download finishes;
            // DownloadManager carries on in the background.
            Toast.makeText(this, "بدء التنزيل...", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pdfUrl));
            startActivity(intent);
        }
    }

    private void fetchPracticePdfs() {
        progressBar.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.get(this);
        Call<PracticePdfsResponse> call = apiService.getPracticePdfs();

        call.enqueue(new Callback<PracticePdfsResponse>() {
            @Override
            public void onResponse(Call<PracticePdfsResponse> call, Response<PracticePdfsResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    List<PracticePdf> pdfs = response.body().getData();
                    // Nothing is added when data is null or empty; the empty view is shown
                    // instead.
                    if (pdfs != null && !pdfs.isEmpty()) {
                        pdfList.addAll(pdfs);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(PracticePdfsActivity.this, "Failed to fetch practice pdfs", Toast.LENGTH_SHORT).show();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<PracticePdfsResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PracticePdfsActivity.this, "An error occurred: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }
}
