/*
 * Pagination info read from JSON, where each number passes through NumberOrArrayAdapter, and whose
 * getters replace absent values with defaults.
 */
package com.cyrazo.medical.model;

import com.cyrazo.medical.core.json.NumberOrArrayAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class MedPageMeta {

    @JsonAdapter(NumberOrArrayAdapter.class)
    @SerializedName("current_page") private final Integer currentPage;

    @JsonAdapter(NumberOrArrayAdapter.class)
    @SerializedName("per_page") private final Integer perPage;

    @JsonAdapter(NumberOrArrayAdapter.class)
    @SerializedName("total") private final Integer total;

    @JsonAdapter(NumberOrArrayAdapter.class)
    @SerializedName("last_page") private final Integer lastPage;

    /**
     * Fields are boxed but this constructor takes ints, so objects built in code never hold null.
     */
    public MedPageMeta(int currentPage, int perPage, int total, int lastPage) {
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
        this.lastPage = lastPage;
    }

    /**
     * Fallbacks apply only to null fields: page 1, 20 per page, total 0, last page 1; e.g. JSON
     * holding just total 45 yields 1, 20, 45 and 1.
     */
    public int getCurrentPage(){ return currentPage != null ? currentPage : 1; }
    public int getPerPage(){ return perPage != null ? perPage : 20; }
    public int getTotal(){ return total != null ? total : 0; }
    public int getLastPage(){ return lastPage != null ? lastPage : 1; }
}
