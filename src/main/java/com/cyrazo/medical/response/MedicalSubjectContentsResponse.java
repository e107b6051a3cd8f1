/*
 * Holds the "data" list of content entries for a medical subject, readable and replaceable through
 * the getter and setter.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.core.dto.ContentDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalSubjectContentsResponse {
    @SerializedName("data")
    private List<ContentDto> data;

    public List<ContentDto> getData() { return data; }
    public void setData(List<ContentDto> data) { this.data = data; }
}
