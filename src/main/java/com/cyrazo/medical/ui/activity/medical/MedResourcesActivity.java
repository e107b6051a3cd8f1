/*
 * Lists study files for a subject, topic or category, and lets the user open each one as a PDF in
 * another app or download it to public storage. start puts only the non-null filters into the
 * intent. onCreate registers a receiver for download completion, wires the adapter's open and
 * download callbacks, then fetches the first page through loadResources. startDownload enqueues a
 * DownloadManager request and remembers its id, which the receiver compares against to announce
 * completion; onDestroy unregisters the receiver.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedPageMeta;
import com.cyrazo.medical.model.MedResource;
import com.cyrazo.medical.repo.MedPagedCallback;
import com.cyrazo.medical.repo.MedResourceRepo;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedResourceAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class MedResourcesActivity extends BaseActivity {
    private static final String EXTRA_SUBJECT_ID = "subject_id";
    private static final String EXTRA_TOPIC_ID   = "topic_id";
    private static final String EXTRA_CATEGORY   = "category";

    private RecyclerView recycler;
    private MedResourceAdapter adapter;

    private int page = 1;

    private DownloadManager downloadManager;
    /**
     * -1 means no download is being tracked; only the most recently enqueued download is
     * remembered, so finishing an earlier one shows no message.
     */
    private long lastDownloadId = -1;

    public static void start(Context ctx, Integer subjectId, Integer topicId, String category) {
        Intent i = new Intent(ctx, MedResourcesActivity.class);
        if (subjectId != null) i.putExtra(EXTRA_SUBJECT_ID, subjectId);
        if (topicId   != null) i.putExtra(EXTRA_TOPIC_ID,   topicId);
        if (category  != null) i.putExtra(EXTRA_CATEGORY,   category);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_resources);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // استقبال إشعار انتهاء التنزيل
        IntentFilter f = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // downloadReceiver is already set here because field initializers run when the activity
        // object is built, before onCreate.
        ContextCompat.registerReceiver(
                this,
                downloadReceiver,
                f,
                ContextCompat.RECEIVER_NOT_EXPORTED
        );

        recycler = findViewById(R.id.recyclerResources);

        // ✅ استخدام LinearLayoutManager العمودي
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);

        adapter = new MedResourceAdapter(
                this,
                res -> openPdfExternal(res.getFileUrl()),
                this::startDownload
        );
        recycler.setAdapter(adapter);

        loadResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; any exception here is
        // discarded so teardown continues.
        try { unregisterReceiver(downloadReceiver); } catch (Exception ignored) {}
    }

    private void loadResources() {
        // hasExtra turns an absent id into null, so the repository receives no filter instead of
        // the 0 default.
        Integer subjectId = getIntent().hasExtra(EXTRA_SUBJECT_ID) ? getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0) : null;
        Integer topicId   = getIntent().hasExtra(EXTRA_TOPIC_ID)   ? getIntent().getIntExtra(EXTRA_TOPIC_ID, 0)   : null;
        String category   = getIntent().getStringExtra(EXTRA_CATEGORY);

        // page is never changed in the shown code, so this always fetches page 1 with 20 items;
        // the page metadata is ignored and later pages are not shown.
        new MedResourceRepo().getResources(this, subjectId, topicId, category,
                null, page, 20, new MedPagedCallback<MedResource>() {
                    @Override public void onSuccess(List<MedResource> items, MedPageMeta meta) {
                        adapter.setItems(items);
                    }
                    @Override public void onError(String message) { showError(message); }
                });
    }

    /** فتح PDF خارجيًا */
    private void openPdfExternal(String url) {
        // A null or blank URL is rejected, as in startDownload, before Uri.parse sees it.
        if (url == null || url.trim().isEmpty()) {
            showError("رابط الملف غير متوفر");
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW);
        // The explicit PDF type steers the intent toward PDF viewers; if no activity accepts it,
        // startActivity throws and the catch retries with the bare URI.
        open.setDataAndType(Uri.parse(url), "application/pdf");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(open);
        } catch (Exception e) {
            // fallback بدون نوع
            Intent f2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(f2);
        }
    }

    private void startDownload(MedResource res) {
        if (res.getFileUrl() == null || res.getFileUrl().trim().isEmpty()) {
            showError("رابط الملف غير متوفر");
            return;
        }
        Uri uri = Uri.parse(res.getFileUrl());

        String fileName = buildFileName(res);

        // The title falls back to the built file name; the file lands in Downloads/Students under
        // that name, and the notification stays visible after completion.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(res.getTitle() != null ? res.getTitle() : fileName)
                .setDescription("جاري تنزيل الملف…")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Students/" + fileName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setMimeType("application/pdf");
        }

        try {
            // enqueue returns the id that the completion broadcast later carries; storing it
            // replaces any download tracked before.
            lastDownloadId = downloadManager.enqueue(request);
            Snackbar.make(findViewById(android.R.id.content), "⏬ جاري تنزيل الملف…", Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            showError("تعذّر بدء التنزيل: " + e.getMessage());
        }
    }

    private String buildFileName(MedResource res) {
        // Each run of characters other than letters, digits, dot, underscore and hyphen becomes
        // one underscore, which also removes slashes. Example: "Cardio Notes: Part 1" becomes
        // "Cardio_Notes_Part_1", then "Cardio_Notes_Part_1.pdf"; a null or blank title with id 42
        // gives "resource_42.pdf".
        String base = (res.getTitle() != null && !res.getTitle().trim().isEmpty())
                ? res.getTitle().replaceAll("[^\\p{L}\\p{N}._-]+", "_")
                : "resource_" + res.getId();
        // The check ignores case, so a title ending in ".PDF" keeps its own extension and gets no
        // second one.
        if (!base.toLowerCase().endsWith(".pdf")) base += ".pdf";
        return base;
    }

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Only the tracked download's broadcast shows the message; resetting to -1 afterwards
            // keeps a repeat broadcast for the same id from showing it again.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id == lastDownloadId) {
                Snackbar.make(findViewById(android.R.id.content), "✅ اكتمل تنزيل الملف", Snackbar.LENGTH_LONG).show();
                lastDownloadId = -1;
            }
        }
    };
}
