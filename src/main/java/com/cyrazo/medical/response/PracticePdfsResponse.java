/*
 * Read-only holder for the "data" array of practice PDF entries, with no setter.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.PracticePdf;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticePdfsResponse {
    @SerializedName("data")
    private List<PracticePdf> data;

    public List<PracticePdf> getData() { return data; }
}
