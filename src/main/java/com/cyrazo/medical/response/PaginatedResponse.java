/*
 * Page-numbered list; the primitive int counters default to 0 when the JSON omits them.
 */
package com.cyrazo.medical.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaginatedResponse<T> {
    @SerializedName("data") public List<T> data;
    @SerializedName("current_page") public int currentPage;
    @SerializedName("per_page") public int perPage;
    @SerializedName("total") public int total;
}
