/*
 * Robolectric tests that walk the medical-library screens against the backend set up by
 * BackendTest. Each test clicks rows and buttons, then uses Screens.follow to get the activity
 * that the previous screen started. Most tests first log a fresh user in so requests carry a
 * session. basicHubOfHeartAnatomy is the shared route from the assets tab through the basic card,
 * the first device and the first subject to that subject's detail hub. Assertions check row texts
 * in list order, the intents that clicks start, toasts and the DownloadManager queue. Some tests
 * insert rows into store() before the screens load so that those rows show in the lists.
 */
package com.cyrazo.medical.medlib;

import static com.cyrazo.medical.testutil.Screens.follow;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.medical.MedContentHomeActivity;
import com.cyrazo.medical.ui.activity.medical.MedDevicesActivity;
import com.cyrazo.medical.ui.activity.medical.MedDoctorsActivity;
import com.cyrazo.medical.ui.activity.medical.MedResourcesActivity;
import com.cyrazo.medical.ui.activity.medical.MedSubjectDetailActivity;
import com.cyrazo.medical.ui.activity.medical.MedSubjectsActivity;
import com.cyrazo.medical.ui.activity.medical.MedTopicsActivity;
import com.cyrazo.medical.ui.activity.medical.MedVideosActivity;
import com.cyrazo.medical.ui.activity.medical.VideoPlayerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedLibraryTest extends BackendTest {

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly. It
     * returns at the first match, so the download test finds its progress text anywhere under the
     * decor view.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // A match in any child ends the search at once. Otherwise the next sibling is
                // tried, and a leaf that is not a matching TextView falls through to false.
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Builds the path every hub test shares: devices screen, assets item, content home, basic
     * card, a second devices list, the first device, its subjects, and the first subject's detail
     * activity.
     */
    private MedSubjectDetailActivity basicHubOfHeartAnatomy() throws Exception {
        loginNewUser();
        MedDevicesActivity devices = Robolectric.buildActivity(MedDevicesActivity.class).setup().get();
        ((BottomNavigationView) devices.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_assets);
        // Selecting the assets item in the bottom bar is what starts the content home; follow
        // returns that started activity.
        MedContentHomeActivity home = follow(devices, MedContentHomeActivity.class);

        home.findViewById(R.id.cardBasic).performClick();
        // The basic card starts a new devices screen, which now holds the basic devices; the
        // variable devices is reused for it.
        devices = follow(home, MedDevicesActivity.class);
        assertEquals(Arrays.asList("الجهاز القلبي الوعائي", "الجهاز التنفسي"),
                rowTexts(devices, R.id.recyclerDevices, R.id.txtTitle));
        // Row 0 is the cardiovascular device, so the subjects that follow are the two heart
        // subjects.
        row(devices, R.id.recyclerDevices, 0).performClick();

        MedSubjectsActivity subjects = follow(devices, MedSubjectsActivity.class);
        assertEquals(Arrays.asList("تشريح القلب", "فسيولوجيا القلب"),
                rowTexts(subjects, R.id.recyclerSubjects, R.id.txtName));
        row(subjects, R.id.recyclerSubjects, 0).performClick();
        return follow(subjects, MedSubjectDetailActivity.class);
    }

    @Test
    public void assetsItemLeadsThroughDevicesSubjectsAndDoctorsToThePlayingVideo() throws Exception {
        MedSubjectDetailActivity hub = basicHubOfHeartAnatomy();
        // From the hub, the YouTube button leads to the doctors linked to the subject, not to
        // videos directly.
        hub.findViewById(R.id.btnYoutube).performClick();

        MedDoctorsActivity doctors = follow(hub, MedDoctorsActivity.class);
        assertEquals(Arrays.asList("د. أحمد سالم", "د. منى خالد"),
                rowTexts(doctors, R.id.recyclerDoctors, R.id.txtName));
        row(doctors, R.id.recyclerDoctors, 0).performClick();

        MedVideosActivity videos = follow(doctors, MedVideosActivity.class);
        assertEquals(Arrays.asList("مقدمة في تشريح القلب", "البطين الأيسر", "الصمام التاجي"),
                rowTexts(videos, R.id.recyclerVideos, R.id.txtTitle));
        row(videos, R.id.recyclerVideos, 0).performClick();

        VideoPlayerActivity player = follow(videos, VideoPlayerActivity.class);
        WebView web = player.findViewById(R.id.youtube_webview);
        // The embed URL must hold the video id followed by "?", so a longer id that merely starts
        // with the same text would fail.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/HrtAnat0001?"));

        // Back first leaves the page's fullscreen, on Android before O too.
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(player), () -> {});
        // Calling onShowCustomView through the web view's chrome client is how the page enters
        // fullscreen; the player must answer by showing this container.
        View fullscreen = player.findViewById(R.id.fullscreen_container);
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        // SDK_INT is set to N_MR1 (API 25) only around onBackPressed and restored in finally, so a
        // failing back press cannot leave the lowered level in place for later tests.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            player.onBackPressed();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Back must close only the fullscreen container and leave the player running.
        assertEquals(View.GONE, fullscreen.getVisibility());
        assertFalse(player.isFinishing());
    }

    @Test
    public void clinicalCardLeadsToTopicsDerivedFromADoctorsVideosAndTheirVideos() throws Exception {
        loginNewUser();
        MedContentHomeActivity home = Robolectric.buildActivity(MedContentHomeActivity.class).setup().get();
        // Unlike the basic card, the clinical card starts the subjects list directly, with no
        // devices step.
        home.findViewById(R.id.cardClinical).performClick();

        MedSubjectsActivity subjects = follow(home, MedSubjectsActivity.class);
        assertEquals(Arrays.asList("الباطنة", "الجراحة العامة"),
                rowTexts(subjects, R.id.recyclerSubjects, R.id.txtName));
        row(subjects, R.id.recyclerSubjects, 0).performClick();

        MedSubjectDetailActivity hub = follow(subjects, MedSubjectDetailActivity.class);
        hub.findViewById(R.id.btnYoutube).performClick();
        MedDoctorsActivity doctors = follow(hub, MedDoctorsActivity.class);
        assertEquals(Arrays.asList("د. سامي علي"), rowTexts(doctors, R.id.recyclerDoctors, R.id.txtName));
        // In clinical scope, a doctor's row leads to topics built from that doctor's videos rather
        // than to the videos themselves.
        row(doctors, R.id.recyclerDoctors, 0).performClick();

        // Two of the doctor's videos share a topic: it is listed once.
        MedTopicsActivity topics = follow(doctors, MedTopicsActivity.class);
        assertEquals(Arrays.asList("قصور القلب", "ارتفاع ضغط الدم"),
                rowTexts(topics, R.id.recyclerTopics, R.id.txtTitle));
        row(topics, R.id.recyclerTopics, 0).performClick();

        // The chosen topic lists only this doctor's videos under it; these are the two that share
        // the first topic.
        MedVideosActivity videos = follow(topics, MedVideosActivity.class);
        assertEquals(Arrays.asList("قصور القلب: الأسباب", "قصور القلب: العلاج"),
                rowTexts(videos, R.id.recyclerVideos, R.id.txtTitle));
    }

    @Test
    public void hubCategoriesListTheirResourcesWhichOpenAndDownload() throws Exception {
        // A reference in category 4 with no file field is inserted for subject 1 before the hub
        // opens, so it appears after the seeded reference as "مرجع بلا ملف".
        JsonObject noFile = new JsonObject();
        noFile.addProperty("title", "مرجع بلا ملف");
        noFile.addProperty("category_id", 4);
        noFile.addProperty("subject_id", 1);
        // Writes to store() are made while holding its monitor, as every insert in these tests
        // does.
        synchronized (store()) { store().insert("med_resources", noFile); }
        MedSubjectDetailActivity hub = basicHubOfHeartAnatomy();
        // The four category buttons are in the same order as expected. Each click starts its own
        // MedResourcesActivity, and these are kept in lists by the same index.
        int[] buttons = {R.id.btnFiles, R.id.btnQuestions, R.id.btnNotes, R.id.btnReferences};
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("ملزمة تشريح القلب", "ملخص الصمامات"),
                Arrays.asList("بنك أسئلة تشريح القلب"),
                Arrays.asList("ملاحظات المحاضرة الأولى"),
                Arrays.asList("Gray's Anatomy - Heart", "مرجع بلا ملف"));
        List<MedResourcesActivity> lists = new ArrayList<>();
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            lists.add(follow(hub, MedResourcesActivity.class));
            assertEquals(expected.get(i), rowTexts(lists.get(i), R.id.recyclerResources, R.id.txtTitle));
        }
        MedResourcesActivity files = lists.get(0);

        // Open on the first file starts ACTION_VIEW with the file's storage URL and the PDF MIME
        // type, so a PDF viewer is chosen.
        row(files, R.id.recyclerResources, 0).findViewById(R.id.btnOpen).performClick();
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The stored relative path is resolved under server.baseUrl() plus /storage/.
        assertEquals(server.baseUrl() + "/storage/files/med/heart-anatomy.pdf", open.getDataString());
        assertEquals("application/pdf", open.getType());

        row(files, R.id.recyclerResources, 0).findViewById(R.id.btnDownload).performClick();
        DownloadManager dm = (DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download click queues exactly one request. The progress text is then found in the
        // screen's own views through shows, waited for with idleUntil.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertTrue(idleUntil(() -> shows(files.getWindow().getDecorView(), "⏬ جاري تنزيل الملف…")));

        // A resource without a file says so when opened.
        MedResourcesActivity references = lists.get(3);
        // Row 1 of the references list is the inserted resource without a file.
        row(references, R.id.recyclerResources, 1).findViewById(R.id.btnOpen).performClick();
        assertEquals("رابط الملف غير متوفر", latestToast());
        // No viewer is started for the fileless resource.
        assertNull(shadowOf(references).getNextStartedActivity());
    }

    @Test
    public void cardsWithoutAFeatureAnswerSoon() {
        MedContentHomeActivity home = Robolectric.buildActivity(MedContentHomeActivity.class).setup().get();
        // Both cards answer with the same toast. getNextStartedActivity removes what it returns,
        // so null means that card itself started nothing.
        for (int card : new int[]{R.id.cardMedicalSpecialties, R.id.cardInternshipCurriculum}) {
            home.findViewById(card).performClick();
            assertEquals("قريبا", latestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void subjectWithoutDoctorsShowsTheToast() throws Exception {
        loginNewUser();
        // Opens subjects in basic scope for device 1 straight from extras, skipping the home and
        // devices screens.
        Intent i = new Intent(context, MedSubjectsActivity.class)
                .putExtra(MedSubjectsActivity.EXTRA_SCOPE, MedSubjectsActivity.TYPE_BASIC)
                .putExtra(MedSubjectsActivity.EXTRA_DEVICE_ID, 1);
        MedSubjectsActivity subjects = Robolectric.buildActivity(MedSubjectsActivity.class, i).setup().get();
        // Row 1 is the physiology subject, which has no linked doctors.
        assertEquals("فسيولوجيا القلب", rowTexts(subjects, R.id.recyclerSubjects, R.id.txtName).get(1));
        row(subjects, R.id.recyclerSubjects, 1).performClick();
        MedSubjectDetailActivity hub = follow(subjects, MedSubjectDetailActivity.class);
        hub.findViewById(R.id.btnYoutube).performClick();
        follow(hub, MedDoctorsActivity.class);
        // The doctors screen still opens; the empty result is reported only by a toast that
        // appears later, so the test waits for it.
        assertTrue(idleUntil(() -> "لا يوجد دكاترة مرتبطة بهذه المادة حالياً".equals(latestToast())));
    }

    @Test
    public void withoutASessionTheLibraryShowsTheError() {
        // No login here, so the request carries no session and the HTTP 401 is shown as its status
        // text in a toast.
        Robolectric.buildActivity(MedDevicesActivity.class).setup();
        assertTrue(idleUntil(() -> "HTTP 401".equals(latestToast())));
    }

    @Test
    public void aVideoLinkWithoutAnIdIsRefusedBeforeThePlayer() throws Exception {
        loginNewUser();
        // Inserts a video for doctor 2 whose link is not a YouTube URL, so no video id can be
        // taken from it.
        JsonObject v = new JsonObject();
        v.addProperty("title", "رابط خارجي");
        v.addProperty("youtube_url", "https://example.com/lecture");
        v.addProperty("doctor_id", 2);
        synchronized (store()) { store().insert("med_videos", v); }
        // The doctor id is passed under the literal extra key "extra_doctor_id".
        Intent i = new Intent(context, MedVideosActivity.class).putExtra("extra_doctor_id", 2);
        MedVideosActivity videos = Robolectric.buildActivity(MedVideosActivity.class, i).setup().get();
        assertEquals(Arrays.asList("تروية القلب", "رابط خارجي"), rowTexts(videos, R.id.recyclerVideos, R.id.txtTitle));
        // Clicking the inserted row is refused with a toast before any player is started.
        row(videos, R.id.recyclerVideos, 1).performClick();
        assertEquals("رابط الفيديو غير صالح", latestToast());
        assertNull(shadowOf(videos).getNextStartedActivity());
    }
}
