/*
 * Holds one system entry for a year, pairing override fields (display name, image, active flag,
 * sort order) with details of a linked device record (name, slug, image). It is a Serializable
 * bean filled by constructor or setters, and Gson can populate it from JSON. getDisplayLabel
 * prefers the override name, then the device name, then a fixed fallback text. Equality and
 * hashing use only id.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * MedicalSystem model - represents a system within a year.
 */
public class MedicalSystem implements Serializable {
    private long id;
    private long yearId;
    private long medDeviceId;
    private String displayName;
    /**
     * The explicit key equals the field name, so Gson maps it the same way either way. If the Java
     * field is renamed, the annotation keeps the JSON key "image".
     */
    @SerializedName("image")
    private String image;
    private boolean active;
    private int sortOrder;
    
    // Base device info
    private String deviceName;
    private String deviceSlug;
    private String deviceImage;

    public MedicalSystem() {
    }

    public MedicalSystem(long id, long yearId, long medDeviceId, String displayName, 
                        String image, boolean active, int sortOrder, 
                        String deviceName, String deviceSlug, String deviceImage) {
        this.id = id;
        this.yearId = yearId;
        this.medDeviceId = medDeviceId;
        this.displayName = displayName;
        this.image = image;
        this.active = active;
        this.sortOrder = sortOrder;
        this.deviceName = deviceName;
        this.deviceSlug = deviceSlug;
        this.deviceImage = deviceImage;
    }

    // Getters
    public long getId() {
        return id;
    }

    public long getYearId() {
        return yearId;
    }

    public long getMedDeviceId() {
        return medDeviceId;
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

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSlug() {
        return deviceSlug;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    // Setters
    public void setId(long id) {
        this.id = id;
    }

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public void setMedDeviceId(long medDeviceId) {
        this.medDeviceId = medDeviceId;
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

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSlug(String deviceSlug) {
        this.deviceSlug = deviceSlug;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    /**
     * Get display label (prefer displayName, fallback to deviceName)
     */
    public String getDisplayLabel() {
        // A whitespace-only displayName counts as empty and falls back to deviceName. A non-blank
        // one is returned as-is, without trimming.
        if (displayName != null && !displayName.trim().isEmpty()) {
            return displayName;
        }
        if (deviceName != null && !deviceName.trim().isEmpty()) {
            return deviceName;
        }
        // Returned when both names are null or blank, so callers never receive null.
        return "نظام";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicalSystem)) return false;
        MedicalSystem system = (MedicalSystem) o;
        // Identity is id alone. Objects that still carry the default id of 0 all compare equal.
        return id == system.id;
    }

    @Override
    public int hashCode() {
        // Uses id only, matching equals.
        return Objects.hash(id);
    }
}
