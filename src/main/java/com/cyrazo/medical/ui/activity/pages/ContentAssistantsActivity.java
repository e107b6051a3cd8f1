/*
 * Shows content assistants in a two-column grid under a fixed title. The data comes from a
 * ContentAssistantsViewModel held by ViewModelProvider. Each value emitted by its LiveData builds
 * a new adapter for the grid.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.base.BaseActivity;
import com.cyrazo.medical.ui.adapter.ContentAssistantsAdapter;
import com.cyrazo.medical.viewmodel.ContentAssistantsViewModel;

public class ContentAssistantsActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ContentAssistantsAdapter adapter;
    private ContentAssistantsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_assistants);

        setTitle("مساعدين المحتوى");
        recyclerView = findViewById(R.id.rv_content_assistants);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2)); // Two-column grid

        viewModel = new ViewModelProvider(this).get(ContentAssistantsViewModel.class);
        // Unlike the features page, the emitted value goes straight into the adapter with no null
        // check, and each emission replaces the previous adapter.
        viewModel.getContentAssistants().observe(this, contentAssistants -> {
            adapter = new ContentAssistantsAdapter(contentAssistants);
            recyclerView.setAdapter(adapter);
        });
    }
}
