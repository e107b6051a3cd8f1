/*
 * Copies PDF DTOs field by field into ClinicalSubjectPdf model objects, one at a time or as a
 * list, including the id of the clinical subject each one belongs to.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.model.ClinicalSubjectPdf;
import com.cyrazo.medical.response.dto.ClinicalSubjectPdfDto;

import java.util.List;
import java.util.stream.Collectors;

public class ClinicalSubjectPdfMapper {

    public static ClinicalSubjectPdf fromDto(ClinicalSubjectPdfDto dto) {
        if (dto == null) return null;

        ClinicalSubjectPdf entity = new ClinicalSubjectPdf();
        entity.setId(dto.getId());
        entity.setName(dto.getName());
        entity.setContent(dto.getContent());
        entity.setFile(dto.getFile());
        entity.setOrder(dto.getOrder());
        // Carrying this id across keeps each PDF entity linked to its parent subject.
        entity.setClinicalSubjectId(dto.getClinicalSubjectId());
        return entity;
    }

    public static List<ClinicalSubjectPdf> fromDtoList(List<ClinicalSubjectPdfDto> dtoList) {
        if (dtoList == null) return null;

        // A null list yields null, and a null element yields a null entry in the result rather
        // than being skipped.
        return dtoList.stream()
                .map(ClinicalSubjectPdfMapper::fromDto)
                .collect(Collectors.toList());
    }
}
