/*
 * Loads the feed one page at a time. The constructor takes an ApiService from ApiClient, and
 * list() queues an asynchronous meFeed request. It reports either the parsed page or a message
 * through the ApiCallback it was given.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.FeedItem;
import com.cyrazo.medical.model.PagedResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * يجلب الخلاصة عبر ApiService.meFeed().
 */
public class FeedRepository {

    private final ApiService api;

    public FeedRepository(Context c) {
        this.api = ApiClient.get(c);
    }

    /** page أو cursor. */
    public void list(Integer page, String cursor,
                     ApiCallback<PagedResponse<FeedItem>> cb) {
        // Both page and cursor go to meFeed as given. The request runs asynchronously, so list()
        // returns before either callback runs.
        api.meFeed(page, cursor).enqueue(new Callback<PagedResponse<FeedItem>>() {
            @Override
            public void onResponse(Call<PagedResponse<FeedItem>> call,
                                   Response<PagedResponse<FeedItem>> r) {
                // Only a 2xx response with a body counts as success. A 204 or any error status
                // ends in onError with a fixed message.
                if (r.isSuccessful() && r.body() != null) cb.onSuccess(r.body());
                else cb.onError("تعذّر تحميل الخلاصة");
            }
            @Override
            public void onFailure(Call<PagedResponse<FeedItem>> call, Throwable t) {
                // Network and conversion failures arrive here. A null throwable message is
                // replaced by a fixed fallback, so onError never receives null.
                cb.onError(t.getMessage() != null ? t.getMessage() : "فشل الشبكة");
            }
        });
    }
}
