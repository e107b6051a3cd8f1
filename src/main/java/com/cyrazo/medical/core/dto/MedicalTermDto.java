/*
 * Term within a year as Gson parses it; unlike the other fields, the image field is camelCase and
 * bound to image_url by its annotation.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedicalTermDto {
    @SerializedName("id")          private long id;
    @SerializedName("year_id")     private long year_id;
    /**
     * An absent term number reads 0, not null.
     */
    @SerializedName("term_number") private int term_number;
    @SerializedName("active")      private boolean is_active;
    /**
     * Null when missing; unboxing unchecked throws NullPointerException.
     */
    @SerializedName("sort_order")  private Integer sort_order;

    @SerializedName("image_url")
    private String imageUrl;

    public long getId() { return id; }
    public long getYearId() { return year_id; }
    public int getTermNumber() { return term_number; }
    public boolean getActive() { return is_active; }
    public Integer getSortOrder() { return sort_order; }
    public String getImageUrl() { return imageUrl; }

    public void setId(long id) { this.id = id; }
    public void setYear_id(long year_id) { this.year_id = year_id; }
    public void setTerm_number(int term_number) { this.term_number = term_number; }
    public void setIs_active(boolean is_active) { this.is_active = is_active; }
    public void setSort_order(Integer sort_order) { this.sort_order = sort_order; }
    /**
     * Named to match getImageUrl, while the year, term, flag and order setters keep underscores.
     */
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
