/*
 * Holds fixed values for the networking code: two base URLs and three timeouts, each set to 30.
 */
package com.cyrazo.medical.core.util;

public final class Constants {
    private Constants() {}

    // تأكد أن BASE_URL ينتهي بـ '/'
    public static final String BASE_URL = "https://medical-app.example/api/v1/";

    // لتوليد روابط الملفات
    public static final String FILES_BASE = "https://medical-app.example/storage/";

    /**
     * Units are seconds, as the SEC suffix in each name marks.
     */
    public static final long CONNECT_TIMEOUT_SEC = 30;
    public static final long READ_TIMEOUT_SEC = 30;
    public static final long WRITE_TIMEOUT_SEC = 30;
}
