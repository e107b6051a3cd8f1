package com.cyrazo.medical.response;

import com.cyrazo.medical.model.User;

/** توكن + المستخدم اختصارًا داخل الاستجابة */
public class TokenResponse {
    /**
     * Both may be null if the response omits them.
     */
    public String token;
    public User user;
}
