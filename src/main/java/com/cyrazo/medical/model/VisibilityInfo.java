/*
 * Same data as a visibility block, but with field names that match the snake_case JSON keys
 * directly, plus helpers for checking allowed sources.
 */
package com.cyrazo.medical.model;

import java.util.List;

public class VisibilityInfo {
    public Scope scope;
    public boolean linked_to_university;
    public List<String> allowed_sources;

    /**
     * Returns false when allowed_sources is null. The match is exact and case-sensitive, so
     * "Assets" does not count.
     */
    public boolean isAssetsAllowed() {
        return allowed_sources != null && allowed_sources.contains("assets");
    }
    public boolean isContentsAllowed() {
        return allowed_sources != null && allowed_sources.contains("contents");
    }

    public static class Scope {
        public Long university_id;
        public Long college_id;
        public Long major_id;
    }
}
