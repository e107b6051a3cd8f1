/*
 * Drives the catalog screens under Robolectric against the backend that BackendTest provides,
 * checking what each list shows after a user action. Most tests log a user in, cache visibility
 * and build an activity. They then wait with idleUntil for the asynchronous loads and assert on
 * the RecyclerView adapter counts. Changes to the backend's data are made inside
 * synchronized(store()) blocks. The pull and filter helpers replay a swipe-to-refresh gesture and
 * the filter sheet, and follow is used to reach the screen a click started. The visibility saved
 * through VisibilityManager decides whether the contents and assets screens open at all.
 */
package com.cyrazo.medical.catalog;

import static com.cyrazo.medical.testutil.Screens.follow;
import static com.cyrazo.medical.testutil.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.repo.VisibilityRepository;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.contents.AssetsListActivity;
import com.cyrazo.medical.ui.activity.contents.ContentsListActivity;
import com.cyrazo.medical.ui.activity.materials.MaterialDetailsActivity;
import com.cyrazo.medical.ui.activity.materials.MaterialsActivity;
import com.cyrazo.medical.ui.activity.medical.PdfViewerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest extends BackendTest {

    /** A new user, logged in, with the visibility the stand-in gives cached as the app caches it. */
    private void loginWithVisibility() throws Exception {
        loginNewUser();
        // The visibility is fetched through VisibilityRepository and saved with VisibilityManager.
        // With nothing saved, the contents and assets checks deny by default, as CoreRulesTest and
        // deniedSourceShowsTheDenialAndOpensNothing show.
        new VisibilityManager(context).save(new VisibilityRepository(context).get().data);
    }

    private static int count(RecyclerView rv) {
        // A list that has no adapter yet counts as empty, so idleUntil conditions can be polled
        // before the first load sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Opens the screen's filter sheet through its menu, checks one option and applies. */
    private static void filter(Activity a, int optionId) {
        shadowOf(a).clickMenuItem(R.id.action_filter);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The option id must exist in the latest dialog, because findViewById returns null
        // otherwise and performClick then throws NullPointerException.
        sheet.findViewById(optionId).performClick();
        sheet.findViewById(R.id.btnApply).performClick();
        // Apply must dismiss the sheet. If the sheet stays open, the apply click was not handled.
        assertFalse(sheet.isShowing());
    }

    /**
     * Three checks on the materials list. A pull during the first load leaves exactly 20 rows.
     * Scrolling to the end adds a second page, giving 25. A pull after the store's rename replaces
     * the list with a fresh first page of 20 that shows the new name.
     */
    @Test
    public void materialsPageInOnScrollAndRefreshOnPull() throws Exception {
        loginWithVisibility();
        MaterialsActivity a;
        SwipeRefreshLayout swipe;
        // A pull while the first page is still loading (the stand-in held): that page's answer is
        // dropped, not added twice.
        synchronized (store()) {
            a = Robolectric.buildActivity(MaterialsActivity.class).setup().get();
            swipe = a.findViewById(R.id.swipe);
            pull(swipe);
        }
        RecyclerView rv = a.findViewById(R.id.recycler);
        // The wait uses >= so that it still ends if rows were appended twice. The exact count is
        // asserted only after the pause below.
        assertTrue(idleUntil(() -> count(rv) >= 20 && !swipe.isRefreshing()));
        // Sleeping 300 ms and idling once more lets any late answer to the first page arrive. A
        // duplicate append then shows up as more than 20 rows.
        Thread.sleep(300);
        idleUntil(() -> true);
        assertEquals(20, count(rv));

        row(rv, 0);
        // Row 0 is taken first so the list has laid-out children. The very large scrollBy then
        // reaches the end and loads the next page, and 20 rows plus 5 more gives 25.
        rv.scrollBy(0, 100000);
        assertTrue(idleUntil(() -> count(rv) == 25));

        synchronized (store()) {
            // Material 1 is renamed in the store while its monitor is held. The pull below must
            // show the new name in row 0, which proves a refresh reloads from the first page
            // instead of keeping the old rows.
            store().get("materials", 1).addProperty("name", "التشريح المحدّث");
        }
        rv.scrollToPosition(0);
        row(rv, 0);
        pull(swipe);
        // A count of 20 again shows the refresh replaced all 25 rows with the first page only.
        assertTrue(idleUntil(() -> count(rv) == 20
                && "التشريح المحدّث".equals(((TextView) row(rv, 0).findViewById(R.id.tvName)).getText().toString())));
        assertFalse(swipe.isRefreshing());
    }

    /** A finger dragging the list down from its top and letting go. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Every event shares the down time t, and the move events' times grow with y, so together
        // they read as one continuous drag.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The drag moves in 60 px steps from y=60 to y=1500. That is far enough that releasing
        // starts refreshing, which the assertion after ACTION_UP checks.
        for (int y = 60; y <= 1500; y += 60) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 100, 1500, 0));
        assertTrue(swipe.isRefreshing());
        // The layout tells its listener when the spinner's settle animation ends, in a drawn frame;
        // Robolectric draws none, so the test hands that end on.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout, so reflection with setAccessible is
        // needed. getDeclaredField throws NoSuchFieldException if the library has no field of that
        // name.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * Walks from materials to details to the contents list and filters to files. The view button
     * must then open PdfViewerActivity, and the download button must queue one DownloadManager
     * request, both with the same absolute file URL.
     */
    @Test
    public void materialContentsFilterByTypeThenViewAndDownload() throws Exception {
        loginWithVisibility();
        MaterialsActivity list = Robolectric.buildActivity(MaterialsActivity.class).setup().get();
        RecyclerView materials = list.findViewById(R.id.recycler);
        assertTrue(idleUntil(() -> count(materials) == 20));
        row(materials, 0).performClick();

        MaterialDetailsActivity details = follow(list, MaterialDetailsActivity.class);
        TextView meta = details.findViewById(R.id.tvMeta);
        // The meta text takes the expected value only once the details request has returned, so it
        // serves as the signal that loading finished.
        assertTrue(idleUntil(() -> "ANAT101".equals(meta.getText().toString())));
        details.findViewById(R.id.btnContents).performClick();

        ContentsListActivity contents = follow(details, ContentsListActivity.class);
        RecyclerView rv = contents.findViewById(R.id.recycler);
        // Three contents are shown before filtering and one of type file after.
        assertTrue(idleUntil(() -> count(rv) == 3));
        filter(contents, R.id.rbTypeFile);
        assertTrue(idleUntil(() -> count(rv) == 1));

        // The expected address joins the server base, /storage/ and the stored relative file_url,
        // the same relative path that the rows inserted below use.
        String file = server.baseUrl() + "/storage/catalog/anatomy-upper-limb.pdf";
        row(rv, 0).findViewById(R.id.view_button).performClick();
        Intent viewer = shadowOf(contents).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(file, viewer.getStringExtra(PdfViewerActivity.EXTRA_FILE_URL));

        row(rv, 0).findViewById(R.id.download_button).performClick();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow counts enqueue calls, so exactly one request shows that one tap queues one
        // download.
        assertEquals(1, shadowOf(dm).getRequestCount());
        try (Cursor queued = dm.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            assertEquals(file, queued.getString(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        }

        // More files than the server's page of 50: every one is listed, the filter kept on each page.
        synchronized (store()) {
            // The loop inserts 110 contents for material 1, alternating file and link by i % 2, so
            // 55 are files. Together with the one file already shown, that gives the 56 awaited
            // below, which is more than one server page of 50.
            for (int i = 0; i < 110; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("material_id", 1);
                c.addProperty("title", "ملف " + i);
                c.addProperty("type", i % 2 == 0 ? "file" : "link");
                c.addProperty("file_url", "catalog/anatomy-upper-limb.pdf");
                store().insert("contents", c);
            }
        }
        filter(contents, R.id.rbTypeFile);
        // Reaching 56 requires loading past the first page of 50 with the file filter still
        // applied. A later page fetched without the filter would bring in link rows and change the
        // count.
        assertTrue(idleUntil(() -> count(rv) == 56));
    }

    /**
     * Opens material 1's details directly through the material_id extra and then its assets list.
     * The list shows 6 assets, then 1 after filtering by the question-bank category, then 8 after
     * clearing.
     */
    @Test
    public void materialAssetsFilterByCategory() throws Exception {
        loginWithVisibility();
        MaterialDetailsActivity details = Robolectric.buildActivity(MaterialDetailsActivity.class,
                new Intent(context, MaterialDetailsActivity.class).putExtra("material_id", 1L)).setup().get();
        details.findViewById(R.id.btnAssets).performClick();

        AssetsListActivity assets = follow(details, AssetsListActivity.class);
        RecyclerView rv = assets.findViewById(R.id.recycler);
        assertTrue(idleUntil(() -> count(rv) == 6));
        filter(assets, R.id.rbCatQuestionBank);
        assertTrue(idleUntil(() -> count(rv) == 1));
        // The single remaining row must be the question-bank asset, checked by its title text.
        assertEquals("بنك أسئلة التشريح", ((TextView) row(rv, 0).findViewById(R.id.tvTitle)).getText().toString());

        // Clear drops the category and the material: every asset again.
        shadowOf(assets).clickMenuItem(R.id.action_filter);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClear).performClick();
        assertTrue(idleUntil(() -> count(rv) == 8));
    }

    /**
     * No login happens here, so there is no saved session. The screen must show the session-ended
     * toast, hide its progress view and leave the list empty.
     */
    @Test
    public void materialsWithoutASessionSayTheSessionEnded() {
        MaterialsActivity a = Robolectric.buildActivity(MaterialsActivity.class).setup().get();
        assertTrue(idleUntil(() -> "انتهت الجلسة".equals(latestToast())));
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(0, count(a.findViewById(R.id.recycler)));
    }

    @Test
    public void deniedSourceShowsTheDenialAndOpensNothing() throws Exception {
        loginNewUser();
        // A VisibilityInfo whose allowed_sources is an empty list allows neither contents nor
        // assets.
        VisibilityInfo v = new VisibilityInfo();
        v.allowed_sources = new ArrayList<>();
        new VisibilityManager(context).save(v);
        MaterialDetailsActivity details = Robolectric.buildActivity(MaterialDetailsActivity.class).setup().get();

        details.findViewById(R.id.btnContents).performClick();
        assertEquals(context.getString(R.string.visibility_denied_contents), latestToast());
        details.findViewById(R.id.btnAssets).performClick();
        assertEquals(context.getString(R.string.visibility_denied_assets), latestToast());
        // Both buttons only show a toast, and neither one starts an activity.
        assertNull(shadowOf(details).getNextStartedActivity());

        // Reached another way (a banner, a link), the screen says so and closes itself.
        assertTrue(Robolectric.buildActivity(ContentsListActivity.class).setup().get().isFinishing());
        assertEquals(context.getString(R.string.visibility_denied_contents), latestToast());
    }
}
