/*
 * Body for creating a student request: category, title, text and priority, all plain strings
 * copied unchanged from the constructor.
 */
package com.cyrazo.medical.request.requests;

// إنشاء طلب
public class StudentRequestCreateRequest {
    public String category;
    public String title;
    public String body;
    public String priority;

    public StudentRequestCreateRequest(String category, String title, String body, String priority) {
        this.category = category;
        this.title = title;
        this.body = body;
        this.priority = priority;
    }
}
