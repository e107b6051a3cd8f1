/*
 * Single message string, read directly or through getMessage.
 */
package com.cyrazo.medical.response;

/** رسالة بسيطة */
public class MessageResponse {
    public String message;

    public String getMessage() { return message; }
}
