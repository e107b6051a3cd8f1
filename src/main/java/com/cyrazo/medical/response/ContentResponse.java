package com.cyrazo.medical.response;

/** استجابة تفاصيل المحتوى */
public class ContentResponse {
}
