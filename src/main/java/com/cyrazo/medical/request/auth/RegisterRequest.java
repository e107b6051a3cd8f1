/*
 * Registration payload that bundles the account credentials, the same four device fields as the
 * login body, the student number, the chosen place of study as numeric ids, the public college and
 * major ids, and the current level and term. The constructor takes all twenty values by position
 * and copies each one into its field unchanged, so the argument order must match the parameter
 * list exactly. Wrapper Integers allow any id or number to be null.
 */
package com.cyrazo.medical.request.auth;

import com.google.gson.annotations.SerializedName;

/**
 * تمثيل طلب التسجيل (Android)
 * - معرّفات ids للدولة/الجامعة/الفرع/الكلية/التخصص + الكلية/التخصص العام
 */
public class RegisterRequest {
    // بيانات المستخدم الأساسية
    public String name;
    public String email;
    public String phone;
    public String password;
    /**
     * Stored beside password exactly as given; nothing here checks that the two match.
     */
    public String password_confirmation;

    // بيانات الجهاز
    public String login_device;
    public String device_uuid;
    public String device_name;
    public String device_model;

    // معلومات الطالب الجامعية
    @SerializedName("student_number")
    public String studentNumber;

    // IDs للقوائم
    public Integer country_id;
    public Integer university_id;
    public Integer branch_id;
    public Integer college_id;
    public Integer major_id;

    @SerializedName("public_college_id")
    public Integer publicCollegeId;

    @SerializedName("public_major_id")
    public Integer publicMajorId;

    // معلومات الدراسة الحالية
    public Integer level;
    @SerializedName("current_term")
    public Integer currentTerm;

    // معلومات اختيارية شخصية
    public String gender;

    /**
     * Many neighbouring parameters share a type, e.g. five Integer ids in a row, so swapping two
     * of them still compiles without warning.
     */
    public RegisterRequest(
            String name,
            String email,
            String phone,
            String password,
            String password_confirmation,
            String login_device,
            String device_uuid,
            String device_name,
            String device_model,
            String studentNumber,
            Integer country_id,
            Integer university_id,
            Integer branch_id,
            Integer college_id,
            Integer major_id,
            Integer publicCollegeId,
            Integer publicMajorId,
            Integer level,
            Integer currentTerm,
            String gender
    ) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.password_confirmation = password_confirmation;

        this.login_device = login_device;
        this.device_uuid = device_uuid;
        this.device_name = device_name;
        this.device_model = device_model;

        this.studentNumber = studentNumber;

        this.country_id = country_id;
        this.university_id = university_id;
        this.branch_id = branch_id;
        this.college_id = college_id;
        this.major_id = major_id;

        this.publicCollegeId = publicCollegeId;
        this.publicMajorId = publicMajorId;

        this.level = level;
        this.currentTerm = currentTerm;

        this.gender = gender;
    }
}
