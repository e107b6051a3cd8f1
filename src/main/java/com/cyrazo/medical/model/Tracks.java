package com.cyrazo.medical.model;

/**
 * Track keys constants for subjects
 */
public final class Tracks {
    // Required track (المواد الحلقية)
    public static final String REQUIRED = "REQUIRED";
    
    // System track (من جهازك)
    public static final String SYSTEM = "SYSTEM";
    
    // Clinical track (السريرية)
    public static final String CLINICAL = "CLINICAL";

    /**
     * MedicalSubject compares its track against these exact strings, ignoring case. Changing a
     * value here does not update those checks.
     */
    private Tracks() {
        // Prevent instantiation
    }
}
