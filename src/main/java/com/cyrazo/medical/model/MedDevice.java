/*
 * An immutable medical device set once by its constructor. slug is kept, but only id, name and
 * image URL are exposed through getters.
 */
package com.cyrazo.medical.model;

public class MedDevice {
    private final int id;
    private final String name;
    private final String slug;
    private final String imageUrl;

    public MedDevice(int id, String name, String slug, String imageUrl) {
        this.id = id;
        this.name = name;
        this.slug = slug;
        this.imageUrl = imageUrl;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }
}
