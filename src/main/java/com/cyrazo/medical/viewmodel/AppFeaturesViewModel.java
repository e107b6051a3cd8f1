/*
 * Exposes the app feature list to UI code as LiveData wrapped in an ApiResponse, handing each
 * request to a repository built with the Application context when the view model is created.
 */
package com.cyrazo.medical.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.cyrazo.medical.model.AppFeature;
import com.cyrazo.medical.repo.AppFeaturesRepository;
import com.cyrazo.medical.response.ApiResponse;

import java.util.List;

public class AppFeaturesViewModel extends AndroidViewModel {

    private AppFeaturesRepository repository;

    public AppFeaturesViewModel(@NonNull Application application) {
        super(application);
        repository = new AppFeaturesRepository(application);
    }

    /**
     * Returns the repository's LiveData directly, so what repeated calls yield depends on the
     * repository.
     */
    public LiveData<ApiResponse<List<AppFeature>>> getAppFeatures() {
        return repository.getAppFeatures();
    }
}
