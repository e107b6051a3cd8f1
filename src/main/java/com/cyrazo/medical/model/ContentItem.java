/*
 * Holds one content entry (a file, link or video) with its scope ids for university, branch,
 * college and major, its publishing state and its ordering, all set through setters. Only the
 * title and a derived display URL are read back. getDisplayUrl uses the type to choose between the
 * source URL and the file path.
 */
package com.cyrazo.medical.model;

import com.cyrazo.medical.core.dto.ContentType;
import com.cyrazo.medical.core.network.ApiClient;

/** محتوى (ملف / رابط / فيديو) كما يبنيه ContentMapper من ContentDto. */
public class ContentItem {
    private long id;
    private String title;
    private String description;
    private String type;
    private String sourceUrl;
    private String filePath;
    private Long universityId;
    private Long branchId;
    private Long collegeId;
    private Long majorId;
    private String status;
    private boolean active;
    private String publishedAt;
    private int version;
    private Integer sortOrder;
    private boolean primary;

    public String getTitle() { return title; }

    /**
     * The URL to open or download: for a file its path made absolute; for a link or a video its
     * source URL; whichever exists when only one does.
     */
    public String getDisplayUrl() {
        // A value that is null, empty or only whitespace counts as absent, so "  " is treated the
        // same as null.
        boolean hasSource = sourceUrl != null && !sourceUrl.trim().isEmpty();
        boolean hasFile = filePath != null && !filePath.trim().isEmpty();
        // The source URL wins unless the type resolves to ContentType.file and a file path also
        // exists. For example, a video with both values set gives sourceUrl, while a file with
        // both set falls through to the file path.
        if (hasSource && !(hasFile && ContentType.from(type) == ContentType.file)) return sourceUrl;
        // Reached when there is no source URL, or for a file that has a path. The path goes
        // through ApiClient.toAbsoluteFileUrl, and when neither value exists, filePath is passed
        // on as it is, null or blank.
        return ApiClient.toAbsoluteFileUrl(filePath);
    }

    public void setId(long id) { this.id = id; }
    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setType(String type) { this.type = type; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl = sourceUrl; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setUniversityId(Long universityId) { this.universityId = universityId; }
    public void setBranchId(Long branchId) { this.branchId = branchId; }
    public void setCollegeId(Long collegeId) { this.collegeId = collegeId; }
    public void setMajorId(Long majorId) { this.majorId = majorId; }
    public void setStatus(String status) { this.status = status; }
    public void setActive(boolean active) { this.active = active; }
    public void setPublishedAt(String publishedAt) { this.publishedAt = publishedAt; }
    public void setVersion(int version) { this.version = version; }
    public void setSortOrder(Integer sortOrder) { this.sortOrder = sortOrder; }
    public void setPrimary(boolean primary) { this.primary = primary; }
}
