/*
 * Holds one term within a year: its id, parent year id, term number, active flag, sort order and
 * image URL, as a Serializable bean. The label is built from termNumber alone, and equality and
 * hashing use only id.
 */
package com.cyrazo.medical.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * MedicalTerm model representing a medical term
 */
public class MedicalTerm implements Serializable {
    private long id;
    private long yearId;
    private int termNumber; // 1, 2, 3...
    private boolean active;
    private int sortOrder;
    private String imageUrl;

    public MedicalTerm() {
    }

    public MedicalTerm(long id, long yearId, int termNumber, boolean active, int sortOrder, String imageUrl) {
        this.id = id;
        this.yearId = yearId;
        this.termNumber = termNumber;
        this.active = active;
        this.sortOrder = sortOrder;
        this.imageUrl = imageUrl;
    }

    // Getters
    public long getId() {
        return id;
    }

    public long getYearId() {
        return yearId;
    }

    public int getTermNumber() {
        return termNumber;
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

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public void setTermNumber(int termNumber) {
        this.termNumber = termNumber;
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
     * Get display label (e.g., "الترم 1", "الترم 2")
     */
    public String getDisplayLabel() {
        // termNumber is an int, so a term whose number was never set yields the fixed prefix
        // followed by 0. A value of 2 gives the prefix followed by "2".
        return "الترم " + termNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicalTerm)) return false;
        MedicalTerm term = (MedicalTerm) o;
        // Only id is compared, so two terms with the same id but different numbers are treated as
        // equal.
        return id == term.id;
    }

    @Override
    public int hashCode() {
        // Hashes id alone, consistent with equals.
        return Objects.hash(id);
    }
}
