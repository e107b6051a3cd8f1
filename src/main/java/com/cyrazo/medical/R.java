package com.cyrazo.medical;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int complaint_severity_labels = 0x7f030000;

    public static int complaint_severity_values = 0x7f030001;

    public static int complaint_status_labels = 0x7f030002;

    public static int complaint_status_values = 0x7f030003;

    public static int complaint_types_labels = 0x7f030004;

    public static int complaint_types_values = 0x7f030005;

    public static int levels_array = 0x7f030006;

    public static int request_categories_labels = 0x7f030007;

    public static int request_categories_values = 0x7f030008;

    public static int request_priority_labels = 0x7f030009;

    public static int request_priority_values = 0x7f03000a;
  }

  public static final class color {
    private color() {}

    public static int accent = 0x7f060019;

    public static int black = 0x7f060022;

    public static int blue = 0x7f060023;

    public static int blueLight = 0x7f060024;

    public static int bottom_item_text = 0x7f060025;

    public static int bottom_item_tint = 0x7f060026;

    public static int color_background = 0x7f060039;

    public static int color_error = 0x7f06003a;

    public static int color_on_background = 0x7f06003b;

    public static int color_on_error = 0x7f06003c;

    public static int color_on_primary = 0x7f06003d;

    public static int color_on_secondary = 0x7f06003e;

    public static int color_on_surface = 0x7f06003f;

    public static int color_primary = 0x7f060040;

    public static int color_secondary = 0x7f060041;

    public static int color_surface = 0x7f060042;

    public static int drawer_item_tint = 0x7f06006d;

    public static int ic_launcher_background = 0x7f060074;

    public static int input_background = 0x7f060075;

    public static int input_border = 0x7f060076;

    public static int input_text_color = 0x7f060077;

    public static int lineGray = 0x7f060078;

    public static int primaryBlue = 0x7f0603b4;

    public static int red = 0x7f0603bd;

    public static int white = 0x7f0603ce;
  }

  public static final class dimen {
    private dimen() {}

    public static int grid_spacing = 0x7f070097;
  }

  public static final class drawable {
    private drawable() {}

    public static int alaa = 0x7f080078;

    public static int alr = 0x7f080079;

    public static int badge_muted = 0x7f08007c;

    public static int badge_success = 0x7f08007d;

    public static int banner_overlay_bg = 0x7f08007e;

    public static int bg_about_header = 0x7f08007f;

    public static int bg_avatar_circle = 0x7f080080;

    public static int bg_badge = 0x7f080081;

    public static int bg_badge_gray = 0x7f080082;

    public static int bg_badge_no_image = 0x7f080083;

    public static int bg_badge_red_round = 0x7f080084;

    public static int bg_bottom_nav_container = 0x7f080085;

    public static int bg_circle_primary = 0x7f080086;

    public static int bg_dialog_round = 0x7f080087;

    public static int bg_round_12 = 0x7f080088;

    public static int bg_welcome = 0x7f080089;

    public static int book = 0x7f08008a;

    public static int btn_outline = 0x7f08008f;

    public static int btn_primary = 0x7f080090;

    public static int dialog_background = 0x7f08009a;

    public static int dot_active = 0x7f08009b;

    public static int dot_inactive = 0x7f08009d;

    public static int drawer_item_bg = 0x7f08009e;

    public static int eyad = 0x7f08009f;

    public static int eyesd = 0x7f0800a0;

    public static int facebook = 0x7f0800a1;

    public static int folder = 0x7f0800a2;

    public static int googleplay1 = 0x7f0800a3;

    public static int googleplay2 = 0x7f0800a4;

    public static int home_banner_dot = 0x7f0800a5;

    public static int ic_account_circle = 0x7f0800a6;

    public static int ic_add = 0x7f0800a7;

    public static int ic_ai = 0x7f0800a8;

    public static int ic_ai_chat = 0x7f0800a9;

    public static int ic_ai_quiz = 0x7f0800aa;

    public static int ic_ai_transcribe = 0x7f0800ab;

    public static int ic_air_filter = 0x7f0800ac;

    public static int ic_apps = 0x7f0800ad;

    public static int ic_arrow_back = 0x7f0800ae;

    public static int ic_arrow_forward = 0x7f0800b0;

    public static int ic_assignment = 0x7f0800b1;

    public static int ic_basic_icon = 0x7f0800b2;

    public static int ic_check = 0x7f0800b9;

    public static int ic_chevron_right = 0x7f0800ba;

    public static int ic_clinical_icon = 0x7f0800bc;

    public static int ic_clock = 0x7f0800bd;

    public static int ic_code = 0x7f0800bf;

    public static int ic_complaints = 0x7f0800c0;

    public static int ic_contact = 0x7f0800c1;

    public static int ic_country = 0x7f0800c2;

    public static int ic_courses = 0x7f0800c3;

    public static int ic_delete = 0x7f0800c4;

    public static int ic_device = 0x7f0800c5;

    public static int ic_devices = 0x7f0800c6;

    public static int ic_disclaimer = 0x7f0800c7;

    public static int ic_discussion_group = 0x7f0800c8;

    public static int ic_doctor = 0x7f0800c9;

    public static int ic_download = 0x7f0800ca;

    public static int ic_dynamic_content = 0x7f0800cb;

    public static int ic_edit = 0x7f0800cc;

    public static int ic_edit_photo = 0x7f0800cd;

    public static int ic_email = 0x7f0800ce;

    public static int ic_eye_off = 0x7f0800d1;

    public static int ic_eye_open = 0x7f0800d2;

    public static int ic_feature_save = 0x7f0800d3;

    public static int ic_feature_search = 0x7f0800d4;

    public static int ic_features = 0x7f0800d5;

    public static int ic_filter_list_24 = 0x7f0800d6;

    public static int ic_home = 0x7f0800d7;

    public static int ic_info = 0x7f0800d8;

    public static int ic_internship_curriculum = 0x7f0800d9;

    public static int ic_launcher_background = 0x7f0800db;

    public static int ic_launcher_foreground = 0x7f0800dc;

    public static int ic_lock = 0x7f0800dd;

    public static int ic_login = 0x7f0800de;

    public static int ic_logout = 0x7f0800df;

    public static int ic_mail = 0x7f0800e3;

    public static int ic_medical_specialties = 0x7f0800e4;

    public static int ic_medical_subjects = 0x7f0800e5;

    public static int ic_medical_systems = 0x7f0800e6;

    public static int ic_medical_terms = 0x7f0800e7;

    public static int ic_medical_tips = 0x7f0800e8;

    public static int ic_medical_translator = 0x7f0800e9;

    public static int ic_medical_years = 0x7f0800ea;

    public static int ic_menu = 0x7f0800eb;

    public static int ic_notification_banner = 0x7f0800f1;

    public static int ic_notification_request = 0x7f0800f2;

    public static int ic_notification_system = 0x7f0800f3;

    public static int ic_open_in_new = 0x7f0800f4;

    public static int ic_owner = 0x7f0800f5;

    public static int ic_password = 0x7f0800f6;

    public static int ic_pdf = 0x7f0800f7;

    public static int ic_people = 0x7f0800f8;

    public static int ic_person = 0x7f0800f9;

    public static int ic_phone = 0x7f0800fa;

    public static int ic_play_circle = 0x7f0800fb;

    public static int ic_policy_center = 0x7f0800fc;

    public static int ic_practice = 0x7f0800fd;

    public static int ic_recruitment_office = 0x7f0800fe;

    public static int ic_remove_red_eye = 0x7f0800ff;

    public static int ic_report = 0x7f080100;

    public static int ic_requests = 0x7f080101;

    public static int ic_research = 0x7f080102;

    public static int ic_review = 0x7f080103;

    public static int ic_save = 0x7f080104;

    public static int ic_scholarship_office = 0x7f080105;

    public static int ic_send = 0x7f080107;

    public static int ic_settings = 0x7f080108;

    public static int ic_share = 0x7f080109;

    public static int ic_star = 0x7f08010a;

    public static int ic_student_activities = 0x7f08010b;

    public static int ic_study_guide = 0x7f08010c;

    public static int ic_subject = 0x7f08010d;

    public static int ic_subscriptions = 0x7f08010e;

    public static int ic_user = 0x7f08010f;

    public static int ic_video = 0x7f080110;

    public static int ic_website = 0x7f080111;

    public static int ic_whatsapp = 0x7f080112;

    public static int ic_year = 0x7f080113;

    public static int ic_youtube = 0x7f080114;

    public static int icon = 0x7f080115;

    public static int icon_whatsapp = 0x7f080116;

    public static int iconlogo = 0x7f080117;

    public static int icons = 0x7f080118;

    public static int login = 0x7f080119;

    public static int login_background_gradient = 0x7f08011a;

    public static int logo = 0x7f08011b;

    public static int logoicon = 0x7f08011c;

    public static int logos = 0x7f08011d;

    public static int no_internet = 0x7f08015a;

    public static int page1 = 0x7f080168;

    public static int page2 = 0x7f080169;

    public static int page3 = 0x7f08016a;

    public static int page4 = 0x7f08016b;

    public static int page5 = 0x7f08016c;

    public static int page6 = 0x7f08016d;

    public static int page7 = 0x7f08016e;

    public static int profile = 0x7f08016f;

    public static int question = 0x7f080170;

    public static int register = 0x7f080171;

    public static int register_login = 0x7f080172;

    public static int screen = 0x7f080173;

    public static int spinner_background = 0x7f080174;

    public static int splash_background = 0x7f080175;

    public static int splashlogo = 0x7f080176;

    public static int translation = 0x7f08017c;

    public static int verification = 0x7f08017d;

    public static int welcome_image = 0x7f08017e;

    public static int youtube = 0x7f080181;
  }

  public static final class id {
    private id() {}

    public static int academic_info_card = 0x7f09000e;

    public static int academic_info_fields = 0x7f09000f;

    public static int academic_info_header = 0x7f090010;

    public static int action_account = 0x7f090036;

    public static int action_close = 0x7f09003e;

    public static int action_delete = 0x7f090041;

    public static int action_edit = 0x7f090043;

    public static int action_filter = 0x7f090044;

    public static int action_mark_all_read = 0x7f090046;

    public static int action_mark_read = 0x7f090047;

    public static int action_refresh = 0x7f09004d;

    public static int actionsRow = 0x7f090050;

    public static int addReviewButton = 0x7f090053;

    public static int adminName = 0x7f090054;

    public static int adminReply = 0x7f090055;

    public static int adminReplyLayout = 0x7f090056;

    public static int app1_description = 0x7f090062;

    public static int app1_icon = 0x7f090063;

    public static int app1_name = 0x7f090064;

    public static int app2_description = 0x7f090065;

    public static int app2_icon = 0x7f090066;

    public static int app2_name = 0x7f090067;

    public static int backButton = 0x7f090072;

    public static int badgeNoImage = 0x7f090073;

    public static int bannerActivate = 0x7f090074;

    public static int bannerVerify = 0x7f090075;

    public static int bannersContainer = 0x7f090076;

    public static int bannersIndicator = 0x7f090077;

    public static int bannersPager = 0x7f090078;

    public static int base_content = 0x7f09007a;

    public static int base_main = 0x7f09007b;

    public static int base_toolbar = 0x7f09007c;

    public static int bottomBar = 0x7f090083;

    public static int bottomBarContainer = 0x7f090084;

    public static int bottom_bar = 0x7f090085;

    public static int bottom_nav = 0x7f090086;

    public static int btnActivate = 0x7f090090;

    public static int btnApply = 0x7f090091;

    public static int btnAssets = 0x7f090092;

    public static int btnCancel = 0x7f090093;

    public static int btnChange = 0x7f090094;

    public static int btnChangePassword = 0x7f090095;

    public static int btnClear = 0x7f090096;

    public static int btnConfirm = 0x7f090097;

    public static int btnContact = 0x7f090098;

    public static int btnContent = 0x7f090099;

    public static int btnContents = 0x7f09009a;

    public static int btnDeleteAccount = 0x7f09009b;

    public static int btnDetails = 0x7f09009c;

    public static int btnDisclaimer = 0x7f09009d;

    public static int btnDownload = 0x7f09009e;

    public static int btnDrawer = 0x7f09009f;

    public static int btnFiles = 0x7f0900a0;

    public static int btnFilter = 0x7f0900a1;

    public static int btnGoActivate = 0x7f0900a2;

    public static int btnIHaveVerified = 0x7f0900a3;

    public static int btnLogin = 0x7f0900a4;

    public static int btnNegative = 0x7f0900a5;

    public static int btnNotes = 0x7f0900a6;

    public static int btnNotifications = 0x7f0900a7;

    public static int btnNotificationsContainer = 0x7f0900a8;

    public static int btnOpen = 0x7f0900a9;

    public static int btnOpenEmail = 0x7f0900aa;

    public static int btnOpenLink = 0x7f0900ab;

    public static int btnOpenVerify = 0x7f0900ac;

    public static int btnPick = 0x7f0900ad;

    public static int btnPositive = 0x7f0900ae;

    public static int btnPrivacy = 0x7f0900af;

    public static int btnPurchase = 0x7f0900b0;

    public static int btnQuestions = 0x7f0900b1;

    public static int btnReferences = 0x7f0900b2;

    public static int btnRegister = 0x7f0900b3;

    public static int btnRequestCode = 0x7f0900b4;

    public static int btnResend = 0x7f0900b5;

    public static int btnResendVerify = 0x7f0900b6;

    public static int btnReset = 0x7f0900b7;

    public static int btnSave = 0x7f0900b8;

    public static int btnSend = 0x7f0900b9;

    public static int btnTerms = 0x7f0900ba;

    public static int btnWatchContent = 0x7f0900bb;

    public static int btnYoutube = 0x7f0900bc;

    public static int btn_cancel = 0x7f0900bd;

    public static int btn_confirm_delete = 0x7f0900be;

    public static int btn_required = 0x7f0900bf;

    public static int btn_systems = 0x7f0900c0;

    public static int card = 0x7f0900c4;

    public static int cardAi = 0x7f0900c5;

    public static int cardAiChat = 0x7f0900c6;

    public static int cardAiQuiz = 0x7f0900c7;

    public static int cardAiTranscribe = 0x7f0900c8;

    public static int cardBasic = 0x7f0900c9;

    public static int cardClinical = 0x7f0900ca;

    public static int cardClinicalSubjects = 0x7f0900cb;

    public static int cardComplaints = 0x7f0900cc;

    public static int cardCourses = 0x7f0900cd;

    public static int cardDevices = 0x7f0900ce;

    public static int cardDiscussionGroup = 0x7f0900cf;

    public static int cardInternshipCurriculum = 0x7f0900d0;

    public static int cardMedicalSpecialties = 0x7f0900d1;

    public static int cardMedicalTerms = 0x7f0900d2;

    public static int cardMedicalTips = 0x7f0900d3;

    public static int cardMedicalTranslator = 0x7f0900d4;

    public static int cardOwner = 0x7f0900d5;

    public static int cardPracticePdfs = 0x7f0900d6;

    public static int cardProgrammer = 0x7f0900d7;

    public static int cardRecruitmentOffice = 0x7f0900d8;

    public static int cardRequests = 0x7f0900d9;

    public static int cardResearchPdfs = 0x7f0900da;

    public static int cardReviews = 0x7f0900db;

    public static int cardScholarshipOffice = 0x7f0900dc;

    public static int cardStudentActivities = 0x7f0900dd;

    public static int cardStudyGuide = 0x7f0900de;

    public static int cardSubscriptions = 0x7f0900df;

    public static int cardTelegram = 0x7f0900e0;

    public static int card_app_1 = 0x7f0900e1;

    public static int card_app_2 = 0x7f0900e2;

    public static int chipCategory = 0x7f0900ed;

    public static int chipMaterial = 0x7f0900ee;

    public static int chipType = 0x7f0900ef;

    public static int chips = 0x7f0900f0;

    public static int comment = 0x7f0900f9;

    public static int commentEditText = 0x7f0900fa;

    public static int container = 0x7f090100;

    public static int content_slot = 0x7f090103;

    public static int cpiLoading = 0x7f090109;

    public static int desc = 0x7f090116;

    public static int description = 0x7f090117;

    public static int descriptionTextView = 0x7f090118;

    public static int dialogRoot = 0x7f09011e;

    public static int display_academic_info_card = 0x7f090127;

    public static int dot1 = 0x7f090129;

    public static int dot2 = 0x7f09012a;

    public static int dot3 = 0x7f09012b;

    public static int dot4 = 0x7f09012c;

    public static int dot5 = 0x7f09012d;

    public static int dot6 = 0x7f09012e;

    public static int dot7 = 0x7f09012f;

    public static int dots_container = 0x7f090130;

    public static int download_button = 0x7f090131;

    public static int drawer_home = 0x7f09013a;

    public static int drawer_layout = 0x7f09013b;

    public static int drawer_logout = 0x7f09013c;

    public static int drawer_materials = 0x7f09013d;

    public static int drawer_profile = 0x7f09013e;

    public static int empty = 0x7f090149;

    public static int emptyView = 0x7f09014a;

    public static int etBody = 0x7f090151;

    public static int etCode = 0x7f090152;

    public static int etConfirm = 0x7f090153;

    public static int etCurrent = 0x7f090154;

    public static int etEmail = 0x7f090155;

    public static int etMaterialId = 0x7f090156;

    public static int etName = 0x7f090157;

    public static int etNew = 0x7f090158;

    public static int etPass1 = 0x7f090159;

    public static int etPass2 = 0x7f09015a;

    public static int etPassword = 0x7f09015b;

    public static int etPassword2 = 0x7f09015c;

    public static int etPhone = 0x7f09015d;

    public static int etSearch = 0x7f09015e;

    public static int etStudentNumber = 0x7f09015f;

    public static int etSubject = 0x7f090160;

    public static int etTargetId = 0x7f090161;

    public static int etTargetType = 0x7f090162;

    public static int etTitle = 0x7f090163;

    public static int etToken = 0x7f090164;

    public static int et_password = 0x7f090165;

    public static int fabAdd = 0x7f090169;

    public static int featureImageView = 0x7f09016b;

    public static int featureTextView = 0x7f09016c;

    public static int featuresRecyclerView = 0x7f09016d;

    public static int finish_button = 0x7f090172;

    public static int fullscreen_container = 0x7f09017e;

    public static int google_play_icon_1 = 0x7f090184;

    public static int google_play_icon_2 = 0x7f090185;

    public static int group_account = 0x7f090188;

    public static int group_engagement = 0x7f09018a;

    public static int group_info = 0x7f09018b;

    public static int group_main = 0x7f09018c;

    public static int imageView = 0x7f09019f;

    public static int img = 0x7f0901a0;

    public static int imgAvatar = 0x7f0901a1;

    public static int imgBanner = 0x7f0901a2;

    public static int imgThumb = 0x7f0901a3;

    public static int infoColumn = 0x7f0901a8;

    public static int ivArrow = 0x7f0901af;

    public static int ivBasic = 0x7f0901b0;

    public static int ivClinical = 0x7f0901b1;

    public static int ivCover = 0x7f0901b2;

    public static int ivDelete = 0x7f0901b3;

    public static int ivDeveloper = 0x7f0901b4;

    public static int ivDownload = 0x7f0901b5;

    public static int ivHeaderPhoto = 0x7f0901b6;

    public static int ivIcon = 0x7f0901b7;

    public static int ivImage = 0x7f0901b8;

    public static int ivInternshipCurriculum = 0x7f0901b9;

    public static int ivMedicalSpecialties = 0x7f0901ba;

    public static int ivPhoto = 0x7f0901bb;

    public static int ivSplashIllustration = 0x7f0901bc;

    public static int ivView = 0x7f0901bd;

    public static int iv_assistant_photo = 0x7f0901be;

    public static int linkButton = 0x7f0901c9;

    public static int llEmail = 0x7f0901cc;

    public static int llFacebook = 0x7f0901cd;

    public static int llWhatsApp = 0x7f0901ce;

    public static int loginButton = 0x7f0901cf;

    public static int menu_about = 0x7f0901ea;

    public static int menu_app_content = 0x7f0901e9;

    public static int menu_app_features = 0x7f0901eb;

    public static int menu_content_assistants = 0x7f0901ec;

    public static int menu_logout = 0x7f0901ed;

    public static int menu_other_apps = 0x7f0901ee;

    public static int menu_owner = 0x7f0901ef;

    public static int menu_policies_center = 0x7f0901f0;

    public static int menu_programmer = 0x7f0901f1;

    public static int menu_rate = 0x7f0901f2;

    public static int menu_share = 0x7f0901f3;

    public static int menu_visibility = 0x7f0901f7;

    public static int nav_assets = 0x7f090215;

    public static int nav_contents = 0x7f090216;

    public static int nav_home = 0x7f090217;

    public static int nav_profile = 0x7f090218;

    public static int nav_view = 0x7f090219;

    public static int next_button = 0x7f090227;

    public static int overlayTexts = 0x7f090245;

    public static int owner_image = 0x7f090247;

    public static int password_input_layout = 0x7f09024e;

    public static int personal_info_card = 0x7f090254;

    public static int personal_info_fields = 0x7f090255;

    public static int personal_info_header = 0x7f090256;

    public static int photo_container = 0x7f090257;

    public static int previous_button = 0x7f09025d;

    public static int progress = 0x7f09025e;

    public static int progressBranches = 0x7f09025f;

    public static int progressColleges = 0x7f090260;

    public static int progressCountries = 0x7f090261;

    public static int progressMajors = 0x7f090262;

    public static int progressUniversities = 0x7f090263;

    public static int progress_bar = 0x7f090264;

    public static int progress_container = 0x7f090266;

    public static int ratingBar = 0x7f090269;

    public static int rbCatBook = 0x7f09026b;

    public static int rbCatCurriculum = 0x7f09026c;

    public static int rbCatFile = 0x7f09026d;

    public static int rbCatNone = 0x7f09026e;

    public static int rbCatQuestionBank = 0x7f09026f;

    public static int rbCatReference = 0x7f090270;

    public static int rbCatVideo = 0x7f090271;

    public static int rbTypeFile = 0x7f090272;

    public static int rbTypeLink = 0x7f090273;

    public static int rbTypeNone = 0x7f090274;

    public static int rbTypeVideo = 0x7f090275;

    public static int recycler = 0x7f090277;

    public static int recyclerDevices = 0x7f090278;

    public static int recyclerDoctors = 0x7f090279;

    public static int recyclerResources = 0x7f09027a;

    public static int recyclerSubjects = 0x7f09027b;

    public static int recyclerTopics = 0x7f09027c;

    public static int recyclerVideos = 0x7f09027d;

    public static int recyclerView = 0x7f09027e;

    public static int recycler_view = 0x7f09027f;

    public static int registerButton = 0x7f090280;

    public static int repliedAt = 0x7f090281;

    public static int reviewsRecyclerView = 0x7f090285;

    public static int rgCategory = 0x7f090286;

    public static int rgType = 0x7f090287;

    public static int root = 0x7f09028c;

    public static int rvComplaints = 0x7f09028f;

    public static int rvNotifications = 0x7f090290;

    public static int rvRequests = 0x7f090291;

    public static int rv_content_assistants = 0x7f090292;

    public static int skip_button = 0x7f0902b2;

    public static int source = 0x7f0902b9;

    public static int spBranch = 0x7f0902bb;

    public static int spCategory = 0x7f0902bc;

    public static int spCollege = 0x7f0902bd;

    public static int spCountry = 0x7f0902be;

    public static int spCurrentTerm = 0x7f0902bf;

    public static int spGender = 0x7f0902c0;

    public static int spLevel = 0x7f0902c1;

    public static int spMajor = 0x7f0902c2;

    public static int spPriority = 0x7f0902c3;

    public static int spSeverity = 0x7f0902c4;

    public static int spSeverityForm = 0x7f0902c5;

    public static int spStatus = 0x7f0902c6;

    public static int spType = 0x7f0902c7;

    public static int spTypeForm = 0x7f0902c8;

    public static int spUniversity = 0x7f0902c9;

    public static int splashRoot = 0x7f0902cc;

    public static int submitButton = 0x7f0902e2;

    public static int swipe = 0x7f0902e5;

    public static int tilEmail = 0x7f090304;

    public static int tilName = 0x7f090305;

    public static int tilPassword = 0x7f090306;

    public static int tilPassword2 = 0x7f090307;

    public static int tilPhone = 0x7f090308;

    public static int tilStudentNumber = 0x7f090309;

    public static int title = 0x7f09030b;

    public static int title1 = 0x7f09030c;

    public static int title2 = 0x7f09030d;

    public static int titleTextView = 0x7f09030f;

    public static int toolbar = 0x7f090312;

    public static int toolbarContent = 0x7f090313;

    public static int toolbar_title = 0x7f090314;

    public static int tvAllowed = 0x7f090324;

    public static int tvAppName = 0x7f090325;

    public static int tvAppVersion = 0x7f090326;

    public static int tvBadge = 0x7f090327;

    public static int tvBody = 0x7f090328;

    public static int tvContent = 0x7f090329;

    public static int tvCopyright = 0x7f09032a;

    public static int tvCountry = 0x7f09032b;

    public static int tvCourseTitle = 0x7f09032c;

    public static int tvDesc = 0x7f09032d;

    public static int tvDescription = 0x7f09032e;

    public static int tvDialogMessage = 0x7f09032f;

    public static int tvDialogTitle = 0x7f090330;

    public static int tvDisplayBranch = 0x7f090331;

    public static int tvDisplayCollege = 0x7f090332;

    public static int tvDisplayCurrentTerm = 0x7f090333;

    public static int tvDisplayLevel = 0x7f090334;

    public static int tvDisplayMajor = 0x7f090335;

    public static int tvDisplayStudentNumber = 0x7f090336;

    public static int tvDisplayUniversity = 0x7f090337;

    public static int tvDot = 0x7f090338;

    public static int tvEmail = 0x7f090339;

    public static int tvEmpty = 0x7f09033a;

    public static int tvFileName = 0x7f09033b;

    public static int tvForgot = 0x7f09033c;

    public static int tvGoRegister = 0x7f09033d;

    public static int tvHeaderEmail = 0x7f09033e;

    public static int tvHeaderName = 0x7f09033f;

    public static int tvHeaderPhone = 0x7f090340;

    public static int tvHint = 0x7f090341;

    public static int tvInfo = 0x7f090342;

    public static int tvLinked = 0x7f090343;

    public static int tvMessage = 0x7f090344;

    public static int tvMeta = 0x7f090345;

    public static int tvName = 0x7f090346;

    public static int tvPhone = 0x7f090347;

    public static int tvProfileName = 0x7f090348;

    public static int tvRead = 0x7f090349;

    public static int tvScope = 0x7f09034a;

    public static int tvStatus = 0x7f09034b;

    public static int tvSub = 0x7f09034c;

    public static int tvSubject = 0x7f09034d;

    public static int tvSubtitle = 0x7f09034e;

    public static int tvSummary = 0x7f09034f;

    public static int tvTagline = 0x7f090350;

    public static int tvTime = 0x7f090351;

    public static int tvTitle = 0x7f090352;

    public static int tvType = 0x7f090353;

    public static int tvUrl = 0x7f090354;

    public static int tvVersion = 0x7f090355;

    public static int tv_assistant_college = 0x7f090356;

    public static int tv_assistant_major = 0x7f090357;

    public static int tv_assistant_name = 0x7f090358;

    public static int tv_assistant_university = 0x7f090359;

    public static int tv_device_model = 0x7f09035a;

    public static int tv_device_name = 0x7f09035b;

    public static int tv_last_login = 0x7f09035c;

    public static int txtDesc = 0x7f09035d;

    public static int txtName = 0x7f09035e;

    public static int txtPages = 0x7f09035f;

    public static int txtSize = 0x7f090360;

    public static int txtTitle = 0x7f090361;

    public static int userAvatar = 0x7f090367;

    public static int userName = 0x7f090368;

    public static int view_button = 0x7f09036a;

    public static int webView = 0x7f090373;

    public static int youtubeButton = 0x7f09037f;

    public static int youtube_webview = 0x7f090380;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 0x7f0c001c;

    public static int activity_activation = 0x7f0c001d;

    public static int activity_activity_buttons = 0x7f0c001e;

    public static int activity_activity_videos = 0x7f0c001f;

    public static int activity_add_review = 0x7f0c0020;

    public static int activity_ai_features = 0x7f0c0021;

    public static int activity_app_content = 0x7f0c0022;

    public static int activity_app_features = 0x7f0c0023;

    public static int activity_assets_list = 0x7f0c0024;

    public static int activity_base = 0x7f0c0025;

    public static int activity_change_password = 0x7f0c0026;

    public static int activity_clinical_subject_pdfs = 0x7f0c0027;

    public static int activity_clinical_subjects = 0x7f0c0028;

    public static int activity_complaint_details = 0x7f0c0029;

    public static int activity_complaint_form = 0x7f0c002a;

    public static int activity_complaints = 0x7f0c002b;

    public static int activity_content_assistants = 0x7f0c002c;

    public static int activity_content_details = 0x7f0c002d;

    public static int activity_contents_list = 0x7f0c002e;

    public static int activity_courses = 0x7f0c002f;

    public static int activity_disclaimer = 0x7f0c0030;

    public static int activity_document_viewer = 0x7f0c0031;

    public static int activity_forgot_password = 0x7f0c0032;

    public static int activity_home = 0x7f0c0033;

    public static int activity_login = 0x7f0c0034;

    public static int activity_material_details = 0x7f0c0035;

    public static int activity_materials = 0x7f0c0036;

    public static int activity_med_content_home = 0x7f0c0037;

    public static int activity_med_devices = 0x7f0c0038;

    public static int activity_med_doctors = 0x7f0c0039;

    public static int activity_med_resources = 0x7f0c003a;

    public static int activity_med_subject_detail = 0x7f0c003b;

    public static int activity_med_subjects = 0x7f0c003c;

    public static int activity_med_topics = 0x7f0c003d;

    public static int activity_med_videos = 0x7f0c003e;

    public static int activity_medical_contents = 0x7f0c003f;

    public static int activity_medical_subject_contents = 0x7f0c0040;

    public static int activity_medical_subject_options = 0x7f0c0041;

    public static int activity_medical_subjects = 0x7f0c0042;

    public static int activity_medical_system_subjects = 0x7f0c0043;

    public static int activity_medical_systems = 0x7f0c0044;

    public static int activity_medical_terms = 0x7f0c0045;

    public static int activity_medical_tips = 0x7f0c0046;

    public static int activity_medical_years = 0x7f0c0047;

    public static int activity_notification_details = 0x7f0c0048;

    public static int activity_notifications = 0x7f0c0049;

    public static int activity_onboarding1 = 0x7f0c004a;

    public static int activity_onboarding2 = 0x7f0c004b;

    public static int activity_onboarding3 = 0x7f0c004c;

    public static int activity_onboarding4 = 0x7f0c004d;

    public static int activity_onboarding5 = 0x7f0c004e;

    public static int activity_onboarding6 = 0x7f0c004f;

    public static int activity_onboarding7 = 0x7f0c0050;

    public static int activity_other_apps = 0x7f0c0051;

    public static int activity_owner = 0x7f0c0052;

    public static int activity_pdf_viewer = 0x7f0c0053;

    public static int activity_placeholder = 0x7f0c0054;

    public static int activity_policies_center = 0x7f0c0055;

    public static int activity_practice_pdfs = 0x7f0c0056;

    public static int activity_privacy_policy = 0x7f0c0057;

    public static int activity_profile = 0x7f0c0058;

    public static int activity_programmer = 0x7f0c0059;

    public static int activity_purchase_policy = 0x7f0c005a;

    public static int activity_register = 0x7f0c005b;

    public static int activity_research_pdfs = 0x7f0c005c;

    public static int activity_reset_password = 0x7f0c005d;

    public static int activity_reviews = 0x7f0c005e;

    public static int activity_scholarship_office = 0x7f0c005f;

    public static int activity_simple_list = 0x7f0c0060;

    public static int activity_splash = 0x7f0c0061;

    public static int activity_static_text = 0x7f0c0062;

    public static int activity_student_request_details = 0x7f0c0063;

    public static int activity_student_request_form = 0x7f0c0064;

    public static int activity_student_requests = 0x7f0c0065;

    public static int activity_study_guides = 0x7f0c0066;

    public static int activity_subscriptions = 0x7f0c0067;

    public static int activity_terms = 0x7f0c0068;

    public static int activity_user_devices = 0x7f0c0069;

    public static int activity_verify_email = 0x7f0c006a;

    public static int activity_video_player = 0x7f0c006b;

    public static int activity_visibility = 0x7f0c006c;

    public static int activity_welcome = 0x7f0c006d;

    public static int bottomsheet_assets_filter = 0x7f0c006e;

    public static int bottomsheet_contents_filter = 0x7f0c006f;

    public static int dialog_change_password = 0x7f0c0082;

    public static int dialog_confirm = 0x7f0c0083;

    public static int dialog_confirm_logout = 0x7f0c0084;

    public static int dialog_delete_account = 0x7f0c0085;

    public static int eyad = 0x7f0c0087;

    public static int item_app_content = 0x7f0c008a;

    public static int item_app_feature = 0x7f0c008b;

    public static int item_asset = 0x7f0c008c;

    public static int item_banner = 0x7f0c008d;

    public static int item_clinical_subject = 0x7f0c008e;

    public static int item_clinical_subject_pdf = 0x7f0c008f;

    public static int item_complaint = 0x7f0c0090;

    public static int item_content = 0x7f0c0091;

    public static int item_content_assistant = 0x7f0c0092;

    public static int item_feed_card = 0x7f0c0093;

    public static int item_material = 0x7f0c0094;

    public static int item_med_device_card = 0x7f0c0095;

    public static int item_medical_content = 0x7f0c0096;

    public static int item_medical_subject = 0x7f0c0097;

    public static int item_medical_system = 0x7f0c0098;

    public static int item_medical_term = 0x7f0c0099;

    public static int item_medical_year = 0x7f0c009a;

    public static int item_notification = 0x7f0c009b;

    public static int item_review = 0x7f0c009c;

    public static int item_student_request = 0x7f0c009d;

    public static int item_study_guide = 0x7f0c009e;

    public static int item_user_device = 0x7f0c009f;

    public static int list_item_activity_button = 0x7f0c00a0;

    public static int list_item_activity_video = 0x7f0c00a1;

    public static int list_item_content = 0x7f0c00a2;

    public static int list_item_course = 0x7f0c00a3;

    public static int list_item_medical_tip = 0x7f0c00a4;

    public static int list_item_practice_pdf = 0x7f0c00a5;

    public static int list_item_research_pdf = 0x7f0c00a6;

    public static int nav_header_user = 0x7f0c00dc;

    public static int onboarding_nav = 0x7f0c00e3;

    public static int onboarding_nav_finish = 0x7f0c00e4;

    public static int row_med_doctor = 0x7f0c00e5;

    public static int row_med_resource_card = 0x7f0c00e6;

    public static int row_med_subject_card = 0x7f0c00e7;

    public static int row_med_topic = 0x7f0c00e8;

    public static int row_med_video = 0x7f0c00e9;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_main = 0x7f0e0000;

    public static int drawer_main = 0x7f0e0001;

    public static int menu_assets = 0x7f0e0002;

    public static int menu_complaint_details = 0x7f0e0003;

    public static int menu_contents = 0x7f0e0004;

    public static int menu_drawer_main = 0x7f0e0005;

    public static int menu_notification_details = 0x7f0e0006;

    public static int menu_notifications_list = 0x7f0e0007;

    public static int menu_student_request_details = 0x7f0e0008;

    public static int menu_top_app_bar = 0x7f0e0009;

    public static int menu_visibility = 0x7f0e000a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static int about_app = 0x7f12001b;

    public static int action_apply = 0x7f12001c;

    public static int action_back = 0x7f12001d;

    public static int action_cancel = 0x7f12001e;

    public static int action_clear = 0x7f12001f;

    public static int action_continue = 0x7f120020;

    public static int action_filter = 0x7f120021;

    public static int action_ok = 0x7f120022;

    public static int action_retry = 0x7f120023;

    public static int app_logo = 0x7f120025;

    public static int app_name = 0x7f120026;

    public static int assets_title = 0x7f120028;

    public static int auth_activation = 0x7f120029;

    public static int auth_forgot = 0x7f12002a;

    public static int auth_login = 0x7f12002b;

    public static int auth_register = 0x7f12002c;

    public static int auth_resend_code = 0x7f12002d;

    public static int auth_reset = 0x7f12002e;

    public static int auth_verify_email = 0x7f12002f;

    public static int btn_open_assets_for_material = 0x7f120035;

    public static int btn_open_contents_for_material = 0x7f120036;

    public static int btn_required_subjects = 0x7f120037;

    public static int btn_systems = 0x7f120038;

    public static int cancel = 0x7f120040;

    public static int check_icon = 0x7f120044;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120048;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f120049;

    public static int confirm_password = 0x7f12004b;

    public static int contact_icon = 0x7f12004c;

    public static int contents_title = 0x7f12004d;

    public static int create_account = 0x7f12004f;

    public static int delete = 0x7f120052;

    public static int delete_account_msg = 0x7f120053;

    public static int delete_account_title = 0x7f120054;

    public static int disclaimer = 0x7f120055;

    public static int doc_download_open = 0x7f120056;

    public static int doc_unknown = 0x7f120057;

    public static int doc_viewer_hint = 0x7f120058;

    public static int doc_viewer_title = 0x7f120059;

    public static int email = 0x7f12005b;

    public static int enter_your_email = 0x7f12005c;

    public static int error_generic = 0x7f12005e;

    public static int features_icon = 0x7f120066;

    public static int filter_by_category = 0x7f120067;

    public static int filter_by_material_id = 0x7f120068;

    public static int filter_by_type = 0x7f120069;

    public static int filter_none = 0x7f12006a;

    public static int forgot_password = 0x7f12006b;

    public static int full_name = 0x7f12006c;

    public static int gcm_defaultSenderId = 0x7f12006d;

    public static int google_api_key = 0x7f12006e;

    public static int google_app_id = 0x7f12006f;

    public static int google_crash_reporting_api_key = 0x7f120070;

    public static int google_storage_bucket = 0x7f120071;

    public static int hint_material_id = 0x7f120073;

    public static int home_title = 0x7f120074;

    public static int i_have_verified = 0x7f120075;

    public static int label_category = 0x7f12007a;

    public static int label_type = 0x7f12007b;

    public static int list_empty = 0x7f12007c;

    public static int logout_msg = 0x7f12007d;

    public static int logout_title = 0x7f12007e;

    public static int logout_yes = 0x7f12007f;

    public static int material_details_title = 0x7f1200cc;

    public static int materials_title = 0x7f1200e1;

    public static int med_year23_title = 0x7f1200e2;

    public static int med_year23_title_fallback = 0x7f1200e3;

    public static int meta_format = 0x7f1200e4;

    public static int mission_icon = 0x7f1200e5;

    public static int no_complaints = 0x7f12012b;

    public static int no_devices = 0x7f12012c;

    public static int no_notifications = 0x7f12012d;

    public static int no_student_requests = 0x7f12012e;

    public static int open_email_app = 0x7f120130;

    public static int owner_description = 0x7f120131;

    public static int owner_name = 0x7f120132;

    public static int password = 0x7f120133;

    public static int phone_number_hint = 0x7f120139;

    public static int privacy_policy = 0x7f12013a;

    public static int profile_title = 0x7f12013b;

    public static int programmer_icon = 0x7f12013c;

    public static int project_id = 0x7f12013d;

    public static int purchase_policy = 0x7f12013e;

    public static int read = 0x7f120141;

    public static int req_meta_format = 0x7f120142;

    public static int resend_link = 0x7f120143;

    public static int terms_of_use = 0x7f120152;

    public static int title_assets = 0x7f120153;

    public static int title_complaint_details = 0x7f120154;

    public static int title_complaint_form = 0x7f120155;

    public static int title_complaints = 0x7f120156;

    public static int title_contents = 0x7f120157;

    public static int title_devices = 0x7f120158;

    public static int title_material_details = 0x7f120159;

    public static int title_materials = 0x7f12015a;

    public static int title_notification_details = 0x7f12015b;

    public static int title_notifications = 0x7f12015c;

    public static int title_programmer = 0x7f12015d;

    public static int title_student_request_details = 0x7f12015e;

    public static int title_student_request_form = 0x7f12015f;

    public static int title_student_requests = 0x7f120160;

    public static int title_visibility = 0x7f120161;

    public static int unread = 0x7f120164;

    public static int verify_email_desc = 0x7f120165;

    public static int verify_email_title = 0x7f120166;

    public static int visibility_denied_assets = 0x7f120167;

    public static int visibility_denied_contents = 0x7f120168;

    public static int visibility_linked_no = 0x7f120169;

    public static int visibility_linked_unknown = 0x7f12016a;

    public static int visibility_linked_yes = 0x7f12016b;
  }

  public static final class style {
    private style() {}

    public static int Theme_Students = 0x7f1302bd;

    public static int Theme_Students_Splash = 0x7f1302be;

    public static int Widget_MyApp_BottomNav_ActiveIndicator = 0x7f1304d3;

    public static int roundedImageView = 0x7f1304d5;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;

    public static int network_security_config = 0x7f150007;
  }
}
