/*
 * Generic envelope pairing a typed data payload with a status string.
 */
package com.cyrazo.medical.response;

import com.google.gson.annotations.SerializedName;

public class ComplaintResponse<T> {
    @SerializedName("data")   public T data;
    @SerializedName("status") public String status;
}
