/*
 * Holds one subject entry tied to a term. It pairs per-entry overrides (track, display name,
 * image, active flag, sort order) with fields copied from a base subject record (name, image,
 * scope, slug). It is a plain Serializable bean, filled either through the no-arg constructor and
 * setters or through the full constructor, and no field is validated. getDisplayLabel prefers the
 * override name over the base name, and the three track checks compare track without regard to
 * case. Equality and hashing use only id, so two instances with the same id are equal even when
 * every other field differs.
 */
package com.cyrazo.medical.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * MedicalSubject model - represents a subject within a year + trackKey.
 */
public class MedicalSubject implements Serializable {
    private long id;
    private long termId;
    private long medSubjectId;
    /**
     * The isXxxTrack methods compare this value case-insensitively, so "required" also matches.
     * Any other value, including null, makes all three checks return false.
     */
    private String track; // REQUIRED, SYSTEM, CLINICAL
    private String displayName; // Custom name
    private String image; // Custom image
    private boolean active;
    private int sortOrder;
    
    // Base subject info
    private String baseName;
    private String baseImage;
    private String baseScope;
    private String baseSlug;

    public MedicalSubject() {
    }

    public MedicalSubject(long id, long termId, long medSubjectId, String track, String displayName, 
                         String image, boolean active, int sortOrder, String baseName, String baseImage, 
                         String baseScope, String baseSlug) {
        this.id = id;
        this.termId = termId;
        this.medSubjectId = medSubjectId;
        this.track = track;
        this.displayName = displayName;
        this.image = image;
        this.active = active;
        this.sortOrder = sortOrder;
        this.baseName = baseName;
        this.baseImage = baseImage;
        this.baseScope = baseScope;
        this.baseSlug = baseSlug;
    }

    // Getters
    public long getId() {
        return id;
    }

    public long getTermId() {
        return termId;
    }

    public long getMedSubjectId() {
        return medSubjectId;
    }

    public String getTrack() {
        return track;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImage() {
        return image;
    }

    public boolean isActive() {
        return active;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getBaseImage() {
        return baseImage;
    }

    public String getBaseScope() {
        return baseScope;
    }

    public String getBaseSlug() {
        return baseSlug;
    }

    // Setters
    public void setId(long id) {
        this.id = id;
    }

    public void setTermId(long termId) {
        this.termId = termId;
    }

    public void setMedSubjectId(long medSubjectId) {
        this.medSubjectId = medSubjectId;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public void setBaseImage(String baseImage) {
        this.baseImage = baseImage;
    }

    public void setBaseScope(String baseScope) {
        this.baseScope = baseScope;
    }

    public void setBaseSlug(String baseSlug) {
        this.baseSlug = baseSlug;
    }

    /**
     * Get display label (prefer displayName, fallback to baseName)
     */
    public String getDisplayLabel() {
        // trim() is used only for the blank test, so a whitespace-only displayName falls through
        // to baseName. A non-blank displayName is returned untrimmed, so " Anatomy " keeps its
        // spaces.
        if (displayName != null && !displayName.trim().isEmpty()) {
            return displayName;
        }
        if (baseName != null && !baseName.trim().isEmpty()) {
            return baseName;
        }
        // Reached only when both names are null or blank, so the label is never null.
        return "مادة";
    }

    /**
     * Check if subject is a required track
     */
    public boolean isRequiredTrack() {
        // Calling equalsIgnoreCase on the constant rather than on track means a null track returns
        // false instead of throwing.
        return "REQUIRED".equalsIgnoreCase(track);
    }

    /**
     * Check if subject is a system track
     */
    public boolean isSystemTrack() {
        return "SYSTEM".equalsIgnoreCase(track);
    }

    /**
     * Check if subject is a clinical track
     */
    public boolean isClinicalTrack() {
        return "CLINICAL".equalsIgnoreCase(track);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicalSubject)) return false;
        MedicalSubject subject = (MedicalSubject) o;
        // Only id is compared, so sets and maps treat copies with different display fields as the
        // same entry. Unsaved objects that all keep the default id of 0 are all equal to each
        // other.
        return id == subject.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone to stay consistent with equals.
        return Objects.hash(id);
    }
}
