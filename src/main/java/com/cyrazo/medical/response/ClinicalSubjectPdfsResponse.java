/*
 * Wraps the "data" array of clinical subject PDF entries, and the public setter lets other code
 * replace the parsed list.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.response.dto.ClinicalSubjectPdfDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicalSubjectPdfsResponse {
    @SerializedName("data")
    private List<ClinicalSubjectPdfDto> data;

    public List<ClinicalSubjectPdfDto> getData() { return data; }
    public void setData(List<ClinicalSubjectPdfDto> data) { this.data = data; }
}
