/*
 * Case-sensitive parse of a type string; null input or unknown text returns null instead of
 * throwing.
 */
package com.cyrazo.medical.core.dto;

public enum ContentType {
    file, link, video;

    public static ContentType from(String v) {
        if (v == null) return null;
        try {
            return ContentType.valueOf(v);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
