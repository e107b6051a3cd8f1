/*
 * Lists content items from CatalogRepository, filtered by an optional type and material id. It
 * also holds the static helpers that AssetsListActivity reuses: reading the material extra,
 * parsing an id, building the list callback, opening a file in the in-app PDF viewer and queueing
 * downloads. onCreate enforces the "contents" visibility before inflating anything, then binds the
 * shared items list to the adapter and loads. The filter sheet writes type and materialId and
 * calls load, which passes them to listContents with a showIn callback that refills items.
 */
package com.cyrazo.medical.ui.activity.contents;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.databinding.BottomsheetContentsFilterBinding;
import com.cyrazo.medical.model.ContentItem;
import com.cyrazo.medical.repo.CatalogRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.activity.medical.PdfViewerActivity;
import com.cyrazo.medical.ui.adapter.ContentAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/** قائمة المحتويات مع تصفية بالنوع ورقم المادة. */
public class ContentsListActivity extends BaseActivity implements ContentAdapter.OnContentClickListener {

    /**
     * Key used by both list activities' open methods and by readMaterialId;
     * MaterialDetailsActivity's EXTRA_ID holds the same string.
     */
    public static final String EXTRA_MATERIAL_ID = "material_id";

    private RecyclerView rv;
    private ProgressBar progress;
    private TextView empty;
    private ContentAdapter adapter;
    private CatalogRepository repo;
    /**
     * The adapter and the showIn callback share this same list object; each load clears it and
     * fills it in place.
     */
    private final List<ContentItem> items = new ArrayList<>();

    /**
     * Null means no type filter; otherwise it holds "file", "link" or "video", as mapped by the
     * filter sheet.
     */
    private String type;
    private Long materialId;

    public static void open(Context c, Long materialId) {
        Intent i = new Intent(c, ContentsListActivity.class);
        // Only a non-null id is put, and the cast stores it as a primitive long so readMaterialId
        // can read it with getLongExtra.
        if (materialId != null) i.putExtra(EXTRA_MATERIAL_ID, (long) materialId);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. A false result returns immediately, leaving every view field
        // unset and skipping load.
        if (!new VisibilityManager(this).enforceOrFinish(this, "contents",
                getString(R.string.visibility_denied_contents))) return;
        setContentView(R.layout.activity_contents_list);
        setTitle(getString(R.string.title_contents));

        materialId = readMaterialId(getIntent());
        rv = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);
        adapter = new ContentAdapter(items, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        repo = new CatalogRepository(this);
        load();
    }

    /**
     * Progress shows and the empty view hides for the duration of the request; the callback from
     * showIn sets both back.
     */
    private void load() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        repo.listContents(type, materialId, showIn(this, items, adapter, progress, empty));
    }

    /** Puts a loaded list into items (or toasts the error) and settles the progress and empty views. */
    static <T> CatalogRepository.ApiCallback<List<T>> showIn(Activity a, List<T> items,
            RecyclerView.Adapter<?> adapter, View progress, View empty) {
        // Generic in T so one callback shape fills either a List<ContentItem> or a
        // List<AssetResponse>; both list screens call this instead of handling results themselves.
        return new CatalogRepository.ApiCallback<List<T>>() {
            @Override public void onSuccess(List<T> data) {
                progress.setVisibility(View.GONE);
                // Clearing first makes each load replace the previous results instead of
                // appending. A null data list leaves items empty, which then shows the empty view.
                items.clear();
                if (data != null) items.addAll(data);
                adapter.notifyDataSetChanged();
                // Decided from items after the refill, so an empty or null result shows the empty
                // view.
                empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override public void onError(String message) {
                progress.setVisibility(View.GONE);
                // The previous items are not cleared on error; the empty view is still made
                // visible and the server message is toasted.
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(a, message, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contents, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            showFilter();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilter() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomsheetContentsFilterBinding b = BottomsheetContentsFilterBinding.inflate(getLayoutInflater());
        // Preselects the radio button for the current type; null or any other value checks the
        // "none" option.
        if ("file".equals(type)) b.rbTypeFile.setChecked(true);
        else if ("link".equals(type)) b.rbTypeLink.setChecked(true);
        else if ("video".equals(type)) b.rbTypeVideo.setChecked(true);
        else b.rbTypeNone.setChecked(true);
        if (materialId != null) b.etMaterialId.setText(String.valueOf(materialId));

        b.btnApply.setOnClickListener(v -> {
            // Maps the checked radio id back to a type string; the none button or an unmatched id
            // gives null, meaning no type filter.
            int checked = b.rgType.getCheckedRadioButtonId();
            type = checked == R.id.rbTypeFile ? "file"
                    : checked == R.id.rbTypeLink ? "link"
                    : checked == R.id.rbTypeVideo ? "video" : null;
            // Empty or non-numeric input gives null here, which removes the material filter.
            materialId = parseId(b.etMaterialId.getText());
            dialog.dismiss();
            load();
        });
        b.btnClear.setOnClickListener(v -> {
            type = null;
            materialId = null;
            dialog.dismiss();
            load();
        });
        dialog.setContentView(b.getRoot());
        dialog.show();
    }

    @Override
    public void onContentClick(ContentItem item) {
        // getDisplayUrl goes through unchanged; openFile refuses it if it is null or blank.
        openFile(this, item.getDisplayUrl(), item.getTitle());
    }

    @Override
    public void onDownloadClick(ContentItem item) {
        // Uses the same display url as opening, so the viewer and the download point to the same
        // file.
        download(this, item.getDisplayUrl(), item.getTitle());
    }

    static Long readMaterialId(Intent i) {
        // An absent extra gives null, meaning no filter. hasExtra is checked first, so a missing
        // id is not confused with the default 0.
        return i.hasExtra(EXTRA_MATERIAL_ID) ? i.getLongExtra(EXTRA_MATERIAL_ID, 0) : null;
    }

    /** Empty or non-numeric text gives no material filter. */
    static Long parseId(Editable text) {
        try {
            // String.valueOf turns a null Editable into "null", which fails to parse and so also
            // gives null. For example, " 42 " trims to 42, while "abc", "" or a number too large
            // for a long throw and give null.
            return Long.parseLong(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Opens the file in the in-app viewer. */
    static void openFile(Activity a, String url, String title) {
        // Whitespace-only urls are refused the same way as null, with a toast and no navigation.
        if (url == null || url.trim().isEmpty()) {
            Toast.makeText(a, "لا يوجد رابط صالح للعرض", Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw url goes to the viewer; unlike download, it is not made absolute here.
        a.startActivity(PdfViewerActivity.createIntent(a, url, title));
    }

    /** Queues the file with the system DownloadManager into the public Downloads folder. */
    static void download(Activity a, String url, String title) {
        // The url is made absolute before checking, so the null or blank test applies to the
        // converted result, not to the raw input.
        String absolute = ApiClient.toAbsoluteFileUrl(url);
        if (absolute == null || absolute.trim().isEmpty()) {
            Toast.makeText(a, "لا يوجد رابط صالح للتحميل", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parsing, request setup, getSystemService and enqueue all sit inside this try, so any
        // exception they throw ends in the error toast instead of propagating.
        try {
            Uri uri = Uri.parse(absolute);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The saved name is the URL's last path segment; for example, .../files/notes.pdf is
            // saved as notes.pdf. With no segment, the title is used instead.
            String fileName = uri.getLastPathSegment();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    fileName == null || fileName.isEmpty() ? title : fileName);
            ((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            Toast.makeText(a, "بدء التحميل...", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(a, "حدث خطأ أثناء بدء التحميل", Toast.LENGTH_SHORT).show();
        }
    }
}
