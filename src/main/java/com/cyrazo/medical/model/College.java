/*
 * Gson model for a college, with snake_case keys mapped to camelCase fields.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class College {

    public long id;
    public String name;

    /**
     * A primitive long, so a missing university_id leaves it at 0.
     */
    @SerializedName("university_id")
    public long universityId;

    @SerializedName("branch_id")
    public Long branchId;   // قد تكون null
}
