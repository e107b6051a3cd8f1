/*
 * Shows medical devices in a grid. Tapping a device opens MedSubjectsActivity in the basic scope
 * for that device's id. Devices come from MedDeviceRepo through a callback: on success they
 * replace the adapter's items, and on failure the message goes to showError.
 */
package com.cyrazo.medical.ui.activity.medical;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.MedDevice;
import com.cyrazo.medical.repo.MedDeviceRepo;
import com.cyrazo.medical.repo.MedListCallback;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.MedDeviceAdapter;
import com.cyrazo.medical.ui.common.GridSpacingItemDecoration;

import java.util.List;

public class MedDevicesActivity extends BaseActivity {

    private RecyclerView recycler;
    private MedDeviceAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_devices);

        recycler = findViewById(R.id.recyclerDevices);

        // The same span count drives both the layout manager and the spacing decoration, so the
        // columns and the gaps between them match.
        int spanCount = calculateSpanCount();
        recycler.setLayoutManager(new GridLayoutManager(this, spanCount));
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_spacing);
        recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, true));

        // Passes the scope as a fixed string together with the device id, so MedSubjectsActivity
        // can tell this path apart from the clinical one.
        adapter = new MedDeviceAdapter(this, device -> {
            MedSubjectsActivity.start(this, "basic", device.getId());
        });
        recycler.setAdapter(adapter);

        loadDevices();
    }

    private void loadDevices() {
        // Runs once from onCreate. This screen has no refresh path, so the list changes only on a
        // new create.
        new MedDeviceRepo().getDevices(this, new MedListCallback<MedDevice>() {
            @Override public void onSuccess(List<MedDevice> items) { adapter.setItems(items); }
            @Override public void onError(String message) { showError(message); }
        });
    }
}
