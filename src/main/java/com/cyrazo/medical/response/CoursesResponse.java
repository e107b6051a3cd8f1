/*
 * Gson model of a response whose "data" array is read into a list of Course objects.
 */
package com.cyrazo.medical.response;

import com.cyrazo.medical.model.Course;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoursesResponse {
    @SerializedName("data")
    private List<Course> data;

    public List<Course> getData() { return data; }
}
