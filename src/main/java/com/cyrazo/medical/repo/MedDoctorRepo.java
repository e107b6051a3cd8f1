/*
 * Loads doctors, either all of them or those linked to one subject id, through two asynchronous
 * requests that handle outcomes the same way. A 2xx response with a body is mapped by
 * MedMapper.mapDoctors, which makes avatar paths absolute. Anything else becomes an error string
 * on MedListCallback.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedDoctorDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedDoctor;
import com.cyrazo.medical.response.MedBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedDoctorRepo {

    public void getDoctors(Context ctx, MedListCallback<MedDoctor> cb) {
        ApiClient.get(ctx).getMedDoctors()
                .enqueue(new Callback<MedBaseResponse<List<MedDoctorDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedDoctorDto>>> call,
                                           Response<MedBaseResponse<List<MedDoctorDto>>> r) {
                        // A non-2xx status or a missing body becomes "HTTP " plus the status code,
                        // e.g. "HTTP 404".
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapDoctors(ctx, r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedDoctorDto>>> call, Throwable t) {
                        // The throwable's message is forwarded unchanged, so onError may receive
                        // null here.
                        cb.onError(t.getMessage());
                    }
                });
    }

    /**
     * Handles the response the same way as getDoctors. Only the endpoint differs, and it receives
     * subjectId as its argument.
     */
    public void getDoctorsBySubject(Context ctx, int subjectId, MedListCallback<MedDoctor> cb) {
        ApiClient.get(ctx).getMedDoctorsBySubject(subjectId)
                .enqueue(new Callback<MedBaseResponse<List<MedDoctorDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedDoctorDto>>> call,
                                           Response<MedBaseResponse<List<MedDoctorDto>>> r) {
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapDoctors(ctx, r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedDoctorDto>>> call, Throwable t) {
                        cb.onError(t.getMessage());
                    }
                });
    }
}
