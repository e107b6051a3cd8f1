/*
 * Generic list envelope whose meta gives the total, the count and a cursor, and whose links gives
 * the address of the next page.
 */
package com.cyrazo.medical.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** استجابة قائمة */
public class ListResponse<T> {
    @SerializedName("data")  public List<T> data;
    @SerializedName("meta")  public Meta meta;
    @SerializedName("links") public Links links;

    public static class Meta {
        @SerializedName("total") public Integer total;
        @SerializedName("count") public Integer count;
        /**
         * String cursor for the following page; the Integer counts above stay null when the server
         * omits them.
         */
        @SerializedName("next_cursor") public String next_cursor;
    }
    public static class Links {
        @SerializedName("next") public String next;
    }
}
