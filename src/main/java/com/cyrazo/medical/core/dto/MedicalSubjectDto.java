/*
 * Subject entry as placed within a term: Gson fills its own ids, display data and ordering, and
 * also four base_ fields read from top-level keys of the same JSON object rather than a nested
 * one. Getters expose camelCase names, setters keep the snake_case field names, and the setters
 * exist for building or editing instances by hand.
 */
package com.cyrazo.medical.core.dto;

import com.google.gson.annotations.SerializedName;

public class MedicalSubjectDto {

    /**
     * Primitive ids: a missing key leaves 0, which callers cannot tell apart from an id of 0.
     */
    @SerializedName("id")             private long id;
    @SerializedName("term_id")        private long term_id;
    @SerializedName("med_subject_id") private long med_subject_id;
    @SerializedName("display_name")   private String display_name;
    @SerializedName("image")          private String image;
    @SerializedName("track")          private String track;
    /**
     * Key active fills is_active; absent means false.
     */
    @SerializedName("active")         private boolean is_active;
    /**
     * Boxed: null when missing, so unboxing without a check throws.
     */
    @SerializedName("sort_order")     private Integer sort_order;

    /**
     * These keys must appear flat beside the other fields; a nested base object would leave all
     * four null.
     */
    @SerializedName("base_name")      private String base_name;
    @SerializedName("base_image")     private String base_image;
    @SerializedName("base_scope")     private String base_scope;
    @SerializedName("base_slug")      private String base_slug;

    /* =======================
       Getters
       ======================= */

    public long getId() { return id; }
    public long getTermId() { return term_id; }
    public long getMedSubjectId() { return med_subject_id; }
    /**
     * Raw track string with no parsing into a fixed set of values.
     */
    public String getTrack() { return track; }
    public String getDisplayName() { return display_name; }
    public String getImage() { return image; }
    public boolean getActive() { return is_active; }
    public Integer getSortOrder() { return sort_order; }

    public String getBaseName() { return base_name; }
    public String getBaseImage() { return base_image; }
    public String getBaseScope() { return base_scope; }
    public String getBaseSlug() { return base_slug; }

    /* =======================
       Setters
       ======================= */

    public void setId(long id) { this.id = id; }
    public void setTerm_id(long term_id) { this.term_id = term_id; }
    public void setMed_subject_id(long med_subject_id) { this.med_subject_id = med_subject_id; }
    public void setTrack(String track) { this.track = track; }
    public void setDisplay_name(String display_name) { this.display_name = display_name; }
    public void setImage(String image) { this.image = image; }
    public void setIs_active(boolean is_active) { this.is_active = is_active; }
    public void setSort_order(Integer sort_order) { this.sort_order = sort_order; }
    public void setBase_name(String base_name) { this.base_name = base_name; }
    public void setBase_image(String base_image) { this.base_image = base_image; }
    public void setBase_scope(String base_scope) { this.base_scope = base_scope; }
    public void setBase_slug(String base_slug) { this.base_slug = base_slug; }
}
