/*
 * Gson target holding only the id and title keys.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedRefTopicDto {
    @SerializedName("id") private int id;
    @SerializedName("title") private String title;

    public int getId() { return id; }
    public String getTitle() { return title; }
}
