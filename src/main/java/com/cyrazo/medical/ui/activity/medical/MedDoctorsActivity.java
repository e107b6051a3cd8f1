/*
 * Shows the doctors linked to one subject in a grid and routes a tap on a doctor to either its
 * topics or its videos. startBySubject packs the subject id and scope into the intent, and
 * onCreate reads them back and builds the grid and adapter. loadDoctors then asks MedDoctorRepo
 * for that subject's doctors and hands the list to the adapter. The scope read at creation decides
 * where every tap goes for the life of the screen.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedDoctor;
import com.cyrazo.medical.repo.MedDoctorRepo;
import com.cyrazo.medical.repo.MedListCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedDoctorAdapter;
import com.cyrazo.medical.ui.common.GridSpacingItemDecoration;

import java.util.List;

public class MedDoctorsActivity extends BaseActivity {

    public static final String EXTRA_SUBJECT_ID = "extra_subject_id";
    public static final String EXTRA_SCOPE = "extra_scope";

    private int subjectId;
    private String scope;

    private MedDoctorAdapter adapter;
    private RecyclerView recycler;

    public static void startBySubject(Context ctx, int subjectId, String scope) {
        Intent i = new Intent(ctx, MedDoctorsActivity.class);
        i.putExtra(EXTRA_SUBJECT_ID, subjectId);
        i.putExtra(EXTRA_SCOPE, scope);
        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_med_doctors);

        // A missing id falls back to 0, which is still sent to the repository and to the next
        // screen; a missing scope stays null.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        scope     = getIntent().getStringExtra(EXTRA_SCOPE); // "clinical" أو "basic" أو null

        Log.d("MedDoctorsActivity", "📌 subjectId=" + subjectId + ", scope=" + scope);

        recycler = findViewById(R.id.recyclerDoctors);

// حساب عدد الأعمدة حسب الجهاز
        int spanCount = calculateSpanCount();
        // The same span count feeds both the layout manager and the spacing decoration, so the
        // spacing is computed for the columns actually shown.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recycler.setLayoutManager(layoutManager);

// إضافة مسافات
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));

        adapter = new MedDoctorAdapter(this, dr -> {
            // Only an exact "clinical" scope opens topics; "basic", null or any other value opens
            // the doctor's videos. Calling equals on the constant keeps a null scope from
            // throwing.
            if (MedSubjectsActivity.TYPE_CLINICAL.equals(scope)) {
                Log.d("MedDoctorsActivity", "🎬 فتح مواضيع doctorId=" + dr.getId() + ", subjectId=" + subjectId);
                MedTopicsActivity.start(this, subjectId, dr.getId());
            } else {
                Log.d("MedDoctorsActivity", "🎬 فتح فيديوهات doctorId=" + dr.getId() + ", subjectId=" + subjectId);
                MedVideosActivity.startByDoctor(this, dr.getId(), subjectId);
            }
        });

        recycler.setAdapter(adapter);
        loadDoctors();
    }

    private void loadDoctors() {
        new MedDoctorRepo().getDoctorsBySubject(this, subjectId, new MedListCallback<MedDoctor>() {
            @Override
            public void onSuccess(List<MedDoctor> items) {
                // A null or empty result only shows a toast and does not touch the adapter, so
                // whatever it held before stays on screen.
                if (items == null || items.isEmpty()) {
                    toast("لا يوجد دكاترة مرتبطة بهذه المادة حالياً");
                } else {
                    adapter.setItems(items);
                }
            }
            @Override public void onError(String message) { showError(message); }
        });
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
