/*
 * Gson target holding only the id and name keys.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedRefDoctorDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
