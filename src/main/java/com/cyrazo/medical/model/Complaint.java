/*
 * Gson model of a complaint record; every field is public and named explicitly with
 * @SerializedName, so renaming a Java field leaves the JSON key it reads unchanged.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class Complaint {
    @SerializedName("id")
    public long id;

    @SerializedName("subject")
    public String subject;

    @SerializedName("body")
    public String body;

    @SerializedName("status")
    public String status;

    @SerializedName("type")
    public String type;

    @SerializedName("severity")
    public String severity;

    @SerializedName("target_type")
    public String targetType;

    @SerializedName("target_id")
    public String targetId;           // string من السيرفر

    @SerializedName("attachment_url")
    public String attachmentUrl;

    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @SerializedName("created_at")
    public String createdAt;
}
