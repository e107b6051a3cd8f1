/*
 * Loads paged lists of medical resources in three ways: with optional filters, by subject, or by
 * topic. Each method queues an asynchronous request through ApiClient. On a 2xx response with a
 * body, MedMapper turns the data into MedResource models with absolute file URLs and turns the
 * meta block into MedPageMeta. Both are then handed to MedPagedCallback in one call. Any other
 * outcome yields a single error string.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedResourceDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedResource;
import com.cyrazo.medical.response.MedPaginatedResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedResourceRepo {

    /**
     * جلب موارد مُصفَّحة مع فلاتر قد تكون null.
     */
    public void getResources(Context ctx, Integer subjectId, Integer topicId, String category,
                             String sort, int page, int perPage,
                             MedPagedCallback<MedResource> cb) {
        // subjectId, topicId, category and sort are passed to the endpoint as given, null
        // included, together with page and perPage. The argument order matches getMedResources.
        ApiClient.get(ctx).getMedResources(subjectId, topicId, category, sort, page, perPage)
                .enqueue(new Callback<MedPaginatedResponse<List<MedResourceDto>>>() {
                    @Override
                    public void onResponse(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call,
                            Response<MedPaginatedResponse<List<MedResourceDto>>> r) {
                        if (r.isSuccessful() && r.body() != null) {
                            // Items and paging meta arrive together. mapMeta always returns a new
                            // MedPageMeta, so callers receive non-null meta even when the body has
                            // no meta block.
                            cb.onSuccess(MedMapper.mapResources(ctx, r.body().getData()),
                                    MedMapper.mapMeta(r.body().getMeta()));
                        } else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call, Throwable t) {
                        // The failure message is forwarded without a fallback and can be null.
                        cb.onError(t.getMessage());
                    }
                });
    }

    public void getResourcesBySubject(Context ctx, int subjectId, String sort, int page, int perPage,
                                      MedPagedCallback<MedResource> cb) {
        // The endpoint takes sort last, after page and perPage, unlike this method's own parameter
        // order. The arguments are reordered here and must stay that way.
        ApiClient.get(ctx).getMedResourcesBySubject(subjectId, page, perPage, sort)
                .enqueue(new Callback<MedPaginatedResponse<List<MedResourceDto>>>() {
                    @Override
                    public void onResponse(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call,
                            Response<MedPaginatedResponse<List<MedResourceDto>>> r) {
                        if (r.isSuccessful() && r.body() != null) {
                            cb.onSuccess(MedMapper.mapResources(ctx, r.body().getData()),
                                    MedMapper.mapMeta(r.body().getMeta()));
                        } else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call, Throwable t) {
                        cb.onError(t.getMessage());
                    }
                });
    }

    public void getResourcesByTopic(Context ctx, int topicId, String sort, int page, int perPage,
                                    MedPagedCallback<MedResource> cb) {
        // Uses the same reordering as getResourcesBySubject: sort moves to the end to match
        // getMedResourcesByTopic.
        ApiClient.get(ctx).getMedResourcesByTopic(topicId, page, perPage, sort)
                .enqueue(new Callback<MedPaginatedResponse<List<MedResourceDto>>>() {
                    @Override
                    public void onResponse(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call,
                            Response<MedPaginatedResponse<List<MedResourceDto>>> r) {
                        if (r.isSuccessful() && r.body() != null) {
                            // Success and error handling is written out identically in all three
                            // methods, so a change to it has to be repeated in each.
                            cb.onSuccess(MedMapper.mapResources(ctx, r.body().getData()),
                                    MedMapper.mapMeta(r.body().getMeta()));
                        } else cb.onError("HTTP " + r.code());
                    }
                    @Override
                    public void onFailure(
                            Call<MedPaginatedResponse<List<MedResourceDto>>> call, Throwable t) {
                        cb.onError(t.getMessage());
                    }
                });
    }
}
