/*
 * Describes where an item is visible: an optional scope of university, college and major ids, the
 * allowed sources, and a university-link flag.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class Visibility {
    public Scope scope;

    @SerializedName("allowed_sources")
    public String[] allowedSources;

    @SerializedName("linked_to_university")
    public boolean linkedToUniversity;

    /**
     * The ids are Long rather than long, so a missing level stays null instead of becoming 0.
     */
    public static class Scope {
        @SerializedName("university_id")
        public Long universityId;
        @SerializedName("college_id")
        public Long collegeId;
        @SerializedName("major_id")
        public Long majorId;
    }
}
