/*
 * Converts network DTOs into app model objects, with one static method per kind, called by the
 * repositories after a successful response. Every list mapper returns a new ArrayList, which is
 * empty when the input list is null. Image, avatar, thumbnail and file paths go through fixUrl, so
 * the models hold absolute URLs. Nested category, subject, topic and doctor references are
 * flattened into id and name fields, which are null when the reference is absent. mapMeta builds
 * paging data and falls back to a default when meta is missing.
 */
package com.cyrazo.medical.repo;

import android.content.Context;

import com.cyrazo.medical.core.dto.MedCategoryDto;
import com.cyrazo.medical.core.dto.MedDeviceDto;
import com.cyrazo.medical.core.dto.MedDoctorDto;
import com.cyrazo.medical.core.dto.MedRefDoctorDto;
import com.cyrazo.medical.core.dto.MedResourceDto;
import com.cyrazo.medical.core.dto.MedSubjectDto;
import com.cyrazo.medical.core.dto.MedTopicDto;
import com.cyrazo.medical.core.dto.MedVideoDto;
import com.cyrazo.medical.core.network.ApiClient;
import com.cyrazo.medical.model.MedCategory;
import com.cyrazo.medical.model.MedDevice;
import com.cyrazo.medical.model.MedDoctor;
import com.cyrazo.medical.model.MedPageMeta;
import com.cyrazo.medical.model.MedResource;
import com.cyrazo.medical.model.MedSubject;
import com.cyrazo.medical.model.MedTopic;
import com.cyrazo.medical.model.MedVideo;
import com.cyrazo.medical.response.MedMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * يحوّل DTOs إلى نماذج التطبيق مع تحويل الروابط
 * النسبية إلى مطلقة عبر {@link ApiClient#toAbsoluteFileUrl(String)}.
 */
public final class MedMapper {

    /**
     * The private constructor keeps the class from being instantiated; it holds only static
     * methods.
     */
    private MedMapper() {}

    /**
     * Every URL-bearing field passes through here, so how paths become absolute is decided in
     * ApiClient.toAbsoluteFileUrl.
     */
    private static String fixUrl(Context c, String path) {
        return ApiClient.toAbsoluteFileUrl(path);
    }

    public static List<MedDevice> mapDevices(Context c, List<MedDeviceDto> list) {
        List<MedDevice> out = new ArrayList<>();
        if (list != null) for (MedDeviceDto d : list)
            out.add(new MedDevice(d.getId(), d.getName(), d.getSlug(), fixUrl(c, d.getImage())));
        return out;
    }

    public static List<MedSubject> mapSubjects(Context c, List<MedSubjectDto> list) {
        List<MedSubject> out = new ArrayList<>();
        if (list != null) for (MedSubjectDto s : list)
            out.add(new MedSubject(s.getId(), s.getName(), s.getSlug(), s.getScope(),
                    fixUrl(c, s.getImage())));
        return out;
    }

    /**
     * Topics carry no image, so this mapper takes no Context and rewrites no URL. doctorId is
     * copied as received.
     */
    public static List<MedTopic> mapTopics(List<MedTopicDto> list) {
        List<MedTopic> out = new ArrayList<>();
        if (list != null) for (MedTopicDto t : list)
            out.add(new MedTopic(t.getId(), t.getTitle(), t.getSlug(), t.getDoctorId()));
        return out;
    }

    public static List<MedDoctor> mapDoctors(Context c, List<MedDoctorDto> list) {
        List<MedDoctor> out = new ArrayList<>();
        if (list != null) for (MedDoctorDto d : list)
            out.add(new MedDoctor(d.getId(), d.getName(), d.getSlug(), d.getBio(),
                    fixUrl(c, d.getAvatar())));
        return out;
    }

    public static List<MedResource> mapResources(Context c, List<MedResourceDto> list) {
        List<MedResource> out = new ArrayList<>();
        if (list != null) for (MedResourceDto r : list) {
            // A missing category yields a null MedCategory rather than one with empty fields.
            MedCategory cat = r.getCategory() == null ? null
                    : new MedCategory(r.getCategory().getId(), r.getCategory().getName(),
                    r.getCategory().getCode());
            // Subject and topic are each flattened to an id and a name. The ids are boxed so that
            // both fields can be null together when the reference is absent. For example, a
            // resource with no topic gets a null topic id and a null title.
            out.add(new MedResource(r.getId(), r.getTitle(), r.getDescription(),
                    fixUrl(c, r.getFileUrl()), r.getFileSize(), r.getPages(), cat,
                    r.getSubject() != null ? Integer.valueOf(r.getSubject().getId()) : null,
                    r.getSubject() != null ? r.getSubject().getName() : null,
                    r.getTopic() != null ? Integer.valueOf(r.getTopic().getId()) : null,
                    r.getTopic() != null ? r.getTopic().getTitle() : null));
        }
        return out;
    }

    public static List<MedVideo> mapVideos(Context c, List<MedVideoDto> list) {
        List<MedVideo> out = new ArrayList<>();
        if (list != null) for (MedVideoDto v : list) {
            // Only the thumbnail is made absolute. The YouTube URL and the publish time are copied
            // as received.
            out.add(new MedVideo(v.getId(), v.getTitle(), fixUrl(c, v.getThumbnail()),
                    v.getYoutubeUrl(), v.getPublishedAt(),
                    v.getDoctor()  != null ? Integer.valueOf(v.getDoctor().getId())  : null,
                    v.getDoctor()  != null ? v.getDoctor().getName() : null,
                    v.getSubject() != null ? Integer.valueOf(v.getSubject().getId())  : null,
                    v.getSubject() != null ? v.getSubject().getName() : null,
                    v.getTopic()   != null ? Integer.valueOf(v.getTopic().getId())   : null,
                    v.getTopic()   != null ? v.getTopic().getTitle() : null));
        }
        return out;
    }

    public static MedPageMeta mapMeta(MedMeta m) {
        // Without meta, the result uses the argument order of the line below (current, perPage,
        // total, last). That gives current page 1 and last page 1, with perPage 0 and total 0, so
        // the result reads as a single final page.
        if (m == null) return new MedPageMeta(1, 0, 0, 1);
        return new MedPageMeta(m.getCurrentPage(), m.getPerPage(), m.getTotal(), m.getLastPage());
    }
}
