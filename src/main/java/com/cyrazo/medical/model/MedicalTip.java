/*
 * Read-only holder for a tip decoded from JSON by Gson. @SerializedName maps snake_case keys such
 * as short_description, youtube_url and cover_url to camelCase fields, while id, title and order
 * bind by name. There are no setters, so the fields are filled by Gson's reflection.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class MedicalTip {
    private int id;
    private String title;
    
    @SerializedName("short_description")
    private String shortDescription;
    
    @SerializedName("youtube_url")
    private String youtubeUrl;
    
    private int order;
    
    @SerializedName("cover_url")
    private String coverUrl;
    
    /**
     * The creation time is kept as the raw JSON string; nothing here parses it.
     */
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public int getOrder() {
        return order;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
