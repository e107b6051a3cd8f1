/*
 * Generic wrapper pairing a single data value of any type with a MedMeta block.
 */
package com.cyrazo.medical.response;

import com.google.gson.annotations.SerializedName;

public class MedBaseResponse<T> {
  @SerializedName("data")
  private T data;

  @SerializedName("meta")
  private MedMeta meta;

  public T getData() { return data; }
  public MedMeta getMeta() { return meta; }
}
