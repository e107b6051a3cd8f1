/*
 * Shows the app's content entries in a vertical list under its own toolbar, with the toolbar's
 * title hidden. Unlike the other pages it extends AppCompatActivity directly rather than
 * BaseActivity. A back image closes the screen. onCreate creates an AppContentRepository and calls
 * loadAppContents, whose ApiCallback either builds the adapter from the returned list or shows the
 * error text in a toast.
 */
package com.cyrazo.medical.ui.activity.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.model.AppContent;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AppContentRepository;
import com.cyrazo.medical.ui.adapter.AppContentAdapter;

import java.util.List;

public class AppContentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private AppContentAdapter adapter;

    private AppContentRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_content);

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it and hide its title.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The repository must exist before loadAppContents runs, since that method calls it
        // straight away.
        repository = new AppContentRepository(this);

        // Load the app contents
        loadAppContents();
    }

    private void loadAppContents() {
        repository.getAppContents(new ApiCallback<List<AppContent>>() {
            @Override
            public void onSuccess(List<AppContent> contents) {
                // Initialize and set the adapter
                adapter = new AppContentAdapter(AppContentActivity.this, contents);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(String errorMessage) {
                // Show the error in a toast
                Toast.makeText(AppContentActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
