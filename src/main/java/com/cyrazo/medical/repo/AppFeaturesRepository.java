/*
 * Loads the app-features list into LiveData. getAppFeatures returns a new MutableLiveData at once
 * and fills it when the enqueued Retrofit call answers. Each call makes its own request and its
 * own LiveData, so observers of an earlier holder never see results from later calls.
 */
package com.cyrazo.medical.repo;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.AppFeature;
import com.cyrazo.medical.response.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppFeaturesRepository {

    private final ApiService apiService;

    public AppFeaturesRepository(Application application) {
        apiService = ApiClient.get(application);
    }

    /**
     * A value is set only from a successful response with a body; otherwise the LiveData stays
     * without a value.
     */
    public LiveData<ApiResponse<List<AppFeature>>> getAppFeatures() {
        // A new holder on every call. Callers must observe it, because any value arrives only
        // after this method returns.
        final MutableLiveData<ApiResponse<List<AppFeature>>> data = new MutableLiveData<>();
        apiService.getAppFeatures().enqueue(new Callback<ApiResponse<List<AppFeature>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<AppFeature>>> call, Response<ApiResponse<List<AppFeature>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // setValue must run on the main thread, and Retrofit on Android delivers its
                    // callbacks there by default.
                    data.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AppFeature>>> call, Throwable t) { }
        });
        return data;
    }
}
