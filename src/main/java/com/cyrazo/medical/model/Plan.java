/*
 * Deprecated plain holder of a plan's id, name, description and active flag.
 */
package com.cyrazo.medical.model;

@Deprecated
public class Plan {
    public long id;
    public String name;
    public String description;
    public boolean active;
}
