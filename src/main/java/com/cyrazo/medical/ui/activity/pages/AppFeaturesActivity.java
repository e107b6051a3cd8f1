/*
 * Shows a list of upcoming app features under a fixed title, with the drawer enabled. It gets its
 * data from AppFeaturesViewModel, obtained through ViewModelProvider so the model is scoped to
 * this activity. Each emission of the model's LiveData that carries data replaces the RecyclerView
 * adapter with a new one.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.AppFeaturesAdapter;
import com.cyrazo.medical.viewmodel.AppFeaturesViewModel;

public class AppFeaturesActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private AppFeaturesAdapter adapter;
    private AppFeaturesViewModel viewModel;

    @Override
    protected boolean enableDrawer() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_features);

        setTitle("مميزات التطبيق القادمه");

        recyclerView = findViewById(R.id.featuresRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewModel = new ViewModelProvider(this).get(AppFeaturesViewModel.class);

        // The observer is bound to this activity's lifecycle, and an emission whose response or
        // data is null is skipped, which leaves the previous adapter, or none, in place.
        viewModel.getAppFeatures().observe(this, response -> {
            if (response != null && response.data != null) {
                adapter = new AppFeaturesAdapter(this, response.data);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
