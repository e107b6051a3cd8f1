/*
 * Immutable topic value holding an id, title, slug and a doctor id, all fixed by the constructor.
 */
package com.cyrazo.medical.model;

public class MedTopic {
    private final int id;
    private final String title;
    private final String slug;

    // قد يكون null
    private final Integer doctorId;

    /**
     * No argument is validated; title and slug are stored as given, null included.
     */
    public MedTopic(int id, String title, String slug, Integer doctorId) {
        this.id = id;
        this.title = title;
        this.slug = slug;
        this.doctorId = doctorId;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getSlug() { return slug; }
    public Integer getDoctorId() { return doctorId; }
}
