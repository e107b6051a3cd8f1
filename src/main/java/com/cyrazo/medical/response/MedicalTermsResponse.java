/*
 * Holds the "data" array of medical terms as MedicalTermDto items; it is null when the key is
 * missing.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.MedicalTermDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalTermsResponse {
    @SerializedName("data")
    private List<MedicalTermDto> data;

    public List<MedicalTermDto> getData() { return data; }
    public void setData(List<MedicalTermDto> data) { this.data = data; }
}
