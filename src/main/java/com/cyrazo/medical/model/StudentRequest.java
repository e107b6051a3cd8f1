/*
 * Public-field holder whose snake_case names match the JSON keys directly. Its timestamps stay as
 * raw strings.
 */
package com.cyrazo.medical.model;

public class StudentRequest {
    public long id;
    public String title;
    public String category;
    public String priority;
    public String status;
    public String body;
    public String created_at;
    public String updated_at;
    public String closed_at;
}
