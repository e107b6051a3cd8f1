/*
 * Wraps the "data" array of a response as a list of StudyGuide. If the key is absent, Gson leaves
 * the list null rather than empty.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyGuidesResponse {
    @SerializedName("data")
    private List<StudyGuide> data;

    public List<StudyGuide> getData() {
        return data;
    }

    public void setData(List<StudyGuide> data) {
        this.data = data;
    }
}
