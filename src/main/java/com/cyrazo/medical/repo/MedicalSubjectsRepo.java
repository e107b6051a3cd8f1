/*
 * Fetches the subjects of a term for a given track and maps them to MedicalSubject models with
 * MedicalSubjectMapper. It follows the same enqueue pattern as the other RepoCallback
 * repositories: success needs a 2xx status, a body and non-null data.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.MedicalSubjectMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedicalSubject;
import com.cyrazo.medical.response.MedicalSubjectsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * مستودع جلب مواد النطاق.
 */
public class MedicalSubjectsRepo {

    /**
     * Loads the subjects of a term for the given track and reports through the callback
     * asynchronously.
     */
    public void fetchSubjects(Context context,
                              long termId,
                              String track,
                              RepoCallback<List<MedicalSubject>> callback) {
        ApiClient.get(context).getMedicalSubjects(termId, track)
                .enqueue(new Callback<MedicalSubjectsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalSubjectsResponse> call,
                                           Response<MedicalSubjectsResponse> response) {
                        // All three conditions must hold before mapping. A 2xx reply with an empty
                        // body or null data falls to the error branch as "HTTP " plus the code.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalSubjectMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalSubjectsResponse> call, Throwable t) {
                        // The transport throwable is forwarded as it is, so callers can tell it
                        // apart from the RuntimeException built for HTTP errors.
                        callback.onError(t);
                    }
                });
    }
}
