package com.cyrazo.medical.request.auth;

/** طلب إعادة تعيين كلمة المرور عبر البريد */
public class ForgotPasswordRequest {
    /**
     * The field name is the JSON key.
     */
    public String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}
