/*
 * Holds the "data" array of medical years as MedicalYearDto items, exposed through a getter and a
 * setter.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.MedicalYearDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalYearsResponse {
    @SerializedName("data")
    private List<MedicalYearDto> data;

    public List<MedicalYearDto> getData() { return data; }
    public void setData(List<MedicalYearDto> data) { this.data = data; }
}
