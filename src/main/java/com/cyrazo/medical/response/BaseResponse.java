package com.cyrazo.medical.response;

/** الشكل العام للاستجابة */
public class BaseResponse {
}
