/*
 * Fetches banners asynchronously through the shared API service and hands the caller a cleaned
 * list through CallbackList. On a successful response, a banner with no action gets its target URL
 * copied into the action fields. A banner is kept only if its status and validity window allow it,
 * and the kept banners are sorted by sort_order before onSuccess. HTTP and network failures go to
 * onError as a message string.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.Banner;
import com.cyrazo.medical.response.ListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannersRepository {

    /**
     * Exactly one of these two methods is called for each list() call, once the request completes.
     */
    public interface CallbackList {
        void onSuccess(List<Banner> list);
        void onError(String msg);
    }

    private final ApiService api;

    public BannersRepository(Context ctx) {
        api = ApiClient.get(ctx);
    }

    /**
     * يجلب البنرات ويُطبّق فلترة محلية:
     * - status = open (إن كان الحقل موجودًا)
     * - الوقت الحالي ضمن valid_from / valid_until (إن كانت الحقول موجودة)
     * ثم يرتّبها حسب sort_order.
     */
    public void list(Integer limit, CallbackList cb) {
        api.banners(limit).enqueue(new Callback<ListResponse<Banner>>() {
            @Override
            public void onResponse(Call<ListResponse<Banner>> call, Response<ListResponse<Banner>> resp) {
                if (resp.isSuccessful() && resp.body() != null) {
                    // A missing data array is treated as empty, so the caller receives an empty
                    // list rather than an error.
                    List<Banner> raw = resp.body().data != null ? resp.body().data : new ArrayList<>();

                    // فلترة محلية إضافية
                    List<Banner> filtered = new ArrayList<>();
                    long now = System.currentTimeMillis();

                    // The pattern ends in X, so timestamps need an offset such as Z or +03. A
                    // formatter is made per response so that no SimpleDateFormat, which is not
                    // thread-safe, is shared across calls.
                    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
                    iso.setLenient(true);

                    for (Banner b : raw) {
                        // target_url → action_*
                        if (b.action_type == null && b.target_url != null && !b.target_url.trim().isEmpty()) {
                            b.action_type = "url";
                            b.action_url  = b.target_url;
                        }

                        // status
                        boolean okStatus = (b.status == null) || "open".equalsIgnoreCase(b.status);

                        // validity window
                        boolean okWindow = true;
                        // Each bound is checked only when present. A banner is dropped only if now
                        // is before valid_from or after valid_until, so a time exactly on either
                        // bound still passes.
                        try {
                            if (b.valid_from != null && !b.valid_from.isEmpty()) {
                                Date from = iso.parse(b.valid_from);
                                if (from != null && now < from.getTime()) okWindow = false;
                            }
                            if (okWindow && b.valid_until != null && !b.valid_until.isEmpty()) {
                                Date until = iso.parse(b.valid_until);
                                if (until != null && now > until.getTime()) okWindow = false;
                            }
                        } catch (Exception ignored) { /* لو فشل التحليل يبقى البنر مقبولًا */ }

                        // A null status passes, as does open in any letter case.
                        if (okStatus && okWindow) filtered.add(b);
                    }

                    // ترتيب: sort_order تصاعدي إن وُجد
                    Collections.sort(filtered, (x, y) -> {
                        // A missing sort_order maps to Integer.MAX_VALUE so those banners go last;
                        // orders 3, null, 1 come out as 1, 3, null, and because Collections.sort
                        // is stable, ties keep server order.
                        int sx = x.sort_order != null ? x.sort_order : Integer.MAX_VALUE;
                        int sy = y.sort_order != null ? y.sort_order : Integer.MAX_VALUE;
                        return Integer.valueOf(sx).compareTo(sy);
                    });

                    cb.onSuccess(filtered);
                } else {
                    // The HTTP status is not passed on, so every unsuccessful or bodiless response
                    // gives the same message.
                    cb.onError("فشل جلب البانرات");
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Banner>> call, Throwable t) {
                // Transport errors pass their own message, falling back to a generic network
                // message when it is null.
                cb.onError(t.getMessage() != null ? t.getMessage() : "خطأ شبكة");
            }
        });
    }
}
