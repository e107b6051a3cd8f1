/*
 * A clinical-subject record with mutable id, name, image and sort-order fields. It is filled
 * through setters, and id, name and image are read back through getters.
 */
package com.cyrazo.medical.model;

public class ClinicalSubject {
    private int id;
    private String name;
    private String image;
    private int order;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }

    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setImage(String image) { this.image = image; }
    public void setOrder(int order) { this.order = order; }
}
