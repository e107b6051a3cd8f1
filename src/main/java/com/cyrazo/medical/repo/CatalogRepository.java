package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.ContentDto;
import com.cyrazo.medical.core.mapper.ContentMapper;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.core.network.ApiService;
import com.cyrazo.medical.model.ContentItem;
import com.cyrazo.medical.model.Material;
import com.cyrazo.medical.response.ApiResponse;
import com.cyrazo.medical.response.AssetResponse;
import com.cyrazo.medical.response.ListResponse;

import java.util.List;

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
        enqueue(api.materials(limit, cursor), cb);
    }

    public void getMaterial(long id, ApiCallback<Material> cb) {
        enqueue(api.material(id), new ApiCallback<ApiResponse<Material>>() {
            @Override public void onSuccess(ApiResponse<Material> res) { cb.onSuccess(res.data); }
            @Override public void onError(String message) { cb.onError(message); }
        });
    }

    /** A null type or material id leaves that filter out. */
    public void listContents(String type, Long materialId, ApiCallback<List<ContentItem>> cb) {
        enqueue(api.contents(type, materialId), new ApiCallback<ListResponse<ContentDto>>() {
            @Override public void onSuccess(ListResponse<ContentDto> res) { cb.onSuccess(ContentMapper.fromDtoList(res.data)); }
            @Override public void onError(String message) { cb.onError(message); }
        });
    }

    /** A null category or material id leaves that filter out. */
    public void listAssets(String category, Long materialId, ApiCallback<List<AssetResponse>> cb) {
        enqueue(api.assets(category, materialId), new ApiCallback<ListResponse<AssetResponse>>() {
            @Override public void onSuccess(ListResponse<AssetResponse> res) { cb.onSuccess(res.data); }
            @Override public void onError(String message) { cb.onError(message); }
        });
    }

    private static <T> void enqueue(Call<T> call, ApiCallback<T> cb) {
        call.enqueue(new Callback<T>() {
            @Override public void onResponse(Call<T> c, Response<T> r) {
                if (r.isSuccessful() && r.body() != null) cb.onSuccess(r.body());
                else cb.onError(readableError(r.code()));
            }
            @Override public void onFailure(Call<T> c, Throwable t) {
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
