/*
 * Robolectric tests for the student request list, form and details screens. They cover creating a
 * request with title validation, editing one with the form filled from the backend, and closing
 * one, where a second close is refused. seedRequest adds one open academic request of normal
 * priority, and details builds the details screen straight from an id.
 */
package com.cyrazo.medical.support;

import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rows;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.requests.StudentRequestDetailsActivity;
import com.cyrazo.medical.ui.activity.requests.StudentRequestFormActivity;
import com.cyrazo.medical.ui.activity.requests.StudentRequestsActivity;
import com.cyrazo.medical.ui.common.Option;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentRequestsTest extends SupportTestBase {

    /**
     * Returns the new row's id for tests that open or edit it.
     */
    private long seedRequest(long userId) {
        return insert("student_requests", userId, "category", "academic", "title", "إضافة مادة",
                "body", "نرجو الإضافة", "priority", "normal", "status", "open").get("id").getAsLong();
    }

    /**
     * Opens the details screen directly with the id extra, without going through the list.
     */
    private StudentRequestDetailsActivity details(long id) {
        return Robolectric.buildActivity(StudentRequestDetailsActivity.class,
                new Intent(context, StudentRequestDetailsActivity.class).putExtra("id", id)).setup().get();
    }

    @Test
    public void createARequestAndSeeItListed() throws Exception {
        TestUser u = loginNewUser();
        StudentRequestsActivity list = Robolectric.buildActivity(StudentRequestsActivity.class).setup().get();
        waitText(list, R.id.emptyView, context.getString(R.string.no_student_requests));

        list.findViewById(R.id.fabAdd).performClick();
        StudentRequestFormActivity form = follow(list, StudentRequestFormActivity.class);
        ((EditText) form.findViewById(R.id.etBody)).setText("نحتاج قاعة مذاكرة");
        form.findViewById(R.id.btnSave).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.etTitle)).getError());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.etTitle)).setText("قاعة مذاكرة");
        choose(form.findViewById(R.id.spCategory), "administrative");
        choose(form.findViewById(R.id.spPriority), "high");
        form.findViewById(R.id.btnSave).performClick();
        returnTo(list, form);

        RecyclerView rv = rows(list, R.id.rvRequests, 1);
        assertEquals("قاعة مذاكرة", text(row(rv, 0), R.id.tvTitle));
        // The subtitle joins category and priority with a bullet.
        assertEquals("administrative • high", text(row(rv, 0), R.id.tvSubtitle));
        // The lookup by id 2 relies on ids being given in sequence. The new request must belong to
        // the logged-in user and start open, though the form sets no status.
        JsonObject r = stored("student_requests", 2);   // after the seeded one
        assertEquals(u.id, r.get("user_id").getAsLong());
        assertEquals("open", r.get("status").getAsString());
    }

    @Test
    public void openARequestAndEditIt() throws Exception {
        TestUser u = loginNewUser();
        long id = seedRequest(u.id);
        StudentRequestsActivity list = Robolectric.buildActivity(StudentRequestsActivity.class).setup().get();
        row(rows(list, R.id.rvRequests, 1), 0).performClick();
        StudentRequestDetailsActivity details = follow(list, StudentRequestDetailsActivity.class);
        waitText(details, R.id.tvTitle, "إضافة مادة");
        waitText(details, R.id.tvMeta, details.getString(R.string.req_meta_format, "academic", "normal"));
        waitText(details, R.id.tvBody, "نرجو الإضافة");

        menu(details, R.id.action_edit);
        StudentRequestFormActivity form = follow(details, StudentRequestFormActivity.class);
        // The form loads the request into its fields.
        waitText(form, R.id.etTitle, "إضافة مادة");
        Spinner priority = form.findViewById(R.id.spPriority);
        assertEquals("normal", ((Option) priority.getSelectedItem()).value);
        ((EditText) form.findViewById(R.id.etTitle)).setText("إضافة علم الأدوية");
        choose(priority, "high");
        form.findViewById(R.id.btnSave).performClick();
        returnTo(details, form);
        returnTo(list, details);

        // Awaited because the list updates only after the edit's result comes back. The stored row
        // must hold the new priority.
        waitRowText(list, R.id.rvRequests, 0, R.id.tvTitle, "إضافة علم الأدوية");
        assertEquals("high", stored("student_requests", id).get("priority").getAsString());
    }

    @Test
    public void closeARequestThenClosingAgainShowsTheConflict() throws Exception {
        TestUser u = loginNewUser();
        long id = seedRequest(u.id);
        StudentRequestDetailsActivity details = details(id);
        waitText(details, R.id.tvStatus, "open");
        menu(details, R.id.action_close);
        assertTrue(idleUntil(details::isFinishing));
        assertEquals("closed", stored("student_requests", id).get("status").getAsString());

        StudentRequestDetailsActivity again = details(id);
        waitText(again, R.id.tvStatus, "closed");
        menu(again, R.id.action_close);
        // Polled because the toast appears only after the backend answers.
        assertTrue(idleUntil(() -> "تعارض حالة".equals(latestToast())));
        assertFalse(again.isFinishing());
    }
}
