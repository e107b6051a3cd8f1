/*
 * Short user record; the major and university ids are nullable, and the subscription flag defaults
 * to false.
 */
package com.cyrazo.medical.response;

/** نموذج مختصر */
public class UserResponse {
    public long id;
    public String name;
    public String email;
    public Integer major_id;
    public Integer university_id;
    public boolean has_active_subscription;
}
