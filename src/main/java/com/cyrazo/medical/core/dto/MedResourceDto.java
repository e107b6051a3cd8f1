/*
 * Read-only record of a downloadable resource that Gson fills through private fields, since no
 * setters exist; the nested category, subject and topic objects are parsed in the same pass.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedResourceDto {

    /**
     * An absent id key leaves 0.
     */
    @SerializedName("id")          private int id;
    @SerializedName("title")       private String title;
    @SerializedName("description") private String description;
    @SerializedName("file_url")    private String fileUrl;
    @SerializedName("file_size")   private Long fileSize; // قد يكون null
    @SerializedName("pages")       private Integer pages; // قد يكون null
    @SerializedName("category")    private MedCategoryDto category; // قد يكون null

    // عناصر الربط (أي منها قد تكون null)
    @SerializedName("subject")     private MedRefSubjectDto subject;
    @SerializedName("topic")       private MedRefTopicDto topic;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    /**
     * Returned as sent; no URL checks or resolution against a base happen here.
     */
    public String getFileUrl() { return fileUrl; }
    public Long getFileSize() { return fileSize; }
    /**
     * Unboxing a null page count throws, so check it before arithmetic.
     */
    public Integer getPages() { return pages; }
    public MedCategoryDto getCategory() { return category; }
    public MedRefSubjectDto getSubject() { return subject; }
    public MedRefTopicDto getTopic() { return topic; }
}
