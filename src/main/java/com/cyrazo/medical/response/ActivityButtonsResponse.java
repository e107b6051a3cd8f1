/*
 * Reads the top-level "data" array of activity buttons; getData returns null when that key is
 * absent.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.ActivityButton;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// Buttons
public class ActivityButtonsResponse {
    @SerializedName("data")
    private List<ActivityButton> data;

    public List<ActivityButton> getData() {
        return data;
    }
}
