/*
 * Error body parsed by Gson: a status string and a message, both null when absent.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiErrorDto implements Serializable {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
}
