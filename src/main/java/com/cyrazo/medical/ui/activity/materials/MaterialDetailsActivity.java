/*
 * Shows one material's name, code and scope. The name passed in the intent appears first and is
 * replaced once getMaterial returns. Two buttons open this material's contents and asset lists;
 * each checks VisibilityManager at tap time and shows a toast when access is refused.
 */
package com.cyrazo.medical.ui.activity.materials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.databinding.ActivityMaterialDetailsBinding;
import com.cyrazo.medical.model.Material;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.repo.CatalogRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.activity.contents.AssetsListActivity;
import com.cyrazo.medical.ui.activity.contents.ContentsListActivity;

/** تفاصيل مادة، ومنها إلى محتوياتها وملفاتها حسب الصلاحيات. */
public class MaterialDetailsActivity extends BaseActivity {

    private static final String EXTRA_ID = "material_id";
    private static final String EXTRA_NAME = "material_name";

    /**
     * Kept as a field because the getMaterial callback writes to its views after onCreate returns.
     */
    private ActivityMaterialDetailsBinding binding;

    public static void open(Context c, long id, String name) {
        Intent i = new Intent(c, MaterialDetailsActivity.class);
        i.putExtra(EXTRA_ID, id);
        i.putExtra(EXTRA_NAME, name);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMaterialDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(binding.toolbar, getString(R.string.title_material_details), true);

        // The value is -1 when the extra is missing. It is still sent to getMaterial and, boxed as
        // a non-null Long, to both list screens as their material filter.
        long id = getIntent().getLongExtra(EXTRA_ID, -1);
        // The intent's name shows immediately; on success it is overwritten by m.name.
        binding.tvName.setText(getIntent().getStringExtra(EXTRA_NAME));

        VisibilityManager vm = new VisibilityManager(this);
        // Permission is checked on each tap rather than once at creation, and the list activities
        // enforce it again in their own onCreate.
        binding.btnContents.setOnClickListener(v -> {
            if (vm.isContentsAllowed()) ContentsListActivity.open(this, id);
            else Toast.makeText(this, R.string.visibility_denied_contents, Toast.LENGTH_SHORT).show();
        });
        binding.btnAssets.setOnClickListener(v -> {
            if (vm.isAssetsAllowed()) AssetsListActivity.open(this, id);
            else Toast.makeText(this, R.string.visibility_denied_assets, Toast.LENGTH_SHORT).show();
        });

        new CatalogRepository(this).getMaterial(id, new CatalogRepository.ApiCallback<Material>() {
            @Override public void onSuccess(Material m) {
                // A null body is ignored, leaving the intent's name and the layout's default meta
                // and scope text.
                if (m == null) return;
                binding.tvName.setText(m.name);
                binding.tvMeta.setText(m.code == null ? "-" : m.code);
                VisibilityInfo.Scope s = m.scope;
                // Each missing id prints as a dash. For example, a scope with university 3 and no
                // college or major reads university_id=3, college_id=-, major_id=-.
                binding.tvScope.setText(s == null ? "-" : "university_id=" + orDash(s.university_id)
                        + ", college_id=" + orDash(s.college_id) + ", major_id=" + orDash(s.major_id));
            }

            @Override public void onError(String message) {
                Toast.makeText(MaterialDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used only for the scope line, so a null id appears as "-" instead of "null".
     */
    private static String orDash(Long v) {
        return v == null ? "-" : String.valueOf(v);
    }
}
