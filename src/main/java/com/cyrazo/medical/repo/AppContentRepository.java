/*
 * Fetches app content through an ApiService built by ApiClient and reports the result through
 * ApiCallback. getAppContents only enqueues the request, so the result reaches the callback
 * asynchronously after the method has returned.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.AppContent;
import com.cyrazo.medical.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppContentRepository {

    private final ApiService apiService;

    public AppContentRepository(Context context) {
        apiService = ApiClient.get(context);
    }

    /**
     * A null data list gives an empty success. An HTTP error or a network failure goes to onError.
     */
    public void getAppContents(ApiCallback<List<AppContent>> callback) {
        apiService.getAppContents().enqueue(new Callback<ApiResponse<List<AppContent>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<AppContent>>> call, Response<ApiResponse<List<AppContent>>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<AppContent> data = response.body().data;
                    callback.onSuccess(data != null ? data : new ArrayList<>());
                } else {
                    // Non-2xx codes and a 2xx with no body share one fixed message; neither the
                    // status code nor the server's text reaches the caller.
                    callback.onError("فشل جلب محتوى التطبيق");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AppContent>>> call, Throwable t) {
                // The throwable's own message is used when it has one; otherwise a generic
                // network-error text is sent.
                callback.onError(t.getMessage() != null ? t.getMessage() : "خطأ شبكة");
            }
        });
    }
}
