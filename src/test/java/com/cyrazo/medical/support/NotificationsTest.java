/*
 * Robolectric tests for the notifications list and details screens against the test backend. They
 * cover the unread badge and per-row dots, the link button, marking a notification read on opening
 * its details, deleting from a row and from details, mark-all-read and the empty state. seed gives
 * each test one read, one plain unread and one linked unread notification. Screens are checked
 * through their views, and backend rows through stored.
 */
package com.cyrazo.medical.support;

import static com.cyrazo.medical.testutil.Screens.layout;
import static com.cyrazo.medical.testutil.Screens.next;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rows;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.notifications.NotificationDetailsActivity;
import com.cyrazo.medical.ui.activity.notifications.NotificationsActivity;
import com.cyrazo.medical.ui.activity.visibility.VisibilityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends SupportTestBase {

    /** Newest first in the list: [0] unread with a link, [1] unread, [2] read. Returns their ids. */
    private long[] seed(long userId) {
        // Rows are inserted in the reverse of display order. Only this one carries read_at, so two
        // are unread.
        long read = insert("notifications", userId, "title", "مرحبًا", "body", "أهلًا",
                "type", "system", "read_at", "2025-01-01T10:00:00Z").get("id").getAsLong();
        long plain = insert("notifications", userId, "title", "تذكير", "body", "موعد الامتحان",
                "type", "system").get("id").getAsLong();
        long linked = insert("notifications", userId, "title", "محتوى جديد", "body", "فيديوهات",
                "type", "content", "action_url", "https://example.com/news").get("id").getAsLong();
        // Ids come back in display order, so ids[0] is row 0.
        return new long[]{linked, plain, read};
    }

    private NotificationsActivity list() {
        return Robolectric.buildActivity(NotificationsActivity.class).setup().get();
    }

    private static View badge(NotificationsActivity a) {
        return a.findViewById(R.id.tvBadge);
    }

    @Test
    public void theBellOpensTheListWhoseBadgeShowsTheUnreadCountAndUnreadRowsTheDot() throws Exception {
        seed(loginNewUser().id);
        VisibilityActivity other = Robolectric.buildActivity(VisibilityActivity.class).setup().get();
        other.findViewById(R.id.btnNotifications).performClick();
        Intent i = next(other);
        assertEquals(NotificationsActivity.class.getName(), i.getComponent().getClassName());

        NotificationsActivity a = Robolectric.buildActivity(NotificationsActivity.class, i).setup().get();
        RecyclerView rv = rows(a, R.id.rvNotifications, 3);
        assertEquals(View.VISIBLE, badge(a).getVisibility());
        waitText(a, R.id.tvBadge, "2");
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tvDot).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.tvDot).getVisibility());
        assertEquals(View.INVISIBLE, row(rv, 2).findViewById(R.id.tvDot).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.btnOpenLink).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.btnOpenLink).getVisibility());

        // A link that no installed app opens says so.
        shadowOf(a.getApplication()).checkActivities(true);
        row(rv, 0).findViewById(R.id.btnOpenLink).performClick();
        assertEquals("لا يوجد تطبيق لفتح هذا الرابط", latestToast());
    }

    @Test
    public void detailsMarksItReadShowsItAndOpensItsLink() throws Exception {
        TestUser u = loginNewUser();
        long[] ids = seed(u.id);
        NotificationsActivity a = list();
        row(rows(a, R.id.rvNotifications, 3), 0).findViewById(R.id.btnDetails).performClick();
        NotificationDetailsActivity d = follow(a, NotificationDetailsActivity.class);
        waitText(d, R.id.tvTitle, "محتوى جديد");
        waitText(d, R.id.tvRead, "مقروء");
        waitText(d, R.id.tvBody, "فيديوهات");
        assertNotNull(stored("notifications", ids[0]).get("read_at"));

        d.findViewById(R.id.btnOpenLink).performClick();
        Intent view = next(d);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/news", view.getDataString());

        d.finish();
        returnTo(a, d);
        rows(a, R.id.rvNotifications, 3);
        waitText(a, R.id.tvBadge, "1");

        // Closed before its notification has loaded (the stand-in held): the late answer leaves the
        // closed screen alone.
        long withImage = insert("notifications", u.id,
                "title", "صورة", "body", "ب", "type", "system",
                "image_url", server.baseUrl() + "/storage/images/notification1.png").get("id").getAsLong();
        ActivityController<NotificationDetailsActivity> closed;
        // insert and stored take this same lock. The details screen is set up and destroyed
        // entirely while it is held.
        synchronized (store()) {
            closed = Robolectric.buildActivity(NotificationDetailsActivity.class,
                    new Intent().putExtra("id", withImage)).setup();
            closed.pause().stop().destroy();
        }
        assertTrue(idleUntil(() -> closed.get().findViewById(R.id.progress).getVisibility() == View.GONE));
    }

    @Test
    public void deleteFromTheRowAndFromDetailsRemovesIt() throws Exception {
        TestUser u = loginNewUser();
        long[] ids = seed(u.id);
        long extra = insert("notifications", u.id, "title", "إضافي", "body", "ب", "type", "system")
                .get("id").getAsLong();
        NotificationsActivity a = list();
        RecyclerView rv = rows(a, R.id.rvNotifications, 4);
        // Two rows deleted quickly: the second is tapped before the first delete has reached the list.
        row(rv, 0).findViewById(R.id.ivDelete).performClick();
        // Polls the store every 10 ms until the extra row is gone, giving up after 15 seconds
        // without failing. The asserts below catch a delete that never happened.
        for (long end = System.currentTimeMillis() + 15000;
             stored("notifications", extra) != null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        row(rv, 2).findViewById(R.id.ivDelete).performClick();
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() == 2));
        assertEquals("مرحبًا", text(row(rv, 1), R.id.tvTitle));
        assertEquals("تم الحذف", latestToast());
        assertNull(stored("notifications", ids[1]));

        // Row 0 is now the linked notification. Deleting it from the details menu leaves only the
        // read one.
        row(rows(a, R.id.rvNotifications, 2), 0).findViewById(R.id.btnDetails).performClick();
        NotificationDetailsActivity d = follow(a, NotificationDetailsActivity.class);
        waitText(d, R.id.tvTitle, "محتوى جديد");
        menu(d, R.id.action_delete);
        returnTo(a, d);
        assertNull(stored("notifications", ids[0]));
        assertEquals("مرحبًا", text(row(rows(a, R.id.rvNotifications, 1), 0), R.id.tvTitle));
    }

    @Test
    public void markAllReadClearsTheDotsAndTheBadge() throws Exception {
        seed(loginNewUser().id);
        NotificationsActivity a = list();
        rows(a, R.id.rvNotifications, 3);
        waitText(a, R.id.tvBadge, "2");
        menu(a, R.id.action_mark_all_read);
        assertTrue(idleUntil(() -> badge(a).getVisibility() == View.GONE));
        RecyclerView rv = a.findViewById(R.id.rvNotifications);
        assertTrue(idleUntil(() -> {
            layout(rv);
            for (int p = 0; p < 3; p++) {
                if (row(rv, p).findViewById(R.id.tvDot).getVisibility() != View.INVISIBLE) return false;
            }
            return true;
        }));
    }

    @Test
    public void anEmptyListShowsNoNotifications() throws Exception {
        loginNewUser();
        NotificationsActivity a = list();
        waitText(a, R.id.emptyView, context.getString(R.string.no_notifications));
        assertEquals(View.GONE, a.findViewById(R.id.rvNotifications).getVisibility());
        assertEquals(View.GONE, badge(a).getVisibility());
    }
}
