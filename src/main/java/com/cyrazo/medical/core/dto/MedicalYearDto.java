package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

/**
 * MedicalYearDto
 *
 * Fields are annotated with {@code @SerializedName} to map JSON response keys to
 * their corresponding Java names. The {@code image_url} field is kept as
 * provided by the backend. Boolean fields are accessed via their getters.
 */
public class MedicalYearDto {
    /**
     * Primitive fields stay 0 or false when their key is missing from the JSON; only sort_order
     * and imageUrl can remain null.
     */
    @SerializedName("id") private long id;
    @SerializedName("major_id") private long major_id;
    /** Numeric identifier for the year. Mapped from {@code year_number}. */
    @SerializedName("year_number") private int year_number;
    /** Active flag; serialized as {@code active}. */
    @SerializedName("active") private boolean is_active;
    /** Sorting order used by backend. */
    @SerializedName("sort_order") private Integer sort_order;
    /** URL to an image representing this academic year. */
    @SerializedName("image_url") private String imageUrl;

    public long getId() {
        return id;
    }

    public long getMajorId() {
        return major_id;
    }

    public int getYearNumber() {
        return year_number;
    }

    public boolean getActive() {
        return is_active;
    }

    /**
     * Null when sort_order is absent or null in the response; the mappers turn that into 0.
     */
    public Integer getSortOrder() {
        return sort_order;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    // Gson uses field reflection for deserialization.
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Setters keep the field-style names while getters use camelCase; renaming either side leaves
     * the JSON mapping unchanged.
     */
    public void setMajor_id(long major_id) {
        this.major_id = major_id;
    }

    public void setYear_number(int year_number) {
        this.year_number = year_number;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setSort_order(Integer sort_order) {
        this.sort_order = sort_order;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
