/*
 * A review-list envelope whose getData exposes the inherited data list, which is null when the
 * JSON has none.
 */
package com.cyrazo.medical.model.review;

import com.cyrazo.medical.response.ApiResponse;

import java.util.List;

/** {"data":[Review...]} */
public class ReviewsResponse extends ApiResponse<List<Review>> {
    public List<Review> getData() { return data; }
}
