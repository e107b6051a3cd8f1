/*
 * Gson holder for a research PDF entry, with getters only and snake_case keys mapped onto
 * camelCase fields.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class ResearchPdf {
    private int id;
    private String title;
    
    /**
     * "abstract" is a Java reserved word and cannot be used as a field name, so the key is bound
     * to summary instead.
     */
    @SerializedName("abstract")
    private String summary; // الملخص (يأتي من الـ API بحقل abstract)
    
    @SerializedName("file_url")
    private String fileUrl; // رابط ملف PDF
    
    private int order; // ترتيب العرض
    
    @SerializedName("created_at")
    private String createdAt; // تاريخ الإضافة

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getOrder() {
        return order;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
