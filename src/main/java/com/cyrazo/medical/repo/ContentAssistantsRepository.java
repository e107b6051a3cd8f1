/*
 * Loads content assistants into a LiveData that the caller observes, enqueuing the request and
 * returning the LiveData right away. The response's data list is set as it is, with no mapping
 * step.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.ContentAssistant;
import com.cyrazo.medical.model.ContentAssistantsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentAssistantsRepository {

    private ApiService apiService;

    public ContentAssistantsRepository(Context context) {
        apiService = ApiClient.get(context);
    }

    public LiveData<List<ContentAssistant>> getContentAssistants() {
        final MutableLiveData<List<ContentAssistant>> data = new MutableLiveData<>();
        apiService.getContentAssistants().enqueue(new Callback<ContentAssistantsResponse>() {
            @Override
            public void onResponse(Call<ContentAssistantsResponse> call, Response<ContentAssistantsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only a 2xx response with a body sets a value. Other responses and network
                    // failures set nothing, so this new LiveData then holds no value at all.
                    data.setValue(response.body().getData());
                }
            }
            @Override
            public void onFailure(Call<ContentAssistantsResponse> call, Throwable t) { }
        });
        return data;
    }
}
