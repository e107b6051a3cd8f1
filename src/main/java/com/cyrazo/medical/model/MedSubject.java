/*
 * Immutable subject value: id, name, slug, scope and image URL are fixed by the constructor, read
 * through getters, and stored without any null or format checks.
 */
package com.cyrazo.medical.model;

public class MedSubject {
    private final int id;
    private final String name;
    private final String slug;
    private final String scope;
    private final String imageUrl;

    public MedSubject(int id, String name, String slug, String scope, String imageUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.scope = scope;
        this.imageUrl = imageUrl;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getSlug() { return slug; }
    public String getScope() { return scope; }
    public String getImageUrl() { return imageUrl; }
}
