/*
 * Gson target for a JSON object with the keys id, name and code; the fields are private and have
 * only getters.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedCategoryDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("code") private String code;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCode() { return code; }
}
