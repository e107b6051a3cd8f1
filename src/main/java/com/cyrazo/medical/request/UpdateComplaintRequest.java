/*
 * Gson body for updating a complaint: a new text and a nullable open/closed flag.
 */
package com.cyrazo.medical.request;

import com.google.gson.annotations.SerializedName;

public class UpdateComplaintRequest {
    @SerializedName("body")   public String body;
    @SerializedName("close")  public Boolean close; // true=closed, false=open
}
