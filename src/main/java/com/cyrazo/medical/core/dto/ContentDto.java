/*
 * Gson maps one content JSON object onto these private fields by key, and callers read them back
 * through getters or fill an instance by hand with setters. Getters use camelCase names while most
 * setters keep the snake_case field names, so pairs such as getSourceUrl and setSource_url do not
 * match as bean properties. Boxed ids and numbers stay null when a key is missing or null;
 * primitive fields fall back to 0 or false.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class ContentDto {
    /**
     * A missing id leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id") private long id;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("type") private String type;
    @SerializedName("source_url") private String source_url;
    @SerializedName("file_url") private String file_url;
    /**
     * The four scope ids are boxed, so null means the key was absent or null rather than id 0.
     */
    @SerializedName("university_id") private Long university_id;
    @SerializedName("branch_id") private Long branch_id;
    @SerializedName("college_id") private Long college_id;
    @SerializedName("major_id") private Long major_id;
    @SerializedName("status") private String status;
    /**
     * The JSON key is active, not is_active; an absent key reads as false.
     */
    @SerializedName("active") private boolean is_active;
    @SerializedName("published_at") private String published_at;
    @SerializedName("version") private Integer version;
    @SerializedName("sort_order") private Integer sort_order;
    /**
     * Same pattern: key primary fills is_primary, defaulting to false.
     */
    @SerializedName("primary") private boolean is_primary;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    /**
     * Returns the raw string; ContentType.from gives the enum value, or null when the text matches
     * no constant exactly.
     */
    public String getType() { return type; }
    public String getSourceUrl() { return source_url; }
    public String getFileUrl() { return file_url; }
    public Long getUniversityId() { return university_id; }
    public Long getBranchId() { return branch_id; }
    public Long getCollegeId() { return college_id; }
    public Long getMajorId() { return major_id; }
    public String getStatus() { return status; }
    public boolean getActive() { return is_active; }
    public String getPublishedAt() { return published_at; }
    public Integer getVersion() { return version; }
    /**
     * May be null; unboxing it for sorting without a check throws NullPointerException.
     */
    public Integer getSortOrder() { return sort_order; }
    public boolean getPrimary() { return is_primary; }

    public void setId(long id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setType(String type) { this.type = type; }
    public void setSource_url(String source_url) { this.source_url = source_url; }
    public void setFile_url(String file_url) { this.file_url = file_url; }
    public void setUniversity_id(Long university_id) { this.university_id = university_id; }
    public void setBranch_id(Long branch_id) { this.branch_id = branch_id; }
    public void setCollege_id(Long college_id) { this.college_id = college_id; }
    public void setMajor_id(Long major_id) { this.major_id = major_id; }
    public void setStatus(String status) { this.status = status; }
    public void setIs_active(boolean is_active) { this.is_active = is_active; }
    public void setPublished_at(String published_at) { this.published_at = published_at; }
    public void setVersion(Integer version) { this.version = version; }
    public void setSort_order(Integer sort_order) { this.sort_order = sort_order; }
    public void setIs_primary(boolean is_primary) { this.is_primary = is_primary; }
}
