/*
 * Has exactly the same fields and getters as MedBaseResponse: a data value plus MedMeta.
 */
package com.cyrazo.medical.response;

import com.google.gson.annotations.SerializedName;

public class MedPaginatedResponse<T> {
  @SerializedName("data")
  private T data;

  @SerializedName("meta")
  private MedMeta meta;

  public T getData() { return data; }
  public MedMeta getMeta() { return meta; }
}
