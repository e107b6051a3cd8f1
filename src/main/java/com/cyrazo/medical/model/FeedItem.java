package com.cyrazo.medical.model;

/** عنصر في الخلاصة الشخصية (me/feed). */
public class FeedItem {
    public long id;
    public String type;
    public String title;
}
