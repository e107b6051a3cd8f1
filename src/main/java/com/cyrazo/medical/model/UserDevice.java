/*
 * Holder for one device entry. Each field is bound to its snake_case key by @SerializedName, so
 * Java names can change without breaking the mapping. lastLoginAt is an unparsed string.
 */
package com.cyrazo.medical.model;

import com.google.gson.annotations.SerializedName;

public class UserDevice {
    @SerializedName("id")
    public int id;

    @SerializedName("device_name")
    public String deviceName;

    @SerializedName("device_uuid")
    public String deviceUuid;

    @SerializedName("device_model")
    public String deviceModel;

    @SerializedName("user_agent")
    public String userAgent;

    @SerializedName("ip_address")
    public String ipAddress;

    @SerializedName("last_login_at")
    public String lastLoginAt;
}
