package com.cyrazo.medical.response;

import java.util.Map;

/** عنصر خطأ بسيط */
public class ApiError {
    public String code;
    public String message;                 // رسالة مناسبة
    /**
     * May be null when the error carries no per-field messages.
     */
    public Map<String, String[]> fields;   // كل حقل → مصفوفة رسائل
    public String trace_id;
}
