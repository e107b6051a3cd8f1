/*
 * Gson target for id, title, slug and doctor_id; doctor_id maps to a boxed Integer, so an absent
 * or null value stays null instead of becoming 0.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedTopicDto {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;
    @SerializedName("slug") private String slug;
    @SerializedName("doctor_id") private Integer doctorId;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getSlug() { return slug; }
    public Integer getDoctorId() { return doctorId; }
}
