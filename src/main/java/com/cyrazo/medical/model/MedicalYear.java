/*
 * Holds one year/level under a major: id, major id, year number, active flag, sort order and image
 * URL, as a Serializable bean. The label comes from yearNumber alone, and equality and hashing use
 * only id.
 */
package com.cyrazo.medical.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * MedicalYear model representing a medical year/level.
 */
public class MedicalYear implements Serializable {
    private long id;
    private long majorId;
    private int yearNumber;
    private boolean active;
    private int sortOrder;
    private String imageUrl;

    public MedicalYear() {
    }

    public MedicalYear(long id, long majorId, int yearNumber, boolean active, int sortOrder, String imageUrl) {
        this.id = id;
        this.majorId = majorId;
        this.yearNumber = yearNumber;
        this.active = active;
        this.sortOrder = sortOrder;
        this.imageUrl = imageUrl;
    }

    // Getters
    public long getId() {
        return id;
    }

    public long getMajorId() {
        return majorId;
    }

    public int getYearNumber() {
        return yearNumber;
    }

    public boolean isActive() {
        return active;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    // Setters
    public void setId(long id) {
        this.id = id;
    }

    public void setMajorId(long majorId) {
        this.majorId = majorId;
    }

    public void setYearNumber(int yearNumber) {
        this.yearNumber = yearNumber;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Get display label (e.g., "السنة 1", "السنة 2")
     */
    public String getDisplayLabel() {
        // yearNumber is an int, so an unset year yields the fixed prefix followed by 0. A value of
        // 3 gives the prefix followed by "3".
        return "السنة " + yearNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicalYear)) return false;
        MedicalYear year = (MedicalYear) o;
        // Only id is compared, so years sharing an id are equal even with different numbers or
        // major ids.
        return id == year.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone, consistent with equals.
        return Objects.hash(id);
    }
}
