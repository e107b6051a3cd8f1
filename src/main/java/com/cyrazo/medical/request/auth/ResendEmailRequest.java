package com.cyrazo.medical.request.auth;

/** إعادة إرسال بريد التفعيل أو تحديثه */
public class ResendEmailRequest {
    /**
     * The field name is the JSON key.
     */
    public String email;

    public ResendEmailRequest(String email) {
        this.email = email;
    }
}
