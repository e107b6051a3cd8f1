/*
 * Gson target for the keys id, name, slug and image; a key missing from the JSON leaves its field
 * at 0 or null.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedDeviceDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("slug") private String slug;
    @SerializedName("image") private String image;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getSlug() { return slug; }
    public String getImage() { return image; }
}
