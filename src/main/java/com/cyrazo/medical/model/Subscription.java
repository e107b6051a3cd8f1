/*
 * Holder for a subscription record. @SerializedName maps keys such as user_id and ends_at onto
 * camelCase public fields, and the dates stay unparsed strings.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    public long id;

    @SerializedName("user_id")
    public long userId;

    @SerializedName("plan_id")
    public long planId;

    public String status;

    @SerializedName("started_at")
    public String startedAt;

    @SerializedName("ends_at")
    public String endsAt;
}
