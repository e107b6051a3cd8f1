package com.cyrazo.medical.response;

/** الغلاف العام لكل API */
public class ApiResponse<T> {
    public T data;
    /**
     * Set on failure; data may then be null.
     */
    public ApiError error; // يظهر عند فشل التحقق أو خطأ آخر
}
