package com.cyrazo.medical.model;

/**
 * Bare data holder with public snake_case fields; open_external and sort_order are boxed, so they
 * can be null rather than false or 0.
 */
public class Banner {
    public int id;
    public String title;
    public String body;
    public String type;
    public String image_url;
    public String image_alt;
    public String action_type;
    public String action_url;
    public String action_param;
    public String target_url;
    public Boolean open_external;
    public String status;
    public String valid_from;
    public String valid_until;
    public Integer sort_order;
}
