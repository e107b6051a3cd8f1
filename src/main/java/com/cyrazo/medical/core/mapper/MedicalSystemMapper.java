/*
 * Converts medical system DTOs into MedicalSystem model objects. The year link, the display fields
 * and the device-prefixed fields are copied unchanged, and only the sort order gets a default. The
 * list method never returns null.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.core.dto.MedicalSystemDto;
import com.cyrazo.medical.model.MedicalSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * مُحوِّل من DTO النظام الطبي إلى الكيان المحلي (MedicalSystem).
 */
public final class MedicalSystemMapper {

    private MedicalSystemMapper() {}

    public static MedicalSystem fromDto(MedicalSystemDto d) {
        if (d == null) return null;
        MedicalSystem e = new MedicalSystem();
        e.setId(d.getId());
        e.setYearId(d.getYearId());
        e.setMedDeviceId(d.getMedDeviceId());
        e.setDisplayName(d.getDisplayName());
        e.setImage(d.getImage());
        e.setActive(d.getActive());
        // حوّل null إلى 0
        e.setSortOrder(d.getSortOrder() == null ? 0 : d.getSortOrder());

        // The device values are copied as-is, with no defaults applied.
        e.setDeviceName(d.getDeviceName());
        e.setDeviceSlug(d.getDeviceSlug());
        e.setDeviceImage(d.getDeviceImage());
        return e;
    }

    public static List<MedicalSystem> fromDtoList(List<MedicalSystemDto> list) {
        List<MedicalSystem> out = new ArrayList<>();
        // A null input gives an empty list, and each null element is skipped instead of being
        // added.
        if (list == null) return out;
        for (MedicalSystemDto d : list) {
            MedicalSystem e = fromDto(d);
            if (e != null) out.add(e);
        }
        return out;
    }
}
