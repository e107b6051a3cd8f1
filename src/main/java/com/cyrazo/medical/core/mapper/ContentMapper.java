/*
 * Converts content DTOs into ContentItem model objects. The list method runs each element through
 * fromDto, so single items and lists follow the same field rules, including the default for a
 * missing version.
 */
package com.cyrazo.medical.core.mapper;

import com.cyrazo.medical.core.dto.ContentDto;
import com.cyrazo.medical.model.ContentItem;

import java.util.ArrayList;
import java.util.List;

/**
 * ContentMapper يحول ContentDto → ContentItem (الكيان المحلي).
 */
public final class ContentMapper {

    private ContentMapper() {}

    // ===== DTO → Entity =====
    public static ContentItem fromDto(ContentDto d) {
        if (d == null) return null;
        ContentItem c = new ContentItem();

        c.setId(d.getId());
        c.setTitle(d.getTitle());
        c.setDescription(d.getDescription());
        c.setType(d.getType());
        c.setSourceUrl(d.getSourceUrl());
        // The DTO's file URL is stored as-is in the entity's file path field, and nothing here
        // downloads or rewrites it.
        c.setFilePath(d.getFileUrl());

        c.setUniversityId(d.getUniversityId());
        c.setBranchId(d.getBranchId());
        c.setCollegeId(d.getCollegeId());
        c.setMajorId(d.getMajorId());

        c.setStatus(d.getStatus());
        c.setActive(d.getActive());
        c.setPublishedAt(d.getPublishedAt());

        // version: null → 0
        c.setVersion(d.getVersion() == null ? 0 : d.getVersion());

        c.setSortOrder(d.getSortOrder());
        c.setPrimary(d.getPrimary());
        return c;
    }

    public static List<ContentItem> fromDtoList(List<ContentDto> list) {
        // The result is never null and can be modified. A null input gives an empty list, and null
        // elements are dropped, so [dtoA, null] yields one item.
        List<ContentItem> out = new ArrayList<>();
        if (list == null) return out;
        for (ContentDto dto : list) {
            ContentItem item = fromDto(dto);
            if (item != null) out.add(item);
        }
        return out;
    }
}
