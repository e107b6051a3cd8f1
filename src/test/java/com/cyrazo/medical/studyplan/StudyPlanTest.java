/*
 * Tests the study-plan screens: years, terms, subjects, the hub for year 2 with its systems,
 * subject contents, and clinical subjects with their PDFs. A new user is logged in before every
 * test. terms builds MedicalTermsActivity for a year id and year number. In these tests a term of
 * year 1 or year 4 opens subjects, and a term of year 2 opens the hub. image writes image paths
 * into store() rows so that lists start image loads. reusedRowShowsTheLogo checks that rebinding a
 * loading row to an item without an image cancels the load and shows the logo.
 */
package com.cyrazo.medical.studyplan;

import static com.cyrazo.medical.testutil.Screens.follow;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rowTexts;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.medical.ClinicalSubjectPdfsActivity;
import com.cyrazo.medical.ui.activity.medical.ClinicalSubjectsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalSubjectContentsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalSubjectsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalSystemSubjectsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalSystemsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalTermsActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalYear23HubActivity;
import com.cyrazo.medical.ui.activity.medical.MedicalYearsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest extends BackendTest {

    /**
     * Runs before each test; aFailedLoadShowsTheEmptyViewAndTheError removes the token again to
     * get a refused request.
     */
    @Before
    public void login() throws Exception {
        loginNewUser();
    }

    /**
     * createIntent carries both the year id and the year number. The two differ for later years:
     * id 3 is year 4.
     */
    private MedicalTermsActivity terms(long yearId, int yearNumber) {
        return Robolectric.buildActivity(MedicalTermsActivity.class,
                MedicalTermsActivity.createIntent(context, yearId, yearNumber)).setup().get();
    }

    /** Sets the row's image path in the stand-in's table (setup only). */
    private void image(String table, long id, String key) {
        // The path is built from table and id; for example, medical_years with id 1 gives
        // /images/medical_years1.png.
        synchronized (store()) {
            store().get(table, id).addProperty(key, "/images/" + table + id + ".png");
        }
    }

    /**
     * Binds row 0, whose image is loading, to row 1's item without an image, as a scrolled list
     * reuses a row: the load is cancelled and the layout's logo shows.
     */
    private static void reusedRowShowsTheLogo(Activity a, int imageId, int logo) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        ImageView image = h.itemView.findViewById(imageId);
        // A non-null Glide target tag shows that a load is attached to the row's image.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // Binding the same holder to position 1 copies what a scrolled list does when it reuses a
        // row.
        rv.getAdapter().bindViewHolder(h, 1);
        // The load must be cleared when the row is rebound, which removes the tag.
        assertNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // The drawables are compared by constant state, because two loads of the same resource
        // give distinct objects.
        assertEquals(a.getDrawable(logo).getConstantState(), image.getDrawable().getConstantState());
    }

    @Test
    public void bottomBarContentsItemOpensTheYearsGridAndAYearsTerms() {
        // Only year 1 and term 3 get images, so the lists hold rows both with and without images.
        image("medical_years", 1, "image_url");
        image("medical_terms", 3, "image_url");
        Activity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        // The contents item in the clinical screen's bottom bar leads to the years grid.
        clinical.findViewById(R.id.nav_contents).performClick();
        MedicalYearsActivity years = follow(clinical, MedicalYearsActivity.class);
        assertEquals(Arrays.asList("السنة الأولى", "السنة الثانية", "السنة الرابعة", "السنة السادسة"),
                rowTexts(years, R.id.recycler, R.id.tvTitle));
        // The fourth year shown carries a badge (موقوف), while the others are listed normally.
        assertEquals("موقوف", text(row(years, R.id.recycler, 3), R.id.tvBadge));
        row(years, R.id.recycler, 1).performClick();
        MedicalTermsActivity terms = follow(years, MedicalTermsActivity.class);
        assertEquals(Arrays.asList("الترم الأول", "الترم الثاني"), rowTexts(terms, R.id.recycler, R.id.tvTitle));
        // Both screens are still alive after navigation, so the reuse check runs on each of them.
        reusedRowShowsTheLogo(years, R.id.ivImage, R.drawable.logo);
        reusedRowShowsTheLogo(terms, R.id.ivImage, R.drawable.logo);
    }

    @Test
    public void firstYearTermOpensItsRequiredSubjects() {
        image("medical_subjects", 1, "image");
        MedicalTermsActivity terms = terms(1, 1);
        // The list is read before row 0 is clicked; the result itself is not checked.
        rowTexts(terms, R.id.recycler, R.id.tvTitle);
        row(terms, R.id.recycler, 0).performClick();
        MedicalSubjectsActivity subjects = follow(terms, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("التشريح 1", "الكيمياء الحيوية"), rowTexts(subjects, R.id.recycler, R.id.tvTitle));
        // The subtitle shows the subject type as sent, REQUIRED.
        assertEquals("REQUIRED", text(row(subjects, R.id.recycler, 0), R.id.tvSubtitle));
        reusedRowShowsTheLogo(subjects, R.id.ivIcon, R.drawable.logoicon);
    }

    @Test
    public void secondYearTermOpensTheHubWithItsRequiredSubjectsAndSystems() {
        MedicalTermsActivity terms = terms(2, 2);
        rowTexts(terms, R.id.recycler, R.id.tvTitle);
        row(terms, R.id.recycler, 0).performClick();
        MedicalYear23HubActivity hub = follow(terms, MedicalYear23HubActivity.class);
        hub.findViewById(R.id.btn_required).performClick();
        MedicalSubjectsActivity required = follow(hub, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("علم الأمراض العام"), rowTexts(required, R.id.recycler, R.id.tvTitle));

        // Both hub buttons are pressed on the same hub, and follow returns each activity in turn.
        hub.findViewById(R.id.btn_systems).performClick();
        MedicalSystemsActivity systems = follow(hub, MedicalSystemsActivity.class);
        // Term 1 of year 2 has two systems; the digestive one belongs to term 2.
        assertEquals(Arrays.asList("الجهاز القلبي الوعائي", "الجهاز التنفسي"), rowTexts(systems, R.id.recycler, R.id.tvTitle));
        row(systems, R.id.recycler, 0).performClick();
        MedicalSystemSubjectsActivity subjects = follow(systems, MedicalSystemSubjectsActivity.class);
        // The system's subjects are expected in this order, physiology before anatomy.
        assertEquals(Arrays.asList("فسيولوجيا القلب", "تشريح القلب"), rowTexts(subjects, R.id.recycler, R.id.tvTitle));
    }

    @Test
    public void laterYearTermOpensClinicalSubjectsAndASubjectsContents() {
        MedicalTermsActivity terms = terms(3, 4);
        rowTexts(terms, R.id.recycler, R.id.tvTitle);
        row(terms, R.id.recycler, 0).performClick();
        MedicalSubjectsActivity subjects = follow(terms, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("الطب الباطني", "الجراحة العامة"), rowTexts(subjects, R.id.recycler, R.id.tvTitle));
        row(subjects, R.id.recycler, 0).performClick();
        MedicalSubjectContentsActivity contents = follow(subjects, MedicalSubjectContentsActivity.class);
        // The subject's name is passed on as the contents screen's title.
        assertEquals("الطب الباطني", contents.getTitle().toString());
        assertEquals(Arrays.asList("ملخص الطب الباطني", "دليل فحص المريض", "محاضرة تخطيط القلب"),
                rowTexts(contents, R.id.recycler, R.id.title));
    }

    @Test
    public void contentViewOpensTheItemsUrlAndDownloadQueuesIt() {
        MedicalSubjectContentsActivity contents = Robolectric.buildActivity(MedicalSubjectContentsActivity.class,
                MedicalSubjectContentsActivity.createIntent(context, 7, "الطب الباطني", null)).setup().get();
        rowTexts(contents, R.id.recycler, R.id.title);
        // Relative paths resolve under server.baseUrl() plus /storage/; row 0 is a file and row 1
        // a link.
        String storage = server.baseUrl() + "/storage/";

        row(contents, R.id.recycler, 0).findViewById(R.id.view_button).performClick();
        Intent file = shadowOf(contents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(storage + "files/internal-medicine-summary.pdf", file.getDataString());
        row(contents, R.id.recycler, 1).findViewById(R.id.view_button).performClick();
        assertEquals(storage + "links/clinical-examination.html",
                shadowOf(contents).getNextStartedActivity().getDataString());

        row(contents, R.id.recycler, 0).findViewById(R.id.download_button).performClick();
        // One download click queues exactly one request and shows the start toast.
        assertEquals(1, downloadsQueued());
        assertEquals("بدء التحميل...", latestToast());
    }

    @Test
    public void aYearWithNoTermsShowsTheEmptyText() {
        MedicalTermsActivity terms = terms(4, 6);
        TextView empty = terms.findViewById(R.id.empty);
        // Year id 4 has no terms, so the empty text appears and the progress indicator is hidden.
        assertTrue(idleUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("لا توجد ترمات لهذه السنة", empty.getText().toString());
        assertEquals(View.GONE, terms.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void clinicalSubjectOpensItsPdfsToViewAndDownload() {
        ClinicalSubjectsActivity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        assertEquals(Arrays.asList("الباطنة", "الجراحة", "طب الأطفال"), rowTexts(clinical, R.id.recycler, R.id.tvTitle));
        row(clinical, R.id.recycler, 0).performClick();
        ClinicalSubjectPdfsActivity pdfs = follow(clinical, ClinicalSubjectPdfsActivity.class);
        assertEquals("الباطنة", pdfs.getTitle().toString());
        assertEquals(Arrays.asList("أمراض القلب", "أمراض الكلى"), rowTexts(pdfs, R.id.recycler, R.id.tvTitle));

        row(pdfs, R.id.recycler, 1).findViewById(R.id.view_button).performClick();
        Intent view = shadowOf(pdfs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the path end is checked here, not the host.
        assertTrue(view.getDataString().endsWith("/files/clinical/nephrology.pdf"));

        row(pdfs, R.id.recycler, 1).findViewById(R.id.download_button).performClick();
        assertEquals(1, downloadsQueued());
        assertEquals("بدء التحميل...", latestToast());
    }

    @Test
    public void aFailedLoadShowsTheEmptyViewAndTheError() {
        // Removing the token undoes the login from the @Before method, so each request is refused
        // with 401.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().remove("token").commit();
        MedicalYearsActivity years = Robolectric.buildActivity(MedicalYearsActivity.class).setup().get();
        assertTrue(idleUntil(() -> years.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        // The years toast includes the error text, while the clinical toast below has a fixed
        // message.
        assertEquals("فشل جلب السنوات: HTTP 401", latestToast());

        ClinicalSubjectsActivity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        assertTrue(idleUntil(() -> clinical.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertEquals("فشل جلب المواد السريرية", latestToast());
    }
}
