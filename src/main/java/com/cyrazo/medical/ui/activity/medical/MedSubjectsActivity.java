/*
 * Shows a grid of subjects chosen either by a device id or by scope, and opens the detail screen
 * of the tapped subject. start stores the scope and device id in the intent. onCreate builds the
 * grid and adapter before loadSubjects picks the repository call, and the shared callback cb fills
 * the adapter or reports the error. Scope is read from the intent each time it is needed instead
 * of being kept in a field.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedSubject;
import com.cyrazo.medical.repo.MedListCallback;
import com.cyrazo.medical.repo.MedSubjectRepo;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedSubjectAdapter;
import com.cyrazo.medical.ui.common.GridSpacingItemDecoration;

import java.util.List;

public class MedSubjectsActivity extends BaseActivity {

    public static final String EXTRA_SCOPE = "extra_scope";          // "basic" | "clinical" | null
    public static final String EXTRA_DEVICE_ID = "extra_device_id"; // جهاز للمواد الأساسية

    public static final String TYPE_BASIC = "basic";
    public static final String TYPE_CLINICAL = "clinical";

    private MedSubjectAdapter adapter;
    private RecyclerView recycler;

    /**
     * Created with the activity, but it touches adapter only when a result arrives, and
     * loadSubjects is called only after adapter is assigned in onCreate.
     */
    private final MedListCallback<MedSubject> cb = new MedListCallback<MedSubject>() {
        @Override public void onSuccess(List<MedSubject> items) { adapter.setItems(items); }
        @Override public void onError(String message) { showError(message); }
    };

    public static void start(Context ctx, String scope, int deviceIdOrMinusOne) {
        Intent i = new Intent(ctx, MedSubjectsActivity.class);
        i.putExtra(EXTRA_SCOPE, scope);
        i.putExtra(EXTRA_DEVICE_ID, deviceIdOrMinusOne);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_med_subjects);

        recycler = findViewById(R.id.recyclerSubjects);

// حساب عدد الأعمدة حسب الجهاز
        int spanCount = calculateSpanCount();
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recycler.setLayoutManager(layoutManager);

// إضافة مسافات
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));

        adapter = new MedSubjectAdapter(this,
                subject -> MedSubjectDetailActivity.start(this, subject.getId(), getScope()));
        recycler.setAdapter(adapter);

        loadSubjects();
    }

    private void loadSubjects() {
        String scope = getScope();
        int deviceId = getSelectedDeviceId();

        Log.d("MedSubjectsActivity", "🔎 scope=" + scope + ", deviceId=" + deviceId);

        MedSubjectRepo repo = new MedSubjectRepo();

        // Only a positive id selects the device query; -1 (also the default when the extra is
        // absent) and 0 fall back to the scope query, where scope may be null.
        if (deviceId > 0) {
            repo.getSubjectsByDevice(this, deviceId, cb);
        } else {
            repo.getSubjects(this, scope, cb);
        }
    }

    private String getScope() {
        return getIntent().getStringExtra(EXTRA_SCOPE); // "basic" | "clinical" | null
    }

    private int getSelectedDeviceId() {
        return getIntent().getIntExtra(EXTRA_DEVICE_ID, -1);
    }
}
