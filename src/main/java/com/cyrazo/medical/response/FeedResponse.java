package com.cyrazo.medical.response;

/** استجابة الفيد الشخصي */
public class FeedResponse {
}
