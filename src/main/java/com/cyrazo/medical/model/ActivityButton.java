package com.cyrazo.medical.model;

/** زر نشاط طلابي؛ يفتح فيديوهاته (ActivityVideosActivity يقرأ button_id كـ int). */
public class ActivityButton {
    private int id;
    private String title;

    public int getId() { return id; }
    public String getTitle() { return title; }
}
