/*
 * Holds one app feature as Gson reads it: id, title, and an image URL mapped from the JSON key
 * image_url.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

/** ميزة قادمة في التطبيق. */
public class AppFeature {
    private int id;
    private String title;
    @SerializedName("image_url")
    private String imageUrl;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
}
