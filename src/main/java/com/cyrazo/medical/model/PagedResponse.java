/*
 * Generic page wrapper: data holds items of type T, and meta and links carry a cursor and a
 * next-link for further pages. count and total may be null.
 */
package com.cyrazo.medical.model;

import java.util.List;

public class PagedResponse<T> {
    public List<T> data;
    public Meta meta;
    public Links links;

    public static class Meta {
        public String next_cursor;
        public Integer count;
        public Integer total;
    }

    public static class Links {
        public String next;
    }
}
