/*
 * Loads subject lists, either filtered by a scope string or for one device id, each through an
 * asynchronous ApiClient request. Both methods handle outcomes the same way. A 2xx response with a
 * body is mapped by MedMapper.mapSubjects, which keeps the scope field and makes image paths
 * absolute. Any other result reaches MedListCallback as an error string.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedSubjectDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedSubject;
import com.cyrazo.medical.response.MedBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedSubjectRepo {

    public void getSubjects(Context ctx, String scope, MedListCallback<MedSubject> cb) {
        // scope is forwarded to the endpoint unchanged, null included.
        ApiClient.get(ctx).getMedSubjects(scope)
                .enqueue(new Callback<MedBaseResponse<List<MedSubjectDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedSubjectDto>>> call,
                                           Response<MedBaseResponse<List<MedSubjectDto>>> r) {
                        // A non-2xx status or a missing body reports "HTTP " plus the status, e.g.
                        // "HTTP 401". A null data list maps to an empty list rather than an error.
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapSubjects(ctx, r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedSubjectDto>>> call, Throwable t) {
                        // The throwable's message is passed on as is and may be null.
                        cb.onError(t.getMessage());
                    }
                });
    }

    public void getSubjectsByDevice(Context ctx, int deviceId, MedListCallback<MedSubject> cb) {
        // Handles the response the same way as getSubjects, keyed by device id instead of scope.
        ApiClient.get(ctx).getMedSubjectsByDevice(deviceId)
                .enqueue(new Callback<MedBaseResponse<List<MedSubjectDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedSubjectDto>>> call,
                                           Response<MedBaseResponse<List<MedSubjectDto>>> r) {
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapSubjects(ctx, r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedSubjectDto>>> call, Throwable t) {
                        cb.onError(t.getMessage());
                    }
                });
    }
}
