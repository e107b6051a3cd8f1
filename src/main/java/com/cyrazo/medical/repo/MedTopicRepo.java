/*
 * Loads the topics of one subject with an asynchronous ApiClient request. It reports either
 * MedTopic models from MedMapper.mapTopics or an error string through MedListCallback.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedTopicDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedTopic;
import com.cyrazo.medical.response.MedBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedTopicRepo {

    public void getTopicsBySubject(Context ctx, int subjectId, MedListCallback<MedTopic> cb) {
        ApiClient.get(ctx).getMedTopicsBySubject(subjectId)
                .enqueue(new Callback<MedBaseResponse<List<MedTopicDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedTopicDto>>> call,
                                           Response<MedBaseResponse<List<MedTopicDto>>> r) {
                        // mapTopics takes no Context because topics carry no URL to rewrite. A
                        // null data list still yields an empty list.
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapTopics(r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedTopicDto>>> call, Throwable t) {
                        // On a network failure, the throwable's message is passed on as is and may
                        // be null.
                        cb.onError(t.getMessage());
                    }
                });
    }
}
