/*
 * Loads clinical subjects with an asynchronous call and reports them through the caller's
 * RepoCallback, mapping response DTOs to models with ClinicalSubjectMapper.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.ClinicalSubjectMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.ClinicalSubject;
import com.cyrazo.medical.response.ClinicalSubjectsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicalSubjectsRepo {
    public void fetchClinicalSubjects(Context ctx, RepoCallback<List<ClinicalSubject>> cb) {
        ApiClient.get(ctx).getClinicalSubjects().enqueue(new Callback<ClinicalSubjectsResponse>() {
            @Override
            public void onResponse(Call<ClinicalSubjectsResponse> call, Response<ClinicalSubjectsResponse> response) {
                // Success needs a 2xx response with a body and non-null data. Otherwise the error
                // carries the HTTP code, so a 200 with no data reports HTTP 200.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null)
                    cb.onSuccess(ClinicalSubjectMapper.fromDtoList(response.body().getData()));
                else cb.onError(new RuntimeException("HTTP " + response.code()));
            }
            @Override
            public void onFailure(Call<ClinicalSubjectsResponse> call, Throwable t) {
                // Network failures pass the original Throwable through unchanged.
                cb.onError(t);
            }
        });
    }
}
