/*
 * An immutable medical category built by one constructor. code is stored, but only id and name
 * have getters.
 */
package com.cyrazo.medical.model;

public class MedCategory {
    private final int id;
    private final String name;
    private final String code;

    public MedCategory(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public int getId() { return id; }
    public String getName() { return name; }
}
