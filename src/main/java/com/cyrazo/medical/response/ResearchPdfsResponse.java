/*
 * Read-only holder for the "data" array of research PDF entries.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.ResearchPdf;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResearchPdfsResponse {
    @SerializedName("data")
    private List<ResearchPdf> data;

    public List<ResearchPdf> getData() { return data; }
}
