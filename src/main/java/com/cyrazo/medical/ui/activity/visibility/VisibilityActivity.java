/*
 * Shows the app's visibility data: first from the local VisibilityManager cache, then from a
 * VisibilityRepository request. That request starts in onCreate and again from the refresh menu
 * item. It runs on a new thread and posts back to the UI thread, where a success is cached and
 * shown and a failure only shows a toast. bind renders linkage, allowed sources and scope, with
 * "-" for anything absent.
 */
package com.cyrazo.medical.ui.activity.visibility;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.repo.VisibilityRepository;
import com.cyrazo.medical.ui.activity.base.BaseActivity;

public class VisibilityActivity extends BaseActivity {

    private ProgressBar progress;
    private TextView tvLinked, tvAllowed, tvScope;

    @Override protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_visibility);
        // No toolbar view is passed, and the title comes from a string resource.
        setupToolbar(null, getString(R.string.title_visibility), true);

        progress = findViewById(R.id.progress);
        tvLinked = findViewById(R.id.tvLinked);
        tvAllowed= findViewById(R.id.tvAllowed);
        tvScope  = findViewById(R.id.tvScope);

        // اعرض الكاش فوراً
        bind(new VisibilityManager(getApplicationContext()).load());

        // حدّث من السيرفر
        refreshFromApi();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_visibility, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            refreshFromApi();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call starts its own thread, so repeated refresh taps can overlap, and the last result
     * to arrive is the one left on screen.
     */
    private void refreshFromApi() {
        progress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            VisibilityRepository.Result r = new VisibilityRepository(getApplicationContext()).get();
            // Views may only be changed on the main thread, so the progress bar and the fields are
            // updated after this hop.
            runOnUiThread(() -> {
                progress.setVisibility(View.GONE);
                if (r.isSuccess) {
                    // خزّن الكاش
                    new VisibilityManager(getApplicationContext()).save((VisibilityInfo) r.data);
                    bind((VisibilityInfo) r.data);
                } else {
                    // لا تمسح الكاش؛ فقط رسالة خطأ
                    android.widget.Toast.makeText(this, r.error, android.widget.Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    /**
     * A null input, such as an empty cache, shows the unknown-link text and dashes in the other
     * two fields.
     */
    private void bind(VisibilityInfo v) {
        if (v == null) {
            tvLinked.setText(getString(R.string.visibility_linked_unknown));
            tvAllowed.setText("-");
            tvScope.setText("-");
            return;
        }

        tvLinked.setText(v.linked_to_university ? getString(R.string.visibility_linked_yes)
                : getString(R.string.visibility_linked_no));

        // A null or empty list shows "-". Otherwise the entries are joined with a comma and a
        // space, so [a, b] becomes "a, b".
        String allowed = (v.allowed_sources == null || v.allowed_sources.isEmpty())
                ? "-" : TextUtils.join(", ", v.allowed_sources);
        tvAllowed.setText(allowed);

        String scopeStr = "-";
        if (v.scope != null) {
            Object uni = v.scope.university_id;
            Object col = v.scope.college_id;
            Long   maj = v.scope.major_id;
            // Each missing id prints as "-". For example, a scope with only major_id 7 gives
            // "university_id=-, college_id=-, major_id=7".
            scopeStr = "university_id=" + (uni==null?"-":uni)
                    + ", college_id=" + (col==null?"-":col)
                    + ", major_id=" + (maj==null?"-":maj);
        }
        tvScope.setText(scopeStr);
    }
}
