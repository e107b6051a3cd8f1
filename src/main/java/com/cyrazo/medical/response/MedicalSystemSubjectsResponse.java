/*
 * Identical in shape to MedicalSubjectsResponse and reads "data" as MedicalSubjectDto items, so
 * both lists can share adapters and mapping code.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.MedicalSubjectDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalSystemSubjectsResponse {
    @SerializedName("data")
    private List<MedicalSubjectDto> data; // يمكن إعادة استخدام نفس DTO

    public List<MedicalSubjectDto> getData() { return data; }
    public void setData(List<MedicalSubjectDto> data) { this.data = data; }
}
