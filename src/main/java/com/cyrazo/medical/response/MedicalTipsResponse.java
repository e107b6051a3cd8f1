/*
 * Read-only wrapper for the "data" array of medical tips; it has no setter.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.MedicalTip;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalTipsResponse {
  @SerializedName("data")
  private List<MedicalTip> data;
  public List<MedicalTip> getData() { return data; }
}
