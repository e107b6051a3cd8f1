/*
 * Public fields named exactly like the JSON keys, so Gson maps them without annotations.
 * content_id and asset_id are Integer, so they can be null.
 */
package com.cyrazo.medical.model;

public class NotificationItem {
    public long id;
    public String body;
    public String title;
    public String type;
    public String image_url;
    public String action_url;
    public Integer content_id;
    public Integer asset_id;
    public String read_at;
    public String created_at;
}
