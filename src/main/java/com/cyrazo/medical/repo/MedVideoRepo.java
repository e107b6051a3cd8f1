/*
 * Fetches pages of videos from the API client, either with optional filters or by a single
 * subject, topic or doctor id, and reports them asynchronously through a MedPagedCallback. Each
 * method enqueues one Retrofit call. On a 2xx response with a body, MedMapper turns the body's
 * data into MedVideo models, using the Context, and its meta into paging info, and both go to
 * onSuccess together. Any other status, or a missing body, becomes onError with "HTTP " plus the
 * code. For example, a 204 with no body reports "HTTP 204". The class keeps no state, so calls are
 * independent and may overlap.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedVideoDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedVideo;
import com.cyrazo.medical.response.MedPaginatedResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedVideoRepo {
    /**
     * subjectId, topicId, doctorId and search may be null and go to the client unchanged, so any
     * filter can be left out; page and per are not checked.
     */
    public void getVideos(Context ctx, Integer subjectId, Integer topicId, Integer doctorId,
                          String search, int page, int per, MedPagedCallback<MedVideo> cb) {
        // The client is looked up from the Context on every request rather than stored in a field.
        ApiClient.get(ctx).getMedVideos(subjectId, topicId, doctorId, search, page, per)
                .enqueue(new Callback<MedPaginatedResponse<List<MedVideoDto>>>() {
                    @Override public void onResponse(Call<MedPaginatedResponse<List<MedVideoDto>>> call,
                                                     Response<MedPaginatedResponse<List<MedVideoDto>>> resp) {
                        // Only the body is checked for null here, not the data list inside it,
                        // which goes to MedMapper.mapVideos as it is.
                        if (resp.isSuccessful() && resp.body() != null) {
                            cb.onSuccess(MedMapper.mapVideos(ctx, resp.body().getData()), MedMapper.mapMeta(resp.body().getMeta()));
                        } else cb.onError("HTTP " + resp.code());
                    }
                    // Transport failures pass only the throwable's message, which some throwables
                    // leave null, so the callback gets a String rather than the exception.
                    @Override public void onFailure(Call<MedPaginatedResponse<List<MedVideoDto>>> call, Throwable t) { cb.onError(t.getMessage()); }
                });
    }

    /**
     * The id is a primitive int, so this filter is always sent; response handling matches
     * getVideos exactly.
     */
    public void getVideosBySubject(Context ctx, int id, int page, int per, MedPagedCallback<MedVideo> cb) {
        ApiClient.get(ctx).getMedVideosBySubject(id, page, per)
                .enqueue(new Callback<MedPaginatedResponse<List<MedVideoDto>>>() {
                    @Override public void onResponse(Call<MedPaginatedResponse<List<MedVideoDto>>> call,
                                                     Response<MedPaginatedResponse<List<MedVideoDto>>> resp) {
                        if (resp.isSuccessful() && resp.body() != null) {
                            cb.onSuccess(MedMapper.mapVideos(ctx, resp.body().getData()), MedMapper.mapMeta(resp.body().getMeta()));
                        } else cb.onError("HTTP " + resp.code());
                    }
                    @Override public void onFailure(Call<MedPaginatedResponse<List<MedVideoDto>>> call, Throwable t) { cb.onError(t.getMessage()); }
                });
    }

    /**
     * Same flow as getVideosBySubject, against the topic endpoint.
     */
    public void getVideosByTopic(Context ctx, int id, int page, int per, MedPagedCallback<MedVideo> cb) {
        ApiClient.get(ctx).getMedVideosByTopic(id, page, per)
                .enqueue(new Callback<MedPaginatedResponse<List<MedVideoDto>>>() {
                    @Override public void onResponse(Call<MedPaginatedResponse<List<MedVideoDto>>> call,
                                                     Response<MedPaginatedResponse<List<MedVideoDto>>> resp) {
                        if (resp.isSuccessful() && resp.body() != null) {
                            cb.onSuccess(MedMapper.mapVideos(ctx, resp.body().getData()), MedMapper.mapMeta(resp.body().getMeta()));
                        } else cb.onError("HTTP " + resp.code());
                    }
                    @Override public void onFailure(Call<MedPaginatedResponse<List<MedVideoDto>>> call, Throwable t) { cb.onError(t.getMessage()); }
                });
    }

    /**
     * Same flow as getVideosBySubject, against the doctor endpoint.
     */
    public void getVideosByDoctor(Context ctx, int id, int page, int per, MedPagedCallback<MedVideo> cb) {
        ApiClient.get(ctx).getMedVideosByDoctor(id, page, per)
                .enqueue(new Callback<MedPaginatedResponse<List<MedVideoDto>>>() {
                    @Override public void onResponse(Call<MedPaginatedResponse<List<MedVideoDto>>> call,
                                                     Response<MedPaginatedResponse<List<MedVideoDto>>> resp) {
                        if (resp.isSuccessful() && resp.body() != null) {
                            cb.onSuccess(MedMapper.mapVideos(ctx, resp.body().getData()), MedMapper.mapMeta(resp.body().getMeta()));
                        } else cb.onError("HTTP " + resp.code());
                    }
                    @Override public void onFailure(Call<MedPaginatedResponse<List<MedVideoDto>>> call, Throwable t) { cb.onError(t.getMessage()); }
                });
    }
}
