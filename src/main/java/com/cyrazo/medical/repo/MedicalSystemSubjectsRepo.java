/*
 * Loads the subjects that belong to one system, by its id, and returns them as MedicalSubject
 * models through a RepoCallback. It reuses MedicalSubjectMapper, so these subjects have the same
 * model type as the term-based list.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.MedicalSubjectMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedicalSubject;
import com.cyrazo.medical.response.MedicalSystemSubjectsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * مستودع جلب مواد المنظومة.
 */
public class MedicalSystemSubjectsRepo {

    /**
     * Unlike the term-based subject fetch, this takes only the system id, with no track filter.
     */
    public void fetchSystemSubjects(Context context,
                                    long systemId,
                                    RepoCallback<List<MedicalSubject>> callback) {
        ApiClient.get(context).getMedicalSystemSubjects(systemId)
                .enqueue(new Callback<MedicalSystemSubjectsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalSystemSubjectsResponse> call,
                                           Response<MedicalSystemSubjectsResponse> response) {
                        // Mapping runs only on a 2xx status with a body and non-null data.
                        // Otherwise the error carries just the status code.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalSubjectMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalSystemSubjectsResponse> call, Throwable t) {
                        callback.onError(t);
                    }
                });
    }
}
