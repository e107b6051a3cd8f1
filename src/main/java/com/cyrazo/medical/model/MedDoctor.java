/*
 * An immutable doctor profile set once by its constructor with id, name, slug, bio and avatar URL;
 * only id, name and avatar URL have getters.
 */
package com.cyrazo.medical.model;

public class MedDoctor {
    private final int id;
    private final String name;
    private final String slug;
    private final String bio;
    private final String avatarUrl;

    public MedDoctor(int id, String name, String slug, String bio, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.bio = bio;
        this.avatarUrl = avatarUrl;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAvatarUrl() { return avatarUrl; }
}
