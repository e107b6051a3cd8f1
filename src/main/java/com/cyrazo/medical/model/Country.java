/*
 * Plain model pairing a country's numeric id with its name.
 */
package com.cyrazo.medical.model;

public class Country {
    public long id;
    public String name;
}
