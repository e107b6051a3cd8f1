package com.cyrazo.medical.response;

/** نموذج تأكيد البريد */
public class VerifyEmailResponse {
    /**
     * Primitive, so a missing key reads as false, the same as not verified.
     */
    public boolean verified;
}
