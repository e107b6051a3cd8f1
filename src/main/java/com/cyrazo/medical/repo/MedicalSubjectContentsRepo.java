/*
 * Loads the contents of one subject, narrowed by a type string, and delivers them as ContentItem
 * models through a RepoCallback. The request is enqueued, so the result arrives later on
 * Retrofit's callback path and not as a return value. ContentMapper converts the DTO list only
 * when the status is 2xx and both the body and its data are present.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.ContentMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.ContentItem;
import com.cyrazo.medical.response.MedicalSubjectContentsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * مستودع لجلب محتويات مادة طبية معيّنة.
 */
public class MedicalSubjectContentsRepo {

    public void fetchSubjectContents(Context context,
                                     long subjectId,
                                     String type,
                                     RepoCallback<List<ContentItem>> callback) {
        ApiClient.get(context).getMedicalSubjectContents(subjectId, type)
                .enqueue(new Callback<MedicalSubjectContentsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalSubjectContentsResponse> call,
                                           Response<MedicalSubjectContentsResponse> response) {
                        // A 2xx reply whose data is null still counts as an error, so it is
                        // reported with its own code, for example "HTTP 200".
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(ContentMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalSubjectContentsResponse> call, Throwable t) {
                        // Network failures hand the original throwable through unchanged, while
                        // HTTP errors are wrapped in a new RuntimeException that carries only the
                        // status code.
                        callback.onError(t);
                    }
                });
    }
}
