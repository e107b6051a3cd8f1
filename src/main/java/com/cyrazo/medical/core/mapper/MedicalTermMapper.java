/*
 * Converts medical term DTOs into MedicalTerm model objects, keeping the year id that links each
 * term to its year. A missing sort order is replaced by 0. The list method returns an empty list
 * for null input and leaves out null elements.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.core.dto.MedicalTermDto;
import com.cyrazo.medical.model.MedicalTerm;

import java.util.ArrayList;
import java.util.List;

/**
 * مُحوِّل من DTO الترم الطبي إلى الكيان المحلي.
 *
 * الحقول المحوّلة:
 * - id, year_id, term_number, active, sort_order, image_url
 */
public final class MedicalTermMapper {

    private MedicalTermMapper() {}

    public static MedicalTerm fromDto(MedicalTermDto src) {
        if (src == null) return null;

        MedicalTerm dst = new MedicalTerm();
        dst.setId(src.getId());
        dst.setYearId(src.getYearId());
        dst.setTermNumber(src.getTermNumber());
        dst.setActive(src.getActive());
        // If the DTO has no sort order, 0 is stored, so a term sent without one gets 0 while 2
        // stays 2.
        dst.setSortOrder(src.getSortOrder() == null ? 0 : src.getSortOrder());
        dst.setImageUrl(src.getImageUrl());
        return dst;
    }

    public static List<MedicalTerm> fromDtoList(List<MedicalTermDto> src) {
        List<MedicalTerm> out = new ArrayList<>();
        // The method never returns null, so callers can loop over the result directly.
        if (src == null) return out;
        for (MedicalTermDto d : src) {
            MedicalTerm e = fromDto(d);
            if (e != null) out.add(e);
        }
        return out;
    }
}
