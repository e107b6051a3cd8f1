package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.mapper.ContentMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.ContentItem;
import com.cyrazo.medical.model.Material;
import com.cyrazo.medical.response.AssetResponse;
import com.cyrazo.medical.response.ListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** مستودع المواد والمحتويات والملفات (materials / contents / assets). */
public class CatalogRepository {

    public interface ApiCallback<T> {
        void onSuccess(T data);
        void onError(String message);
    }

    private final ApiService api;

    public CatalogRepository(Context ctx) {
        this.api = ApiClient.get(ctx.getApplicationContext());
    }

    /** Cursor paging: a null cursor asks for the first page. */
    public void listMaterials(int limit, String cursor, ApiCallback<ListResponse<Material>> cb) {
        enqueue(api.materials(limit, cursor), r -> r, cb);
    }

    public void getMaterial(long id, ApiCallback<Material> cb) {
        enqueue(api.material(id), r -> r.data, cb);
    }

    /** A null type or material id leaves that filter out; every page arrives in one list. */
    public void listContents(String type, Long materialId, ApiCallback<List<ContentItem>> cb) {
        allPages(cursor -> api.contents(type, materialId, cursor), null, new ArrayList<>(),
                ContentMapper::fromDtoList, cb);
    }

    /** A null category or material id leaves that filter out; every page arrives in one list. */
    public void listAssets(String category, Long materialId, ApiCallback<List<AssetResponse>> cb) {
        allPages(cursor -> api.assets(category, materialId, cursor), null, new ArrayList<>(), all -> all, cb);
    }

    /** Follows meta.next_cursor to the last page, then hands all the items through pick to cb. */
    private static <D, T> void allPages(Function<String, Call<ListResponse<D>>> page, String cursor,
                                        List<D> all, Function<List<D>, T> pick, ApiCallback<T> cb) {
        enqueue(page.apply(cursor), r -> r, new ApiCallback<ListResponse<D>>() {
            @Override public void onSuccess(ListResponse<D> r) {
                if (r.data != null) all.addAll(r.data);
                String next = r.meta != null ? r.meta.next_cursor : null;
                if (next == null) cb.onSuccess(pick.apply(all));
                else allPages(page, next, all, pick, cb);
            }
            @Override public void onError(String message) {
                cb.onError(message);
            }
        });
    }

    /** A 2xx with a body goes through pick to onSuccess, anything else to onError. */
    private static <R, T> void enqueue(Call<R> call, Function<R, T> pick, ApiCallback<T> cb) {
        call.enqueue(new Callback<R>() {
            @Override public void onResponse(Call<R> c, Response<R> r) {
                if (r.isSuccessful() && r.body() != null) cb.onSuccess(pick.apply(r.body()));
                else cb.onError(readableError(r.code()));
            }
            @Override public void onFailure(Call<R> c, Throwable t) {
                cb.onError("تعذر الاتصال");
            }
        });
    }

    private static String readableError(int code) {
        if (code == 401) return "انتهت الجلسة";
        if (code == 404) return "غير موجود";
        return "فشل (" + code + ")";
    }
}
