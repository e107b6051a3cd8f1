package com.cyrazo.medical.repo;

import com.cyrazo.medical.model.MedPageMeta;

import java.util.List;

/** رد عام للقوائم المُصفَّحة (الموارد والفيديوهات). */
public interface MedPagedCallback<T> {
    /**
     * items is never null from the repositories here, and meta is never null either, since mapMeta
     * supplies a default.
     */
    void onSuccess(List<T> items, MedPageMeta meta);
    /**
     * msg may be null when a network failure carries no message.
     */
    void onError(String msg);
}
