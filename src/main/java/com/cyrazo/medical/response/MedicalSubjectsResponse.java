/*
 * Parses the "data" array into MedicalSubjectDto items; the same DTO type also backs the system
 * subjects response.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.MedicalSubjectDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalSubjectsResponse {
    @SerializedName("data")
    private List<MedicalSubjectDto> data;

    public List<MedicalSubjectDto> getData() { return data; }
    public void setData(List<MedicalSubjectDto> data) { this.data = data; }
}
