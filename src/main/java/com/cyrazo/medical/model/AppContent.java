/*
 * Holds one app-content entry as Gson reads it from JSON: id, title, description, and an image URL
 * taken from the image_url key.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

/** عنصر من محتوى التطبيق. */
public class AppContent {
    private int id;
    private String title;
    private String description;
    @SerializedName("image_url")
    private String imageUrl;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
}
