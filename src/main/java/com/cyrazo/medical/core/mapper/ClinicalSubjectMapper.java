/*
 * Copies clinical subject DTOs field by field into ClinicalSubject model objects, either one at a
 * time or as a list.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.model.ClinicalSubject;
import com.cyrazo.medical.response.dto.ClinicalSubjectDto;

import java.util.List;
import java.util.stream.Collectors;

public class ClinicalSubjectMapper {

    public static ClinicalSubject fromDto(ClinicalSubjectDto dto) {
        if (dto == null) return null;

        ClinicalSubject entity = new ClinicalSubject();
        entity.setId(dto.getId());
        entity.setName(dto.getName());
        entity.setImage(dto.getImage());
        entity.setOrder(dto.getOrder());
        return entity;
    }

    public static List<ClinicalSubject> fromDtoList(List<ClinicalSubjectDto> dtoList) {
        if (dtoList == null) return null;

        // A null list gives null rather than an empty list, and the stream keeps every result of
        // fromDto, so a null element becomes a null entry in the output.
        return dtoList.stream()
                .map(ClinicalSubjectMapper::fromDto)
                .collect(Collectors.toList());
    }
}
