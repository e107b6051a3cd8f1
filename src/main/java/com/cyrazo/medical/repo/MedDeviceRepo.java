/*
 * Fetches the medical device list asynchronously through ApiClient. The caller gets either
 * MedDevice models built by MedMapper or an error string, through MedListCallback.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedDeviceDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedDevice;
import com.cyrazo.medical.response.MedBaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedDeviceRepo {

    public void getDevices(Context ctx, MedListCallback<MedDevice> cb) {
        ApiClient.get(ctx).getMedDevices()
                .enqueue(new Callback<MedBaseResponse<List<MedDeviceDto>>>() {
                    @Override
                    public void onResponse(Call<MedBaseResponse<List<MedDeviceDto>>> call,
                                           Response<MedBaseResponse<List<MedDeviceDto>>> r) {
                        // Success needs a 2xx status and a body. The body's data goes through
                        // MedMapper, which turns a null data list into an empty list. Any other
                        // response reports its status, e.g. "HTTP 500".
                        if (r.isSuccessful() && r.body() != null)
                            cb.onSuccess(MedMapper.mapDevices(ctx, r.body().getData()));
                        else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(Call<MedBaseResponse<List<MedDeviceDto>>> call, Throwable t) {
                        cb.onError(t.getMessage());
                    }
                });
    }
}
