/*
 * Converts medical subject DTOs into MedicalSubject model objects. The track is normalized through
 * normalizeTrack and a missing sort order becomes 0, while the other fields, including the
 * base-prefixed ones, are copied unchanged. The list method never returns null and drops null
 * elements.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.core.dto.MedicalSubjectDto;
import com.cyrazo.medical.model.MedicalSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * مُحوِّل من DTO المادة الطبية إلى الكيان المحلي (MedicalSubject).
 */
public final class MedicalSubjectMapper {

    private MedicalSubjectMapper() {}

    public static MedicalSubject fromDto(MedicalSubjectDto d) {
        if (d == null) return null;
        MedicalSubject e = new MedicalSubject();
        e.setId(d.getId());
        e.setTermId(d.getTermId());
        e.setMedSubjectId(d.getMedSubjectId());
        e.setTrack(normalizeTrack(d.getTrack())); // CLINICAL / SYSTEM / REQUIRED
        e.setDisplayName(d.getDisplayName());
        e.setImage(d.getImage());
        e.setActive(d.getActive());
        // حوّل null إلى 0
        e.setSortOrder(d.getSortOrder() == null ? 0 : d.getSortOrder());

        // The base-prefixed values are copied exactly as the DTO gives them, with no defaults.
        e.setBaseName(d.getBaseName());
        e.setBaseImage(d.getBaseImage());
        e.setBaseScope(d.getBaseScope());
        e.setBaseSlug(d.getBaseSlug());
        return e;
    }

    public static List<MedicalSubject> fromDtoList(List<MedicalSubjectDto> list) {
        List<MedicalSubject> out = new ArrayList<>();
        // A null list gives an empty list, so callers can iterate the result without a null check.
        if (list == null) return out;
        for (MedicalSubjectDto d : list) {
            MedicalSubject e = fromDto(d);
            if (e != null) out.add(e);
        }
        return out;
    }

    /**
     * The value is trimmed and upper-cased only to compare it with the three known names. For
     * example, " clinical " becomes "CLINICAL", while "other " comes back exactly as given,
     * untrimmed, and null stays null.
     */
    private static String normalizeTrack(String t) {
        if (t == null) return null;
        String upper = t.trim().toUpperCase();
        // حافظ على قيم معروفة، وإلا أعِد كما هي
        switch (upper) {
            case "CLINICAL":
            case "SYSTEM":
            case "REQUIRED":
                return upper;
            default:
                return t;
        }
    }
}
