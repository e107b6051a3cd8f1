package com.cyrazo.medical.core.dto;

/**
 * أنواع المسار للمقرر الطبي (شبكة العرض داخل السنة).
 */
public enum TrackType {
    REQUIRED,
    SYSTEM,
    CLINICAL;

    public static TrackType from(String value) {
        // valueOf needs an exact, case-sensitive match; unknown text yields null instead of
        // throwing.
        if (value == null) return null;
        try {
            return TrackType.valueOf(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
