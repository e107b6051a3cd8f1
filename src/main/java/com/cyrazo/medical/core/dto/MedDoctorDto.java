/*
 * Gson target for the keys id, name, slug, bio and avatar; the private fields have only getters,
 * and an absent key leaves 0 or null.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedDoctorDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("slug") private String slug;
    @SerializedName("bio") private String bio;
    @SerializedName("avatar") private String avatar;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getSlug() { return slug; }
    public String getBio() { return bio; }
    public String getAvatar() { return avatar; }
}
