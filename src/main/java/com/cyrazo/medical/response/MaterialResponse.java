package com.cyrazo.medical.response;

/** استجابة قائمة المواد */
public class MaterialResponse {
}
