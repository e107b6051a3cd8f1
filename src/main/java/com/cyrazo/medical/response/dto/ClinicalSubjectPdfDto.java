/*
 * Gson model of one document belonging to a clinical subject, read from JSON and exposed only
 * through getters, so nothing in it changes after parsing.
 */
package com.cyrazo.medical.response.dto;

import com.google.gson.annotations.SerializedName;

public class ClinicalSubjectPdfDto {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("content") private String content;
    @SerializedName("file") private String file;
    @SerializedName("order") private int order;
    /**
     * Maps the snake_case key clinical_subject_id to the parent subject's id; like the other int
     * fields it stays 0 when the key is missing.
     */
    @SerializedName("clinical_subject_id") private int clinicalSubjectId;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getContent() { return content; }
    public String getFile() { return file; }
    public int getOrder() { return order; }
    public int getClinicalSubjectId() { return clinicalSubjectId; }
}
