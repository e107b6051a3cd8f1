/*
 * Fetches the terms of one year and maps them with MedicalTermMapper into MedicalTerm models,
 * reporting asynchronously through a RepoCallback.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.MedicalTermMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedicalTerm;
import com.cyrazo.medical.response.MedicalTermsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalTermsRepo {
    /**
     * yearId is a primitive long, so it is always sent. The reply is handled like the other
     * RepoCallback repositories.
     */
    public void fetchTerms(Context context, long yearId, RepoCallback<List<MedicalTerm>> callback) {
        ApiClient.get(context).getMedicalTerms(yearId)
                .enqueue(new Callback<MedicalTermsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalTermsResponse> call, Response<MedicalTermsResponse> response) {
                        // Success needs a 2xx code, a body and non-null data. For example, a 500
                        // reply reaches onError as a RuntimeException with message "HTTP 500".
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalTermMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalTermsResponse> call, Throwable t) {
                        // Connection or parsing failures reported by Retrofit arrive here, and the
                        // throwable is forwarded unchanged.
                        callback.onError(t);
                    }
                });
    }
}
