/*
 * Per-year system entry that Gson fills from flat JSON, including three device_ fields read from
 * top-level keys rather than a nested device object. Getters return camelCase-named values, and
 * snake_case setters let callers build or patch instances.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedicalSystemDto {
    /**
     * Missing primitive ids read as 0.
     */
    @SerializedName("id")              private long id;
    @SerializedName("year_id")         private long year_id;
    @SerializedName("med_device_id")   private long med_device_id;
    @SerializedName("display_name")    private String display_name;
    @SerializedName("image")           private String image;
    /**
     * Key active maps here; absent gives false.
     */
    @SerializedName("active")          private boolean is_active;
    /**
     * Null when missing; check before unboxing for sorting.
     */
    @SerializedName("sort_order")      private Integer sort_order;

    /**
     * Null whenever the response omits device details.
     */
    @SerializedName("device_name")     private String device_name;
    @SerializedName("device_slug")     private String device_slug;
    @SerializedName("device_image")    private String device_image;

    public long getId() { return id; }
    public long getYearId() { return year_id; }
    public long getMedDeviceId() { return med_device_id; }
    /**
     * Display name and image may differ from the device_ values; this class never falls back from
     * one to the other.
     */
    public String getDisplayName() { return display_name; }
    public String getImage() { return image; }
    public boolean getActive() { return is_active; }
    public Integer getSortOrder() { return sort_order; }

    public String getDeviceName() { return device_name; }
    public String getDeviceSlug() { return device_slug; }
    public String getDeviceImage() { return device_image; }

    // setters
    public void setId(long id) { this.id = id; }
    /**
     * Underscore setter names match the fields, not the getters.
     */
    public void setYear_id(long year_id) { this.year_id = year_id; }
    public void setMed_device_id(long med_device_id) { this.med_device_id = med_device_id; }
    public void setDisplay_name(String display_name) { this.display_name = display_name; }
    public void setImage(String image) { this.image = image; }
    public void setIs_active(boolean is_active) { this.is_active = is_active; }
    public void setSort_order(Integer sort_order) { this.sort_order = sort_order; }

    public void setDevice_name(String device_name) { this.device_name = device_name; }
    public void setDevice_slug(String device_slug) { this.device_slug = device_slug; }
    public void setDevice_image(String device_image) { this.device_image = device_image; }
}
