/*
 * Carries one code string to send for activation.
 */
package com.cyrazo.medical.request.sub;

public class ActivateCodeRequest {
    public String code;
    public ActivateCodeRequest(String code) { this.code = code; }
}
