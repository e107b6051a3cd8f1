/*
 * Envelope mapping the JSON "data" array to a list, returned as stored by getData.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchesResponse {
    @SerializedName("data")
    private List<Branch> data;

    public List<Branch> getData() {
        return data;
    }
}
