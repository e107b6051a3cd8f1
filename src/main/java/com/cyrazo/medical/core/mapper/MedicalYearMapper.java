/*
 * Converts medical year DTOs into MedicalYear model objects through the DTO's getters. The major
 * id and year number are copied unchanged, and a missing sort order becomes 0. The list method
 * never returns null and drops null elements.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.core.dto.MedicalYearDto;
import com.cyrazo.medical.model.MedicalYear;

import java.util.ArrayList;
import java.util.List;

/**
 * مُحوِّل من DTO للعام (MedicalYearDto) إلى الكيان المحلي (MedicalYear).
 *
 * الحقول المحوّلة:
 * - id, major_id, year_number, active, sort_order, image_url
 */
public final class MedicalYearMapper {

    private MedicalYearMapper() {}

    public static MedicalYear fromDto(MedicalYearDto src) {
        if (src == null) return null;

        MedicalYear dst = new MedicalYear();
        dst.setId(src.getId());
        dst.setMajorId(src.getMajorId());
        dst.setYearNumber(src.getYearNumber());
        // The DTO stores this flag as a primitive boolean, so a year without it in the JSON
        // arrives as false.
        dst.setActive(src.getActive());
        dst.setSortOrder(src.getSortOrder() == null ? 0 : src.getSortOrder()); // Integer -> int
        dst.setImageUrl(src.getImageUrl());
        return dst;
    }

    public static List<MedicalYear> fromDtoList(List<MedicalYearDto> src) {
        List<MedicalYear> out = new ArrayList<>();
        // A null list gives an empty one, and an input such as [dtoA, null, dtoB] yields two
        // years.
        if (src == null) return out;
        for (MedicalYearDto d : src) {
            MedicalYear e = fromDto(d);
            if (e != null) out.add(e);
        }
        return out;
    }
}
