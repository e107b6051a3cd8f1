package com.cyrazo.medical.repo;

/** نتيجة غير متزامنة: البيانات عند النجاح، ورسالة عربية عند الفشل. */
public interface ApiCallback<T> {
    void onSuccess(T data);
    void onError(String message);
}
