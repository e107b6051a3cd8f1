/*
 * Robolectric tests for the general pages: activity buttons and their videos, medical tips, study
 * guides, courses, research and practice PDFs, reviews, the side drawer, and failed loads. Most
 * tests log in, open a screen with Screens.open and pick a list row with rows and row. They then
 * check its texts, the activity or intent a click starts, queued downloads or toasts. assertPlays
 * is the shared check that a click ended in VideoPlayerActivity loading the YouTube embed page for
 * a given id.
 */
package com.cyrazo.medical.pages;

import static com.cyrazo.medical.testutil.Screens.follow;
import static com.cyrazo.medical.testutil.Screens.open;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rows;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.medical.VideoPlayerActivity;
import com.cyrazo.medical.ui.activity.pages.ActivityButtonsActivity;
import com.cyrazo.medical.ui.activity.pages.ActivityVideosActivity;
import com.cyrazo.medical.ui.activity.pages.AddReviewActivity;
import com.cyrazo.medical.ui.activity.pages.AppContentActivity;
import com.cyrazo.medical.ui.activity.pages.AppFeaturesActivity;
import com.cyrazo.medical.ui.activity.pages.ContentAssistantsActivity;
import com.cyrazo.medical.ui.activity.pages.CoursesActivity;
import com.cyrazo.medical.ui.activity.pages.MedicalTipsActivity;
import com.cyrazo.medical.ui.activity.pages.PracticePdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ResearchPdfsActivity;
import com.cyrazo.medical.ui.activity.pages.ReviewsActivity;
import com.cyrazo.medical.ui.activity.pages.StudyGuidesActivity;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends BackendTest {

    /** The player the activity started loads the embed page of this video. */
    private static void assertPlays(Activity from, String videoId) {
        // follow gets the player that from started, and the WebView's last loaded URL shows which
        // video it plays.
        VideoPlayerActivity player = follow(from, VideoPlayerActivity.class);
        WebView web = player.findViewById(R.id.youtube_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the failure message, so a wrong link is printed. The trailing "?" makes the
        // id match exactly, not just as a prefix.
        assertTrue(url, url.startsWith("https://www.youtube.com/embed/" + videoId + "?"));
    }

    @Test
    public void activityButtonOpensItsVideosAndTheChosenVideoPlays() throws Exception {
        loginNewUser();
        ActivityButtonsActivity buttons = open(ActivityButtonsActivity.class);
        // The second button is the medical courses one; its title is carried on to the videos
        // screen's toolbar.
        View second = row(rows(buttons, R.id.recyclerView, 2), 1);
        assertEquals("الدورات الطبية", text(second, R.id.tvTitle));
        second.performClick();

        ActivityVideosActivity videos = follow(buttons, ActivityVideosActivity.class);
        assertEquals("الدورات الطبية", ((TextView) videos.findViewById(R.id.toolbar_title)).getText().toString());
        View video = row(rows(videos, R.id.recyclerView, 1), 0);
        assertEquals("دورة الإسعافات الأولية", text(video, R.id.tvTitle));
        video.performClick();
        // Playing the first video of the second button checks that the videos listed belong to
        // that button.
        assertPlays(videos, "act2video01");
    }

    @Test
    public void chosenMedicalTipPlaysItsVideo() throws Exception {
        loginNewUser();
        // Robolectric does not start the manifest's providers; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MedicalTipsActivity tips = open(MedicalTipsActivity.class);
        // The second tip is chosen so that a mix-up with the first tip's video would show.
        View tip = row(rows(tips, R.id.recyclerView, 2), 1);
        assertEquals("شرب الماء", text(tip, R.id.tvTitle));
        tip.performClick();
        assertPlays(tips, "tipvideo002");
    }

    @Test
    public void studyGuideYoutubeButtonPlaysTheGuideVideo() throws Exception {
        loginNewUser();
        StudyGuidesActivity guides = open(StudyGuidesActivity.class);
        View guide = row(rows(guides, R.id.recyclerView, 2), 0);
        assertEquals("كيف تذاكر التشريح", text(guide, R.id.titleTextView));
        // The guide's YouTube button, not the row itself, starts the player.
        guide.findViewById(R.id.youtubeButton).performClick();
        assertPlays(guides, "guidevideo1");
    }

    @Test
    public void coursesAreListed() throws Exception {
        loginNewUser();
        CoursesActivity courses = open(CoursesActivity.class);
        View course = row(rows(courses, R.id.recyclerView, 2), 1);
        assertEquals("دورة قراءة تخطيط القلب", text(course, R.id.tvCourseTitle));
        assertEquals("أساسيات قراءة ECG للمبتدئين.", text(course, R.id.tvDescription));
        // Once the list is filled, both the progress indicator and the empty view must be hidden.
        assertEquals(View.GONE, courses.findViewById(R.id.progress).getVisibility());
        assertEquals(View.GONE, courses.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void researchAndPracticePdfsOpenAndDownload() throws Exception {
        loginNewUser();
        // Both PDF screens use the same row ids (ivView, ivDownload), so one loop checks view and
        // download on each.
        Activity[] screens = {open(ResearchPdfsActivity.class), open(PracticePdfsActivity.class)};
        String[] files = {"/files/research1.pdf", "/files/practice1.pdf"};
        for (int i = 0; i < screens.length; i++) {
            View pdf = row(rows(screens[i], R.id.recyclerView, 2), 0);
            pdf.findViewById(R.id.ivView).performClick();
            Intent view = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://medical-files.example" + files[i], view.getDataString());

            pdf.findViewById(R.id.ivDownload).performClick();
            // The queue count adds up across screens: 1 after the research screen, 2 after the
            // practice screen.
            assertEquals(i + 1, downloadsQueued());
            assertEquals("بدء التنزيل...", latestToast());
        }
    }

    @Test
    public void reviewIsRefusedWithoutRatingThenAddedListedAndEdited() throws Exception {
        loginNewUser();
        ActivityController<ReviewsActivity> ctrl = Robolectric.buildActivity(ReviewsActivity.class).setup();
        ReviewsActivity reviews = ctrl.get();
        // The seeded review carries an admin reply, so its reply block is visible with the reply
        // text and date.
        View seeded = row(rows(reviews, R.id.reviewsRecyclerView, 1), 0);
        assertEquals("طالب تجريبي", text(seeded, R.id.userName));
        assertEquals(View.VISIBLE, seeded.findViewById(R.id.adminReplyLayout).getVisibility());
        assertEquals("شكرًا لك!", text(seeded, R.id.adminReply));
        assertEquals("2025-01-15", text(seeded, R.id.repliedAt));

        // The add screen sets its toolbar title only after it has loaded, so the title is waited
        // for.
        reviews.findViewById(R.id.addReviewButton).performClick();
        AddReviewActivity add = follow(reviews, AddReviewActivity.class);
        assertTrue(idleUntil(() -> "إضافة تقييم".equals(
                ((TextView) add.findViewById(R.id.toolbar_title)).getText().toString())));
        // Submitting with no rating is refused locally with a toast, and the screen stays open.
        add.findViewById(R.id.submitButton).performClick();
        assertEquals("الرجاء تحديد تقييم", latestToast());
        assertFalse(add.isFinishing());

        ((RatingBar) add.findViewById(R.id.ratingBar)).setRating(4);
        ((TextView) add.findViewById(R.id.commentEditText)).setText("مفيد جدًا");
        add.findViewById(R.id.submitButton).performClick();
        // With rating 4 and a comment, the send succeeds and the add screen finishes itself.
        assertTrue(idleUntil(add::isFinishing));
        assertEquals("تم إرسال تقييمك بنجاح", latestToast());

        // Pausing and resuming the reviews screen makes it fetch its list again. The new review is
        // row 1 and has no admin reply.
        ctrl.pause().resume();
        View mine = row(rows(reviews, R.id.reviewsRecyclerView, 2), 1);
        assertEquals("مفيد جدًا", text(mine, R.id.comment));
        assertEquals(View.GONE, mine.findViewById(R.id.adminReplyLayout).getVisibility());

        reviews.findViewById(R.id.addReviewButton).performClick();
        // A second add by the same user opens in edit mode: the button reads "تعديل", and the
        // fields hold the saved rating 4 and comment.
        AddReviewActivity edit = follow(reviews, AddReviewActivity.class);
        TextView submit = edit.findViewById(R.id.submitButton);
        assertTrue(idleUntil(() -> "تعديل".equals(submit.getText().toString())));
        RatingBar rating = edit.findViewById(R.id.ratingBar);
        assertEquals(4f, rating.getRating(), 0f);
        assertEquals("مفيد جدًا", ((TextView) edit.findViewById(R.id.commentEditText)).getText().toString());
        rating.setRating(2);
        submit.performClick();
        // Changing only the rating to 2 and submitting sends an update, and the screen finishes
        // with the update toast.
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("تم تحديث تقييمك بنجاح", latestToast());

        ctrl.pause().resume();
        // After another pause and resume, row 1's rating bar must reach 2, which shows the edit
        // was saved.
        assertTrue(idleUntil(() -> ((RatingBar) row(rows(reviews, R.id.reviewsRecyclerView, 2), 1)
                .findViewById(R.id.ratingBar)).getRating() == 2f));
    }

    @Test
    public void drawerOpensAppFeaturesAppContentAndContentAssistants() throws Exception {
        loginNewUser();
        CoursesActivity from = open(CoursesActivity.class);
        NavigationView nav = from.findViewById(R.id.nav_view);

        // Each drawer item is fired through the menu on the same courses screen; follow returns
        // the activity it started each time.
        nav.getMenu().performIdentifierAction(R.id.menu_app_features, 0);
        AppFeaturesActivity features = follow(from, AppFeaturesActivity.class);
        assertEquals("اختبارات تفاعلية لكل مادة",
                text(row(rows(features, R.id.featuresRecyclerView, 2), 0), R.id.featureTextView));

        nav.getMenu().performIdentifierAction(R.id.menu_app_content, 0);
        AppContentActivity content = follow(from, AppContentActivity.class);
        assertEquals("المكتبة الطبية", text(row(rows(content, R.id.recyclerView, 2), 1), R.id.tvTitle));

        nav.getMenu().performIdentifierAction(R.id.menu_content_assistants, 0);
        ContentAssistantsActivity assistants = follow(from, ContentAssistantsActivity.class);
        View assistant = row(rows(assistants, R.id.rv_content_assistants, 2), 0);
        assertEquals("أحمد علي", text(assistant, R.id.tv_assistant_name));
        assertEquals("كلية الطب", text(assistant, R.id.tv_assistant_college));
    }

    @Test
    public void listScreensShowTheEmptyViewWhenTheServerRefuses() {
        // No token: the stand-in answers 401.
        ActivityButtonsActivity buttons = open(ActivityButtonsActivity.class);
        // Without a session the buttons screen ends with its empty view showing, the progress
        // hidden and an English error toast.
        assertTrue(idleUntil(() -> buttons.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
        assertEquals("Failed to fetch activity buttons", latestToast());
        assertEquals(View.GONE, buttons.findViewById(R.id.progress).getVisibility());

        // The app content screen reports its own failure text instead of the empty view.
        open(AppContentActivity.class);
        assertTrue(idleUntil(() -> "فشل جلب محتوى التطبيق".equals(latestToast())));
    }
}
