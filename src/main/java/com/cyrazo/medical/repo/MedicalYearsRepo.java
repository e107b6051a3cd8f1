/*
 * Fetches academic years, optionally for one major, and maps them with MedicalYearMapper into
 * MedicalYear models. The result arrives asynchronously through a RepoCallback.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.MedicalYearMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedicalYear;
import com.cyrazo.medical.response.MedicalYearsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalYearsRepo {
    /**
     * majorId is a boxed Long, so it may be null; it goes to the client as given.
     */
    public void fetchYears(Context context, Long majorId, RepoCallback<List<MedicalYear>> callback) {
        ApiClient.get(context).getMedicalYears(majorId)
                .enqueue(new Callback<MedicalYearsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalYearsResponse> call, Response<MedicalYearsResponse> response) {
                        // A reply counts as success only with a 2xx status, a body and non-null
                        // data, so onSuccess always gets a mapped list.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalYearMapper.fromDtoList(response.body().getData()));
                        } else {
                            // The error keeps only the status code. For example, a 404 yields
                            // "HTTP 404", and the response body is not read.
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalYearsResponse> call, Throwable t) {
                        // Failures before any HTTP response are forwarded as the original
                        // throwable.
                        callback.onError(t);
                    }
                });
    }
}
