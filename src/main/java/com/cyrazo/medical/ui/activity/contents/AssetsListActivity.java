/*
 * Lists assets from CatalogRepository, filtered by an optional category string and an optional
 * material id. onCreate checks the "assets" visibility before building anything and returns early
 * if it is refused. Otherwise it binds the items list to the adapter and calls load. The filter
 * sheet and load share the category and materialId fields, so changing a filter means setting
 * those fields and calling load again. Filling the list, opening a file and queueing a download
 * all go through static helpers in ContentsListActivity.
 */
package com.cyrazo.medical.ui.activity.contents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.databinding.BottomsheetAssetsFilterBinding;
import com.cyrazo.medical.repo.CatalogRepository;
import com.cyrazo.medical.response.AssetResponse;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/** قائمة الملفات مع تصفية بالتصنيف ورقم المادة. */
public class AssetsListActivity extends BaseActivity implements AssetsAdapter.OnAssetClick {

    private ProgressBar progress;
    private TextView empty;
    private AssetsAdapter adapter;
    private CatalogRepository repo;
    /**
     * Handed both to the adapter and to the showIn callback, which clears and refills this same
     * list object on every load; the field is final, so it stays the one instance.
     */
    private final List<AssetResponse> items = new ArrayList<>();

    /**
     * Null means no category filter; otherwise it holds one of the six strings the filter sheet
     * maps to its radio buttons.
     */
    private String category;
    /**
     * Null means no material filter. It is seeded from the launch intent and then replaced by the
     * filter sheet's apply or clear.
     */
    private Long materialId;

    public static void open(Context c, Long materialId) {
        Intent i = new Intent(c, AssetsListActivity.class);
        // Only a non-null id is stored, so readMaterialId can tell an absent extra (no filter)
        // from a real id. The long cast unboxes it into a primitive long extra, which getLongExtra
        // reads back.
        if (materialId != null) i.putExtra(ContentsListActivity.EXTRA_MATERIAL_ID, (long) materialId);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The gate runs before setContentView. On false the method returns at once, so no views
        // are found, no fields are set and load never runs.
        if (!new VisibilityManager(this).enforceOrFinish(this, "assets",
                getString(R.string.visibility_denied_assets))) return;
        setContentView(R.layout.activity_assets_list);
        setTitle(getString(R.string.title_assets));

        materialId = ContentsListActivity.readMaterialId(getIntent());
        RecyclerView rv = findViewById(R.id.recycler);
        progress = findViewById(R.id.progress);
        empty = findViewById(R.id.empty);
        adapter = new AssetsAdapter(items, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        repo = new CatalogRepository(this);
        load();
    }

    /**
     * Shows the progress bar and hides the empty text before the request; the showIn callback
     * reverses both when data or an error arrives.
     */
    private void load() {
        progress.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        repo.listAssets(category, materialId,
                ContentsListActivity.showIn(this, items, adapter, progress, empty));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_assets, menu);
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
        BottomsheetAssetsFilterBinding b = BottomsheetAssetsFilterBinding.inflate(getLayoutInflater());
        // Preselects the radio button for the current category. Any other value, null included,
        // checks the "none" option.
        if ("book".equals(category)) b.rbCatBook.setChecked(true);
        else if ("curriculum".equals(category)) b.rbCatCurriculum.setChecked(true);
        else if ("file".equals(category)) b.rbCatFile.setChecked(true);
        else if ("question_bank".equals(category)) b.rbCatQuestionBank.setChecked(true);
        else if ("reference".equals(category)) b.rbCatReference.setChecked(true);
        else if ("video".equals(category)) b.rbCatVideo.setChecked(true);
        else b.rbCatNone.setChecked(true);
        // The field stays empty when there is no material filter, so applying it unchanged keeps
        // the filter off.
        if (materialId != null) b.etMaterialId.setText(String.valueOf(materialId));

        b.btnApply.setOnClickListener(v -> {
            // Maps the checked radio id back to a category string. The none button, or any
            // unmatched id, yields null, which means no category filter.
            int checked = b.rgCategory.getCheckedRadioButtonId();
            category = checked == R.id.rbCatBook ? "book"
                    : checked == R.id.rbCatCurriculum ? "curriculum"
                    : checked == R.id.rbCatFile ? "file"
                    : checked == R.id.rbCatQuestionBank ? "question_bank"
                    : checked == R.id.rbCatReference ? "reference"
                    : checked == R.id.rbCatVideo ? "video" : null;
            // parseId turns empty or non-numeric text into null, which clears the material filter
            // rather than failing.
            materialId = ContentsListActivity.parseId(b.etMaterialId.getText());
            dialog.dismiss();
            load();
        });
        // Drops both filters at once and reloads the unfiltered list.
        b.btnClear.setOnClickListener(v -> {
            category = null;
            materialId = null;
            dialog.dismiss();
            load();
        });
        dialog.setContentView(b.getRoot());
        dialog.show();
    }

    @Override
    public void onOpen(AssetResponse item) {
        // file_url is passed as is; openFile refuses a null or blank value with a toast.
        ContentsListActivity.openFile(this, item.file_url, item.title);
    }

    @Override
    public void onDownload(AssetResponse item) {
        ContentsListActivity.download(this, item.file_url, item.title);
    }
}
