/*
 * Holds the "data" list of clinical subjects with a getter and setter; the list is whatever Gson
 * parsed, possibly null.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.response.dto.ClinicalSubjectDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicalSubjectsResponse {
    @SerializedName("data")
    private List<ClinicalSubjectDto> data;

    public List<ClinicalSubjectDto> getData() { return data; }
    public void setData(List<ClinicalSubjectDto> data) { this.data = data; }
}
