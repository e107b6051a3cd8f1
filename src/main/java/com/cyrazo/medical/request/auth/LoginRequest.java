/*
 * Login payload: email and password plus four fields describing the signing-in device, all set
 * once in the constructor with no setters. Only the email has a getter, so other code can read it
 * back but not the password.
 */
package com.cyrazo.medical.request.auth;

/** بيانات تسجيل الدخول */
public class LoginRequest {
    private String email;
    private String password;
    private String login_device;
    private String device_uuid;
    private String device_name;
    private String device_model;

    /**
     * Arguments are stored as given with no validation, so nulls pass through unchanged.
     */
    public LoginRequest(String email,
                        String password,
                        String login_device,
                        String device_uuid,
                        String device_name,
                        String device_model) {
        this.email = email;
        this.password = password;
        this.login_device = login_device;
        this.device_uuid = device_uuid;
        this.device_name = device_name;
        this.device_model = device_model;
    }
    
    public String getEmail() { return email; }
}
