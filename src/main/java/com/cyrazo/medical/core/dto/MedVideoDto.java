/*
 * Video entry filled by Gson from private fields with no setters; the publish time stays an
 * unparsed string.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedVideoDto {

    /**
     * An absent id reads 0.
     */
    @SerializedName("id")          private int id;
    @SerializedName("title")       private String title;
    @SerializedName("thumbnail")   private String thumbnail;
    /**
     * Full link text as sent; no video id is extracted here.
     */
    @SerializedName("youtube_url") private String youtubeUrl;
    @SerializedName("published_at")private String publishedAt;

    @SerializedName("doctor")      private MedRefDoctorDto doctor; // قد يكون null
    /**
     * Like doctor, these stay null when the key is absent.
     */
    @SerializedName("subject")     private MedRefSubjectDto subject;
    @SerializedName("topic")       private MedRefTopicDto topic;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public String getYoutubeUrl() { return youtubeUrl; }
    public String getPublishedAt() { return publishedAt; }
    public MedRefDoctorDto getDoctor() { return doctor; }
    public MedRefSubjectDto getSubject() { return subject; }
    public MedRefTopicDto getTopic() { return topic; }
}
