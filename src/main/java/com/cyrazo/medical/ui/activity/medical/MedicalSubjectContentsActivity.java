/*
 * Shows the contents of one subject as a vertical list, fetched from MedicalSubjectContentsRepo by
 * subject id and an optional type filter taken from the launch Intent. createIntent writes the
 * extras, and onCreate reads them back and calls loadContents. loadContents toggles the progress
 * and empty views around the asynchronous fetch and refills the list the adapter shares. The
 * activity itself is the adapter's click listener. A tap opens the item's displayUrl with an
 * ACTION_VIEW intent, and the download action queues the same URL with the system DownloadManager
 * into the public Downloads folder.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.ContentItem;
import com.cyrazo.medical.repo.MedicalSubjectContentsRepo;
import com.cyrazo.medical.repo.RepoCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Contents of a medical subject.
 * ضغط على البطاقة: يفتح الرابط إن وُجد، وإلا يعرض رسالة "لا يوجد رابط صالح للعرض".
 */
public class MedicalSubjectContentsActivity extends BaseActivity implements ContentAdapter.OnContentClickListener {

    public static final String EXTRA_SUBJECT_ID = "extra_subject_id";
    public static final String EXTRA_SUBJECT_NAME = "extra_subject_name";
    public static final String EXTRA_TYPE_FILTER = "extra_type_filter";

    private long subjectId;
    private String subjectName;
    private String typeFilter;

    private RecyclerView recyclerView;
    private ProgressBar progress;
    private TextView empty;
    private ContentAdapter adapter;
    /**
     * The adapter holds this very list, so it is only changed in place with clear and addAll
     * followed by notifyDataSetChanged. Assigning a new list would leave the adapter showing the
     * old one.
     */
    private final List<ContentItem> data = new ArrayList<>();

    /**
     * The type filter extra is written only when non-null; otherwise onCreate reads it back as
     * null, which goes straight to the repo.
     */
    public static Intent createIntent(Context context, long subjectId, String name, @Nullable String typeFilter) {
        Intent intent = new Intent(context, MedicalSubjectContentsActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);
        intent.putExtra(EXTRA_SUBJECT_NAME, name);
        if (typeFilter != null) {
            intent.putExtra(EXTRA_TYPE_FILTER, typeFilter);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_subject_contents);

        // A missing subject id becomes -1 and is still sent to the repo; nothing here stops the
        // request.
        subjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, -1);
        subjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);
        typeFilter = getIntent().getStringExtra(EXTRA_TYPE_FILTER);

        // Falls back to a fixed title when no name extra was given.
        setTitle(subjectName != null ? subjectName : "محتوى المادة");

        recyclerView = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContentAdapter(data, this);
        recyclerView.setAdapter(adapter);

        loadContents();
    }

    /**
     * Shows the spinner and hides the empty view before the request; both callbacks hide the
     * spinner again.
     */
    private void loadContents() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);

        MedicalSubjectContentsRepo repo = new MedicalSubjectContentsRepo();
        repo.fetchSubjectContents(this, subjectId, typeFilter, new RepoCallback<List<ContentItem>>() {
            @Override
            public void onSuccess(List<ContentItem> result) {
                progress.setVisibility(View.GONE);
                data.clear();
                data.addAll(result);
                adapter.notifyDataSetChanged();
                // The empty view follows the refreshed list: zero results shows it and three
                // results hides it.
                empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable t) {
                // On failure the earlier rows stay in the list, and the empty view is still made
                // visible, alongside a long toast with the error message.
                progress.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(MedicalSubjectContentsActivity.this, "فشل جلب المحتويات: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Open links (best-effort)
    @Override
    public void onContentClick(ContentItem item) {
        // نستخدم الرابط العام displayUrl
        String url = item.getDisplayUrl();
        // Blank or missing URLs are refused with a toast before any intent is built.
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "لا يوجد رابط صالح للعرض", Toast.LENGTH_SHORT).show();
            return;
        }
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException. It
        // is caught here and reported with a toast instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "لا يوجد تطبيق لفتح هذا الرابط", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDownloadClick(ContentItem item) {
        // Downloads use the same displayUrl as viewing and reject blank URLs the same way.
        String url = item.getDisplayUrl();
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(this, "لا يوجد رابط صالح للتحميل", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(item.getTitle());
            request.setDescription("يتم تحميل الملف...");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            
            // The file name is the last path segment, so .../files/notes.pdf?x=1 gives notes.pdf.
            // A URL with no path segment falls back to the item title.
            String fileName = Uri.parse(url).getLastPathSegment();
            if (fileName == null || fileName.isEmpty()) {
                fileName = item.getTitle();
            }
            // Saves into the shared public Downloads directory under that name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(this, "بدء التحميل...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception while building or enqueueing the request ends with a generic toast and
            // no download.
            Toast.makeText(this, "حدث خطأ أثناء بدء التحميل", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true to BaseActivity's enableDrawer hook for this screen.
     */
    @Override
    protected boolean enableDrawer() {
        return true;
    }
}
