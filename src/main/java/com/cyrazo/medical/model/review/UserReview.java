package com.cyrazo.medical.model.review;

/** The signed-in user's own review: the same shape as Review. */
public class UserReview extends Review {
}
