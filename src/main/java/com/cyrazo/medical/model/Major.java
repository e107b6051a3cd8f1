/*
 * Model of a major, linked to its college through college_id.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class Major {
    public long id;
    public String name;          // اسم التخصص
    @SerializedName("college_id")
    public long collegeId;
}
