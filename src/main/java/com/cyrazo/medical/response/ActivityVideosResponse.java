/*
 * Same shape as the buttons response but typed for videos; data stays null when the JSON lacks it.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.ActivityVideo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// Videos
public class ActivityVideosResponse {
    @SerializedName("data")
    private List<ActivityVideo> data;

    public List<ActivityVideo> getData() {
        return data;
    }
}
