/*
 * Immutable video value pairing a title, thumbnail and YouTube link with doctor, subject and topic
 * references. Every field is final and set once in the constructor, and only getters follow.
 */
package com.cyrazo.medical.model;

public class MedVideo {

    private final int id;
    private final String title;
    private final String thumbnailUrl;
    private final String youtubeUrl;
    /**
     * Publication time is kept as a string and never parsed here.
     */
    private final String publishedAt;

    // Doctor (مسموح يصير null)
    private final Integer doctorId;
    private final String doctorName;

    // Subject / Topic
    private final Integer subjectId;
    private final String subjectName;

    private final Integer topicId;
    private final String topicTitle;

    /**
     * Eleven positional arguments, seven of them Strings; their order must match the parameter
     * list, since a swapped pair of Strings still compiles.
     */
    public MedVideo(int id,
                    String title,
                    String thumbnailUrl,
                    String youtubeUrl,
                    String publishedAt,
                    Integer doctorId,
                    String doctorName,
                    Integer subjectId,
                    String subjectName,
                    Integer topicId,
                    String topicTitle) {
        this.id = id;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.youtubeUrl = youtubeUrl;
        this.publishedAt = publishedAt;

        this.doctorId = doctorId;
        this.doctorName = doctorName;

        this.subjectId = subjectId;
        this.subjectName = subjectName;

        this.topicId = topicId;
        this.topicTitle = topicTitle;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getYoutubeUrl() { return youtubeUrl; }
    public String getPublishedAt() { return publishedAt; }

    public Integer getDoctorId() { return doctorId; }
    public String getDoctorName() { return doctorName; }

    public Integer getSubjectId() { return subjectId; }
    public String getSubjectName() { return subjectName; }

    public Integer getTopicId() { return topicId; }
    public String getTopicTitle() { return topicTitle; }
}
