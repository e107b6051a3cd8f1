/*
 * Body for editing a student request; close is a nullable Boolean, so it can be absent as well as
 * true or false.
 */
package com.cyrazo.medical.request.requests;

// تحديث طلب
public class StudentRequestUpdateRequest {
    public String title;
    public String body;
    public String priority;
    public Boolean close;   // true => مغلق

    public StudentRequestUpdateRequest(String title, String body, String priority, Boolean close) {
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.close = close;
    }
}
