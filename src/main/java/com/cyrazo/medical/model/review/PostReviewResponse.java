package com.cyrazo.medical.model.review;

import com.cyrazo.medical.response.MessageResponse;

/** {"message": "..."} */
public class PostReviewResponse extends MessageResponse {
}
