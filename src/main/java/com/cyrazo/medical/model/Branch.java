/*
 * A university branch; universityId is read from the JSON key university_id.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class Branch {
    public long id;
    public String name;

    @SerializedName("university_id")
    public long universityId;
}
