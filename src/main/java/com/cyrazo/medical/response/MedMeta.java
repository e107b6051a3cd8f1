package com.cyrazo.medical.response;

import com.cyrazo.medical.model.MedPageMeta;

/**
 * The "meta" of MedBaseResponse / MedPaginatedResponse: the same page meta as MedPageMeta
 * {current_page, per_page, total, last_page}.
 */
public class MedMeta extends MedPageMeta {
    public MedMeta(int currentPage, int perPage, int total, int lastPage) {
        super(currentPage, perPage, total, lastPage);
    }
}
