/*
 * Holds one review as Gson reads it: a float rating, the comment text, and the reviewer. The
 * admin's reply, the replying admin's name and the reply time come from snake_case keys.
 */
package com.cyrazo.medical.model.review;

import com.cyrazo.medical.model.User;
import com.google.gson.annotations.SerializedName;

/** تقييم مستخدم للتطبيق مع رد الإدارة إن وُجد. */
public class Review {
    /**
     * A float, so fractional ratings such as 4.5 survive parsing.
     */
    private float rating;
    private String comment;
    /** The reviewer: {id, name, avatar}. */
    private User user;
    @SerializedName("admin_reply")
    private String adminReply;
    @SerializedName("admin_name")
    private String adminName;
    @SerializedName("replied_at")
    private String repliedAt;

    public float getRating() { return rating; }
    public String getComment() { return comment; }
    public User getUser() { return user; }
    public String getAdminReply() { return adminReply; }
    public String getAdminName() { return adminName; }
    public String getRepliedAt() { return repliedAt; }
}
