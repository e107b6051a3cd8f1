/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one verb and
 * relative path: @Path fills the braced segment, @Query appends URL parameters, and @Body or @Part
 * supplies the payload. Calling a method only builds a Call, and no request is sent until the
 * caller runs execute() or enqueue() on it. A Call runs once, so a retry needs clone(). Boxed
 * query parameters that are null are left out of the URL, while primitive int and long parameters
 * are always sent. Replies come back in per-endpoint wrapper types, or as an unparsed ResponseBody
 * for the notification and complaint-delete calls.
 */
package com.cyrazo.medical.core.network;

import com.cyrazo.medical.core.dto.ContentDto;
import com.cyrazo.medical.core.dto.MedDeviceDto;
import com.cyrazo.medical.core.dto.MedDoctorDto;
import com.cyrazo.medical.core.dto.MedResourceDto;
import com.cyrazo.medical.core.dto.MedSubjectDto;
import com.cyrazo.medical.core.dto.MedTopicDto;
import com.cyrazo.medical.core.dto.MedVideoDto;
import com.cyrazo.medical.model.AppContent;
import com.cyrazo.medical.model.AppFeature;
import com.cyrazo.medical.model.Banner;
import com.cyrazo.medical.model.BranchesResponse;
import com.cyrazo.medical.model.College;
import com.cyrazo.medical.model.Complaint;
import com.cyrazo.medical.model.ContentAssistantsResponse;
import com.cyrazo.medical.model.Country;
import com.cyrazo.medical.model.FeedItem;
import com.cyrazo.medical.model.Major;
import com.cyrazo.medical.model.Material;
import com.cyrazo.medical.model.NotificationItem;
import com.cyrazo.medical.model.PagedResponse;
import com.cyrazo.medical.model.StudentRequest;
import com.cyrazo.medical.model.StudyGuidesResponse;
import com.cyrazo.medical.model.University;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.model.UserDevice;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.model.review.PostReviewResponse;
import com.cyrazo.medical.model.review.ReviewsResponse;
import com.cyrazo.medical.model.review.UpdateReviewResponse;
import com.cyrazo.medical.model.review.UserReviewResponse;
import com.cyrazo.medical.request.auth.ForgotPasswordRequest;
import com.cyrazo.medical.request.auth.LoginRequest;
import com.cyrazo.medical.request.auth.RegisterRequest;
import com.cyrazo.medical.request.auth.ResendEmailRequest;
import com.cyrazo.medical.request.requests.StudentRequestCreateRequest;
import com.cyrazo.medical.request.requests.StudentRequestUpdateRequest;
import com.cyrazo.medical.request.sub.ActivateCodeRequest;
import com.cyrazo.medical.response.ActivityButtonsResponse;
import com.cyrazo.medical.response.ActivityVideosResponse;
import com.cyrazo.medical.response.ApiResponse;
import com.cyrazo.medical.response.AssetResponse;
import com.cyrazo.medical.response.ClinicalSubjectPdfsResponse;
import com.cyrazo.medical.response.ClinicalSubjectsResponse;
import com.cyrazo.medical.response.CoursesResponse;
import com.cyrazo.medical.response.ListResponse;
import com.cyrazo.medical.response.MedBaseResponse;
import com.cyrazo.medical.response.MedPaginatedResponse;
import com.cyrazo.medical.response.MedicalSubjectContentsResponse;
import com.cyrazo.medical.response.MedicalSubjectsResponse;
import com.cyrazo.medical.response.MedicalSystemSubjectsResponse;
import com.cyrazo.medical.response.MedicalSystemsResponse;
import com.cyrazo.medical.response.MedicalTermsResponse;
import com.cyrazo.medical.response.MedicalTipsResponse;
import com.cyrazo.medical.response.MedicalYearsResponse;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.response.PracticePdfsResponse;
import com.cyrazo.medical.response.ResearchPdfsResponse;
import com.cyrazo.medical.response.SubscriptionResponse;
import com.cyrazo.medical.response.TokenResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * واجهة الـ REST (المسارات نسبية إلى BASE_URL). Query and part names follow what the callers
 * actually pass.
 */
public interface ApiService {

    // ===================== Accounts =====================

    @POST("auth/register")
    Call<ApiResponse<TokenResponse>> register(@Body RegisterRequest body);

    /**
     * Returns the same ApiResponse<TokenResponse> shape as register, so one handler can read the
     * token from either reply.
     */
    @POST("auth/login")
    Call<ApiResponse<TokenResponse>> login(@Body LoginRequest body);

    /**
     * Takes no argument, so which user is returned is not chosen here; profile() yields the same
     * ApiResponse<User> type from another path.
     */
    @GET("auth/me")
    Call<ApiResponse<User>> me();

    /**
     * Like forgotPassword and logout, the reply is a MessageResponse instead of an ApiResponse
     * wrapper.
     */
    @POST("auth/email/resend")
    Call<MessageResponse> resendEmail(@Body ResendEmailRequest body);

    /**
     * The ForgotPasswordRequest object is serialized as the request body by whatever converter the
     * Retrofit instance uses.
     */
    @POST("auth/forgot-password")
    Call<MessageResponse> forgotPassword(@Body ForgotPasswordRequest body);

    /**
     * Declares no body and no parameters, so the POST goes out with an empty payload.
     */
    @POST("auth/logout")
    Call<MessageResponse> logout();

    /**
     * Posts the ActivateCodeRequest and receives the resulting SubscriptionResponse inside
     * ApiResponse.
     */
    @POST("subscriptions/activate")
    Call<ApiResponse<SubscriptionResponse>> activate(@Body ActivateCodeRequest body);

    /**
     * Device list under me/, wrapped in ListResponse like most lookup lists in this interface.
     */
    @GET("me/devices")
    Call<ListResponse<UserDevice>> userDevices();

    /**
     * Start of a lookup chain: a Country id feeds universities, whose id feeds branches, then
     * colleges, then majors.
     */
    @GET("countries")
    Call<ListResponse<Country>> countries();

    /**
     * countryId replaces {id}; as a primitive long it is always present, so 0 still yields
     * countries/0/universities.
     */
    @GET("countries/{id}/universities")
    Call<ListResponse<University>> universities(@Path("id") long countryId);

    /**
     * Unlike the other chain steps, the reply is a dedicated BranchesResponse rather than a
     * ListResponse.
     */
    @GET("universities/{id}/branches")
    Call<BranchesResponse> branches(@Path("id") long universityId);

    /**
     * The branch id fills the path, e.g. 12 gives branches/12/colleges.
     */
    @GET("branches/{id}/colleges")
    Call<ListResponse<College>> colleges(@Path("id") long branchId);

    /**
     * Last step of the chain, keyed by a college id.
     */
    @GET("colleges/{id}/majors")
    Call<ListResponse<Major>> majors(@Path("id") long collegeId);

    // ===================== Profile =====================

    @GET("profile")
    Call<ApiResponse<User>> profile();

    /** Only the keys present are changed. */
    @PUT("profile")
    Call<ApiResponse<User>> updateProfile(@Body Map<String, Object> fields);

    /** {current_password, password, password_confirmation} */
    @POST("profile/password")
    Call<MessageResponse> changePassword(@Body Map<String, String> body);

    /**
     * DELETE on the same path that profile() reads and updateProfile() writes.
     */
    @DELETE("profile")
    Call<MessageResponse> deleteProfile();

    // ===================== Visibility / feed =====================

    @GET("me/visibility")
    Call<ApiResponse<VisibilityInfo>> meVisibility();

    /**
     * Both parameters are boxed, so a null drops that parameter; with both null the request is
     * plain me/feed.
     */
    @GET("me/feed")
    Call<PagedResponse<FeedItem>> meFeed(@Query("page") Integer page, @Query("cursor") String cursor);

    // ===================== Banners =====================

    @GET("banners")
    Call<ListResponse<Banner>> banners(@Query("limit") Integer limit);

    // ===================== Notifications =====================

    @GET("notifications")
    Call<ListResponse<NotificationItem>> notifications();

    /**
     * One notification wrapped in ApiResponse, where the list call uses ListResponse.
     */
    @GET("notifications/{id}")
    Call<ApiResponse<NotificationItem>> notification(@Path("id") long id);

    /**
     * The reply is an unparsed ResponseBody; a caller that reads it must close it so the
     * connection is released.
     */
    @POST("notifications/{id}/read")
    Call<ResponseBody> markNotificationRead(@Path("id") long id);

    /**
     * Takes no id; the reply is a raw ResponseBody, as with markNotificationRead.
     */
    @POST("notifications/read-all")
    Call<ResponseBody> markAllNotificationsRead();

    /**
     * Same notifications/{id} path as notification(), but with DELETE; the ResponseBody must be
     * closed if read.
     */
    @DELETE("notifications/{id}")
    Call<ResponseBody> deleteNotification(@Path("id") long id);

    // ===================== Complaints =====================

    /** ComplaintsActivity passes (status, severity, type, q, page size 20, sort). */
    @GET("complaints")
    Call<PagedResponse<Complaint>> complaints(@Query("status") String status,
                                              @Query("severity") String severity,
                                              @Query("type") String type,
                                              @Query("q") String q,
                                              @Query("per_page") Integer perPage,
                                              @Query("sort") String sort);

    /**
     * One complaint in ApiResponse, while the list call uses PagedResponse.
     */
    @GET("complaints/{id}")
    Call<ApiResponse<Complaint>> complaint(@Path("id") long id);

    /** Null parts are left out. */
    @Multipart
    @POST("complaints")
    Call<ApiResponse<Complaint>> createComplaint(@Part("type") RequestBody type,
                                                 @Part("subject") RequestBody subject,
                                                 @Part("body") RequestBody body,
                                                 @Part("severity") RequestBody severity,
                                                 @Part("target_type") RequestBody targetType,
                                                 @Part("target_id") RequestBody targetId,
                                                 @Part MultipartBody.Part attachment);

    /** {body?, close?} */
    @PUT("complaints/{id}")
    Call<ApiResponse<Complaint>> updateComplaintJson(@Path("id") long id, @Body Map<String, Object> payload);

    /**
     * Shares complaints/{id} with updateComplaintJson but sends a multipart POST, which lets an
     * attachment part travel next to the body text.
     */
    @Multipart
    @POST("complaints/{id}")
    Call<ApiResponse<Complaint>> updateComplaintMultipart(@Path("id") long id,
                                                          @Part("body") RequestBody body,
                                                          @Part MultipartBody.Part attachment);

    /**
     * DELETE on complaints/{id}; the unparsed ResponseBody must be closed if it is read.
     */
    @DELETE("complaints/{id}")
    Call<ResponseBody> deleteComplaint(@Path("id") long id);

    // ===================== Student requests =====================

    /** StudentRequestsActivity passes a page size (20). */
    @GET("student-requests")
    Call<PagedResponse<StudentRequest>> studentRequests(@Query("per_page") Integer perPage,
                                                        @Query("q") String q);

    /**
     * One student request in ApiResponse, unlike the paged list.
     */
    @GET("student-requests/{id}")
    Call<ApiResponse<StudentRequest>> studentRequest(@Path("id") long id);

    /**
     * Create and update take separate request classes, so changing one body type leaves the other
     * endpoint unchanged.
     */
    @POST("student-requests")
    Call<ApiResponse<StudentRequest>> createStudentRequest(@Body StudentRequestCreateRequest body);

    /**
     * PUT with the id in the path and a StudentRequestUpdateRequest as the body.
     */
    @PUT("student-requests/{id}")
    Call<ApiResponse<StudentRequest>> updateStudentRequest(@Path("id") long id,
                                                           @Body StudentRequestUpdateRequest body);

    // ===================== Study plan & clinical =====================

    /** MedicalYearsActivity passes the major id (or null for all). */
    @GET("medical/years")
    Call<MedicalYearsResponse> getMedicalYears(@Query("major_id") Long majorId);

    /**
     * The year id is a primitive long, so it is always part of the path.
     */
    @GET("medical/years/{id}/terms")
    Call<MedicalTermsResponse> getMedicalTerms(@Path("id") long yearId);

    /**
     * track is a nullable String: (4, null) gives medical/terms/4/subjects with no query string.
     */
    @GET("medical/terms/{id}/subjects")
    Call<MedicalSubjectsResponse> getMedicalSubjects(@Path("id") long termId, @Query("track") String track);

    /** MedicalSystemsActivity passes the year id. */
    @GET("medical/years/{id}/systems")
    Call<MedicalSystemsResponse> getMedicalSystems(@Path("id") long yearId);

    /**
     * Same path as getMedicalSystems plus a term filter; termId is primitive and always sent, e.g.
     * (3, 5) gives medical/years/3/systems?term_id=5.
     */
    @GET("medical/years/{id}/systems")
    Call<MedicalSystemsResponse> getMedicalSystemsByTerm(@Path("id") long yearId, @Query("term_id") long termId);

    /**
     * The system id fills the path, and the subjects come back in their own
     * MedicalSystemSubjectsResponse type.
     */
    @GET("medical/systems/{id}/subjects")
    Call<MedicalSystemSubjectsResponse> getMedicalSystemSubjects(@Path("id") long systemId);

    /**
     * type is nullable, and a null omits the type parameter.
     */
    @GET("medical/subjects/{id}/contents")
    Call<MedicalSubjectContentsResponse> getMedicalSubjectContents(@Path("id") long subjectId,
                                                                   @Query("type") String type);

    /**
     * No parameters; the clinical calls use int ids, unlike the long ids of the study-plan calls.
     */
    @GET("clinical-subjects")
    Call<ClinicalSubjectsResponse> getClinicalSubjects();

    /**
     * subjectId is an int here, so a long id must be narrowed before the call.
     */
    @GET("clinical-subjects/{id}/pdfs")
    Call<ClinicalSubjectPdfsResponse> getClinicalSubjectPdfs(@Path("id") int subjectId);

    // ===================== Medical library =====================

    @GET("med/devices")
    Call<MedBaseResponse<List<MedDeviceDto>>> getMedDevices();

    /**
     * scope is nullable, and a null leaves it out of the URL.
     */
    @GET("med/subjects")
    Call<MedBaseResponse<List<MedSubjectDto>>> getMedSubjects(@Query("scope") String scope);

    /**
     * Device-scoped form of getMedSubjects, with the device id in the path and no scope parameter.
     */
    @GET("med/devices/{id}/subjects")
    Call<MedBaseResponse<List<MedSubjectDto>>> getMedSubjectsByDevice(@Path("id") int deviceId);

    /**
     * No filter parameters, unlike getMedDoctorsBySubject, which takes a subject id in the path.
     */
    @GET("med/doctors")
    Call<MedBaseResponse<List<MedDoctorDto>>> getMedDoctors();

    /**
     * Subject-scoped path form of getMedDoctors.
     */
    @GET("med/subjects/{id}/doctors")
    Call<MedBaseResponse<List<MedDoctorDto>>> getMedDoctorsBySubject(@Path("id") int subjectId);

    /**
     * Topics per subject, keyed by the same int ids that the resource and video calls take.
     */
    @GET("med/subjects/{id}/topics")
    Call<MedBaseResponse<List<MedTopicDto>>> getMedTopicsBySubject(@Path("id") int subjectId);

    /** MedResourcesActivity passes (subjectId, topicId) into the first two slots. */
    @GET("med/resources")
    Call<MedPaginatedResponse<List<MedResourceDto>>> getMedResources(@Query("subject_id") Integer subjectId,
                                                                     @Query("topic_id") Integer topicId,
                                                                     @Query("category") String category,
                                                                     @Query("sort") String sort,
                                                                     @Query("page") int page,
                                                                     @Query("per_page") int perPage);

    /**
     * page and per_page are primitive ints and always sent; sort is nullable and dropped when
     * null.
     */
    @GET("med/subjects/{id}/resources")
    Call<MedPaginatedResponse<List<MedResourceDto>>> getMedResourcesBySubject(@Path("id") int subjectId,
                                                                              @Query("page") int page,
                                                                              @Query("per_page") int perPage,
                                                                              @Query("sort") String sort);

    /**
     * Topic-keyed twin of getMedResourcesBySubject, with the same paging and sort handling.
     */
    @GET("med/topics/{id}/resources")
    Call<MedPaginatedResponse<List<MedResourceDto>>> getMedResourcesByTopic(@Path("id") int topicId,
                                                                            @Query("page") int page,
                                                                            @Query("per_page") int perPage,
                                                                            @Query("sort") String sort);

    /** MedVideosActivity passes the topic id into the second slot. */
    @GET("med/videos")
    Call<MedPaginatedResponse<List<MedVideoDto>>> getMedVideos(@Query("subject_id") Integer subjectId,
                                                               @Query("topic_id") Integer topicId,
                                                               @Query("doctor_id") Integer doctorId,
                                                               @Query("search") String search,
                                                               @Query("page") int page,
                                                               @Query("per_page") int perPage);

    /**
     * Only paging parameters, both always sent, e.g. (9, 1, 20) gives
     * med/subjects/9/videos?page=1&per_page=20.
     */
    @GET("med/subjects/{id}/videos")
    Call<MedPaginatedResponse<List<MedVideoDto>>> getMedVideosBySubject(@Path("id") int subjectId,
                                                                        @Query("page") int page,
                                                                        @Query("per_page") int perPage);

    /**
     * Same paging as getMedVideosBySubject, keyed by topic.
     */
    @GET("med/topics/{id}/videos")
    Call<MedPaginatedResponse<List<MedVideoDto>>> getMedVideosByTopic(@Path("id") int topicId,
                                                                      @Query("page") int page,
                                                                      @Query("per_page") int perPage);

    /**
     * Doctor-keyed path form; getMedVideos reaches the same filter through its doctor_id query.
     */
    @GET("med/doctors/{id}/videos")
    Call<MedPaginatedResponse<List<MedVideoDto>>> getMedVideosByDoctor(@Path("id") int doctorId,
                                                                       @Query("page") int page,
                                                                       @Query("per_page") int perPage);

    // ===================== Student pages =====================

    @GET("activity-buttons")
    Call<ActivityButtonsResponse> getActivityButtons();

    /**
     * The button id fills the path, and the list comes back as ActivityVideosResponse.
     */
    @GET("activity-buttons/{id}/videos")
    Call<ActivityVideosResponse> getActivityVideos(@Path("id") int buttonId);

    /**
     * This call and the content lists after it take no parameters, and each has its own response
     * type.
     */
    @GET("courses")
    Call<CoursesResponse> getCourses();

    @GET("medical-tips")
    Call<MedicalTipsResponse> getMedicalTips();

    @GET("research-pdfs")
    Call<ResearchPdfsResponse> getResearchPdfs();

    @GET("practice-pdfs")
    Call<PracticePdfsResponse> getPracticePdfs();

    @GET("study-guides")
    Call<StudyGuidesResponse> getStudyGuides();

    @GET("content-assistants")
    Call<ContentAssistantsResponse> getContentAssistants();

    /**
     * No filter parameters; reviews/mine is the path for the single-user view.
     */
    @GET("reviews")
    Call<ReviewsResponse> getReviews();

    /** The token's user's own review (a list of at most one). */
    @GET("reviews/mine")
    Call<UserReviewResponse> getMyReviews();

    /** {rating, comment} */
    @POST("reviews")
    Call<PostReviewResponse> postReview(@Body Map<String, Object> params);

    /** {rating, comment}: the token's user's review. */
    @PUT("reviews/mine")
    Call<UpdateReviewResponse> updateReview(@Body Map<String, Object> params);

    // ===================== App features =====================

    @GET("app-features")
    Call<ApiResponse<List<AppFeature>>> getAppFeatures();

    // ===================== App content =====================

    @GET("app-contents")
    Call<ApiResponse<List<AppContent>>> getAppContents();

    // ===================== Catalog: materials / contents / assets =====================

    /** CURSOR of materials; a null cursor asks for the first page. */
    @GET("materials")
    Call<ListResponse<Material>> materials(@Query("limit") int limit, @Query("cursor") String cursor);

    /**
     * One material by id in ApiResponse, unlike the cursor-paged list.
     */
    @GET("materials/{id}")
    Call<ApiResponse<Material>> material(@Path("id") long id);

    /** CURSOR of contents; a null type, material id or cursor leaves that parameter out. */
    @GET("contents")
    Call<ListResponse<ContentDto>> contents(@Query("type") String type, @Query("material_id") Long materialId,
                                            @Query("cursor") String cursor);

    /** CURSOR of assets; a null category, material id or cursor leaves that parameter out. */
    @GET("assets")
    Call<ListResponse<AssetResponse>> assets(@Query("category") String category, @Query("material_id") Long materialId,
                                             @Query("cursor") String cursor);
}
