package com.cyrazo.medical.model;

/**
 * المستخدم كما يعيده الخادم (auth/me و profile، وصاحب التقييم في المراجعات).
 * Field names are the JSON keys. The ids are what the profile form edits; country, university,
 * branch, college and major carry the names shown beside them.
 */
public class User {
    public long id;
    public String name;
    public String email;
    public String phone;
    /** Relative paths go through ApiClient.toAbsoluteFileUrl before loading. */
    public String avatar;
    /** null or blank means the e-mail is not verified yet. */
    public String email_verified_at;
    /** Boxed: null counts as no subscription. */
    public Boolean has_active_subscription;

    public String student_number;
    public Integer country_id;
    public Integer university_id;
    public Integer branch_id;
    public Integer college_id;
    public Integer major_id;
    public Integer level;
    public Integer current_term;
    public String gender;

    public Country country;
    public University university;
    public Branch branch;
    public College college;
    public Major major;

    public String getName() { return name; }
    public String getAvatar() { return avatar; }
}
