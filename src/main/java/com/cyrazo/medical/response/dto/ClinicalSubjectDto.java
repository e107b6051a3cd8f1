/*
 * Gson model of one clinical subject read from JSON; int fields stay 0 and strings stay null when
 * their key is absent.
 */
package com.cyrazo.medical.response.dto;

import com.google.gson.annotations.SerializedName;

public class ClinicalSubjectDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("image") private String image;
    @SerializedName("order") private int order;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public int getOrder() { return order; }
}
