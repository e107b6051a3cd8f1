/*
 * Holds the "data" array of medical systems as MedicalSystemDto items, with a setter to replace
 * the parsed list.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.MedicalSystemDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalSystemsResponse {
    @SerializedName("data")
    private List<MedicalSystemDto> data;

    public List<MedicalSystemDto> getData() { return data; }
    public void setData(List<MedicalSystemDto> data) { this.data = data; }
}
