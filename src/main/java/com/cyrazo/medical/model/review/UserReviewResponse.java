package com.cyrazo.medical.model.review;

import com.cyrazo.medical.response.ApiResponse;

import java.util.List;

/** {"data":[UserReview]}: empty when the user has not reviewed yet. */
public class UserReviewResponse extends ApiResponse<List<UserReview>> {
}
