/*
 * Minimal holder with a public id and name, filled field by field.
 */
package com.cyrazo.medical.model;

public class University {
    public long id;
    public String name;
}
