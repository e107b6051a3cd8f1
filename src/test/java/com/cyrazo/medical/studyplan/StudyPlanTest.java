package com.cyrazo.medical.studyplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest extends BackendTest {

    @Before
    public void login() throws Exception {
        loginNewUser();
    }

    /** Starts the screen the activity just asked for, after checking it is the expected one. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** Waits for the list to fill, lays it out and returns what each row's textId shows. */
    private static List<String> rows(Activity a, int textId) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            out.add(((TextView) row(a, p).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static View row(Activity a, int position) {
        return ((RecyclerView) a.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(position).itemView;
    }

    private MedicalTermsActivity terms(long yearId, int yearNumber) {
        return Robolectric.buildActivity(MedicalTermsActivity.class,
                MedicalTermsActivity.createIntent(context, yearId, yearNumber)).setup().get();
    }

    private int downloadsQueued() {
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    @Test
    public void bottomBarContentsItemOpensTheYearsGrid() {
        Activity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        clinical.findViewById(R.id.nav_contents).performClick();
        MedicalYearsActivity years = follow(clinical, MedicalYearsActivity.class);
        assertEquals(Arrays.asList("السنة الأولى", "السنة الثانية", "السنة الرابعة", "السنة السادسة"),
                rows(years, R.id.tvTitle));
        assertEquals("موقوف", ((TextView) row(years, 3).findViewById(R.id.tvBadge)).getText().toString());
    }

    @Test
    public void aYearOpensItsTerms() {
        MedicalYearsActivity years = Robolectric.buildActivity(MedicalYearsActivity.class).setup().get();
        rows(years, R.id.tvTitle);
        row(years, 1).performClick();
        MedicalTermsActivity terms = follow(years, MedicalTermsActivity.class);
        assertEquals(Arrays.asList("الترم الأول", "الترم الثاني"), rows(terms, R.id.tvTitle));
    }

    @Test
    public void firstYearTermOpensItsRequiredSubjects() {
        MedicalTermsActivity terms = terms(1, 1);
        rows(terms, R.id.tvTitle);
        row(terms, 0).performClick();
        MedicalSubjectsActivity subjects = follow(terms, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("التشريح 1", "الكيمياء الحيوية"), rows(subjects, R.id.tvTitle));
        assertEquals("REQUIRED", ((TextView) row(subjects, 0).findViewById(R.id.tvSubtitle)).getText().toString());
    }

    @Test
    public void secondYearTermOpensTheHubAndItsRequiredSubjects() {
        MedicalTermsActivity terms = terms(2, 2);
        rows(terms, R.id.tvTitle);
        row(terms, 0).performClick();
        MedicalYear23HubActivity hub = follow(terms, MedicalYear23HubActivity.class);
        hub.findViewById(R.id.btn_required).performClick();
        MedicalSubjectsActivity subjects = follow(hub, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("علم الأمراض العام"), rows(subjects, R.id.tvTitle));
    }

    @Test
    public void hubSystemsListTheTermsSystemsAndASystemsSubjects() {
        MedicalTermsActivity terms = terms(2, 2);
        rows(terms, R.id.tvTitle);
        row(terms, 0).performClick();
        MedicalYear23HubActivity hub = follow(terms, MedicalYear23HubActivity.class);
        hub.findViewById(R.id.btn_systems).performClick();
        MedicalSystemsActivity systems = follow(hub, MedicalSystemsActivity.class);
        // Term 1 of year 2 has two systems; the digestive one belongs to term 2.
        assertEquals(Arrays.asList("الجهاز القلبي الوعائي", "الجهاز التنفسي"), rows(systems, R.id.tvTitle));
        row(systems, 0).performClick();
        MedicalSystemSubjectsActivity subjects = follow(systems, MedicalSystemSubjectsActivity.class);
        assertEquals(Arrays.asList("فسيولوجيا القلب", "تشريح القلب"), rows(subjects, R.id.tvTitle));
    }

    @Test
    public void laterYearTermOpensClinicalSubjectsAndASubjectsContents() {
        MedicalTermsActivity terms = terms(3, 4);
        rows(terms, R.id.tvTitle);
        row(terms, 0).performClick();
        MedicalSubjectsActivity subjects = follow(terms, MedicalSubjectsActivity.class);
        assertEquals(Arrays.asList("الطب الباطني", "الجراحة العامة"), rows(subjects, R.id.tvTitle));
        row(subjects, 0).performClick();
        MedicalSubjectContentsActivity contents = follow(subjects, MedicalSubjectContentsActivity.class);
        assertEquals("الطب الباطني", contents.getTitle().toString());
        assertEquals(Arrays.asList("ملخص الطب الباطني", "دليل فحص المريض", "محاضرة تخطيط القلب"),
                rows(contents, R.id.title));
    }

    @Test
    public void contentViewOpensTheItemsUrlAndDownloadQueuesIt() {
        MedicalSubjectContentsActivity contents = Robolectric.buildActivity(MedicalSubjectContentsActivity.class,
                MedicalSubjectContentsActivity.createIntent(context, 7, "الطب الباطني", null)).setup().get();
        rows(contents, R.id.title);
        String storage = server.baseUrl() + "/storage/";

        row(contents, 0).findViewById(R.id.view_button).performClick();
        Intent file = shadowOf(contents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(storage + "files/internal-medicine-summary.pdf", file.getDataString());
        row(contents, 1).findViewById(R.id.view_button).performClick();
        assertEquals(storage + "links/clinical-examination.html",
                shadowOf(contents).getNextStartedActivity().getDataString());

        row(contents, 0).findViewById(R.id.download_button).performClick();
        assertEquals(1, downloadsQueued());
        assertEquals("بدء التحميل...", latestToast());
    }

    @Test
    public void aYearWithNoTermsShowsTheEmptyText() {
        MedicalTermsActivity terms = terms(4, 6);
        TextView empty = terms.findViewById(R.id.empty);
        assertTrue(idleUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals("لا توجد ترمات لهذه السنة", empty.getText().toString());
        assertEquals(View.GONE, terms.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void clinicalSubjectOpensItsPdfsToViewAndDownload() {
        ClinicalSubjectsActivity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        assertEquals(Arrays.asList("الباطنة", "الجراحة", "طب الأطفال"), rows(clinical, R.id.tvTitle));
        row(clinical, 0).performClick();
        ClinicalSubjectPdfsActivity pdfs = follow(clinical, ClinicalSubjectPdfsActivity.class);
        assertEquals("الباطنة", pdfs.getTitle().toString());
        assertEquals(Arrays.asList("أمراض القلب", "أمراض الكلى"), rows(pdfs, R.id.tvTitle));

        row(pdfs, 1).findViewById(R.id.view_button).performClick();
        Intent view = shadowOf(pdfs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/files/clinical/nephrology.pdf"));

        row(pdfs, 1).findViewById(R.id.download_button).performClick();
        assertEquals(1, downloadsQueued());
        assertEquals("بدء التحميل...", latestToast());
    }

    @Test
    public void aFailedLoadShowsTheEmptyViewAndTheError() {
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().remove("token").commit();
        MedicalYearsActivity years = Robolectric.buildActivity(MedicalYearsActivity.class).setup().get();
        assertTrue(idleUntil(() -> years.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertEquals("فشل جلب السنوات: HTTP 401", latestToast());

        ClinicalSubjectsActivity clinical = Robolectric.buildActivity(ClinicalSubjectsActivity.class).setup().get();
        assertTrue(idleUntil(() -> clinical.findViewById(R.id.empty).getVisibility() == View.VISIBLE));
        assertEquals("فشل جلب المواد السريرية", latestToast());
    }
}
