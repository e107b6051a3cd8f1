/*
 * A read-only course record with id, title and description, exposed through getters only.
 */
package com.cyrazo.medical.model;

public class Course {
    private int id;
    private String title;
    private String description;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
}
