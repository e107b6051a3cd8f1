/*
 * Gson model of a content assistant with a photo URL and free-text university, college and major
 * labels; every field is private and read through a getter, with no setters.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class ContentAssistant {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("university_text")
    private String universityText;

    @SerializedName("college_text")
    private String collegeText;

    @SerializedName("major_text")
    private String majorText;

    /**
     * Primitive, so a missing sort_order reads as 0.
     */
    @SerializedName("sort_order")
    private int sortOrder;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPhotoUrl() { return photoUrl; }
    public String getUniversityText() { return universityText; }
    public String getCollegeText() { return collegeText; }
    public String getMajorText() { return majorText; }
    public int getSortOrder() { return sortOrder; }
}
