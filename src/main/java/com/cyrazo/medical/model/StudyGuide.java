/*
 * A study guide read by Gson, with id, title, description, and a YouTube link from the JSON key
 * youtube_url. Its fields have getters only.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class StudyGuide {
    private int id;
    private String title;
    private String description;
    @SerializedName("youtube_url")
    private String youtubeUrl;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getYoutubeUrl() { return youtubeUrl; }
}
