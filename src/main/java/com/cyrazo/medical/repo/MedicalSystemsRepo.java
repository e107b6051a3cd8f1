/*
 * Loads the systems of a year, optionally narrowed to one term, and maps them with
 * MedicalSystemMapper into MedicalSystem models. Both methods enqueue an asynchronous call and
 * report to a RepoCallback. A 2xx status with a body and non-null data leads to onSuccess. Any
 * other reply leads to onError with a RuntimeException naming the status code, and a network
 * failure passes its throwable unchanged. Nothing is cached, so each call hits the server again.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.MedicalSystemMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedicalSystem;
import com.cyrazo.medical.response.MedicalSystemsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * مستودع جلب أنظمة الأجهزة.
 */
public class MedicalSystemsRepo {

    /**
     * Loads all systems of a year, with no term restriction, and reports through the callback
     * asynchronously.
     */
    public void fetchSystems(Context context,
                             long yearId,
                             RepoCallback<List<MedicalSystem>> callback) {
        ApiClient.get(context).getMedicalSystems(yearId)
                .enqueue(new Callback<MedicalSystemsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalSystemsResponse> call,
                                           Response<MedicalSystemsResponse> response) {
                        // Null data in a 2xx reply is treated as failure rather than as an empty
                        // list, so callers never receive null from onSuccess here.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalSystemMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalSystemsResponse> call, Throwable t) {
                        // No wrapping here, so the callback sees the original exception type from
                        // the network layer.
                        callback.onError(t);
                    }
                });
    }

    /**
     * جلب أنظمة السنة مقيّدة بنطاق معيّن.
     */
    public void fetchSystemsByTerm(Context context,
                                   long yearId,
                                   long termId,
                                   RepoCallback<List<MedicalSystem>> callback) {
        // Response handling is the same as fetchSystems. Only the endpoint differs, taking both
        // yearId and termId.
        ApiClient.get(context).getMedicalSystemsByTerm(yearId, termId)
                .enqueue(new Callback<MedicalSystemsResponse>() {
                    @Override
                    public void onResponse(Call<MedicalSystemsResponse> call,
                                           Response<MedicalSystemsResponse> response) {
                        // Same three-part check as fetchSystems. A 2xx reply without data becomes
                        // "HTTP " plus its code.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            callback.onSuccess(MedicalSystemMapper.fromDtoList(response.body().getData()));
                        } else {
                            callback.onError(new RuntimeException("HTTP " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<MedicalSystemsResponse> call, Throwable t) {
                        // As in fetchSystems, the original throwable reaches the callback.
                        callback.onError(t);
                    }
                });
    }
}
