/*
 * Immutable value for one file resource: all fields are final, set once by the eleven-argument
 * constructor and exposed through getters with no setters. The id is a primitive int, while size,
 * page count, subject id and topic id are boxed and may be null.
 */
package com.cyrazo.medical.model;

public class MedResource {
    private final int id;
    private final String title;
    private final String description;

    private final String fileUrl;
    /**
     * fileSize is a boxed Long; getFileSize may return null, so unboxing it directly can throw.
     */
    private final Long fileSize;
    private final Integer pages;

    private final MedCategory category;

    private final Integer subjectId;
    private final String subjectName;

    private final Integer topicId;
    private final String topicTitle;

    /**
     * Arguments are stored as given with no checks; several are adjacent Strings, so mixing up
     * their order still compiles.
     */
    public MedResource(int id,
                       String title,
                       String description,
                       String fileUrl,
                       Long fileSize,
                       Integer pages,
                       MedCategory category,
                       Integer subjectId,
                       String subjectName,
                       Integer topicId,
                       String topicTitle) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.fileUrl = fileUrl;
        this.fileSize = fileSize;
        this.pages = pages;
        this.category = category;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.topicId = topicId;
        this.topicTitle = topicTitle;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }

    public String getFileUrl() { return fileUrl; }
    public Long getFileSize() { return fileSize; }
    public Integer getPages() { return pages; }

    public MedCategory getCategory() { return category; }

    public Integer getSubjectId() { return subjectId; }
    public String getSubjectName() { return subjectName; }

    public Integer getTopicId() { return topicId; }
    public String getTopicTitle() { return topicTitle; }
}
