/*
 * Gson model of a video entry; @SerializedName maps snake_case keys such as youtube_url to
 * camelCase fields, and with only getters and no setters, the fields are filled through Gson.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class ActivityVideo {
    private int id;
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("youtube_url")
    private String youtubeUrl;
    @SerializedName("cover_image")
    private String coverImage;
    private int order;

    public int getId(){return id;}
    public String getTitle(){return title;}
    public String getShortDescription(){return shortDescription;}
    public String getYoutubeUrl(){return youtubeUrl;}
    public String getCoverImage(){return coverImage;}
    public int getOrder(){return order;}
}
