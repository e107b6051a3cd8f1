/*
 * Robolectric tests that drive the complaints list, form and details screens against the test
 * backend, then check both what the screens show and the rows the backend holds. Each test logs in
 * a fresh user and clicks through the screens. follow builds the activity a screen started for a
 * result, and returnTo hands that activity's result back to its parent. Rows are written and read
 * directly with insert and stored. Attachments are checked by downloading the stored file from the
 * server and comparing it byte for byte with the file picked in the form.
 */
package com.cyrazo.medical.support;

import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.rows;
import static com.cyrazo.medical.testutil.Screens.text;
import static com.cyrazo.medical.testutil.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.ui.activity.complaints.ComplaintDetailsActivity;
import com.cyrazo.medical.ui.activity.complaints.ComplaintFormActivity;
import com.cyrazo.medical.ui.activity.complaints.ComplaintsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends SupportTestBase {

    /**
     * Each call runs a new list screen through its full setup, so a test keeps the one instance it
     * later returns results to.
     */
    private ComplaintsActivity list() {
        return Robolectric.buildActivity(ComplaintsActivity.class).setup().get();
    }

    /** Picks a file through the form's picker, as the system picker would answer. */
    private static byte[] pickFile(ComplaintFormActivity form) throws Exception {
        // The bytes go into a real file in the form's cache directory, so the file URI handed back
        // below points at readable content. Callers get the same bytes to compare with what the
        // server stored.
        byte[] bytes = "scan of the receipt".getBytes(StandardCharsets.UTF_8);
        File f = new File(form.getCacheDir(), "receipt.txt");
        Files.write(f.toPath(), bytes);
        form.findViewById(R.id.btnPick).performClick();
        // receiveResult matches the result to the request by this intent, so the answer below must
        // use the very intent the pick button started.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals("receipt.txt", ((TextView) form.findViewById(R.id.tvFileName)).getText().toString());
        return bytes;
    }

    /**
     * try-with-resources closes the server stream even if reading fails.
     */
    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void fileAComplaintWithAnAttachmentAndSeeItListed() throws Exception {
        // The list starts empty for the fresh user, although the complaint saved below gets id 3.
        // Rows already in the table therefore do not appear on this user's list.
        TestUser u = loginNewUser();
        ComplaintsActivity list = list();
        waitText(list, R.id.emptyView, context.getString(R.string.no_complaints));

        list.findViewById(R.id.fabAdd).performClick();
        ComplaintFormActivity form = follow(list, ComplaintFormActivity.class);
        type(form, R.id.etSubject, "فيديو لا يعمل");
        type(form, R.id.etBody, "يتوقف بعد دقيقة");
        choose(form.findViewById(R.id.spTypeForm), "technical");
        choose(form.findViewById(R.id.spSeverityForm), "high");
        type(form, R.id.etTargetType, "video");
        type(form, R.id.etTargetId, "7");
        byte[] sent = pickFile(form);
        // The picked file's stream is closed once it has been copied.
        boolean[] closed = {false};
        // The content resolver is set to answer this file URI with an in-memory copy of the same
        // bytes, whose close() sets the flag. The flag is a one-element array because the
        // anonymous class may only capture an effectively final variable. This must be registered
        // before Save is clicked, since saving is when the test expects the stream to be read and
        // closed.
        shadowOf(context.getContentResolver()).registerInputStream(
                Uri.fromFile(new File(form.getCacheDir(), "receipt.txt")),
                new ByteArrayInputStream(sent) { @Override public void close() { closed[0] = true; } });
        form.findViewById(R.id.btnSave).performClick();
        // Waits until the form is finishing, then passes its result code and intent to the list,
        // as a device would on return.
        returnTo(list, form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(closed[0]);

        RecyclerView rv = rows(list, R.id.rvComplaints, 1);
        assertEquals("فيديو لا يعمل", text(row(rv, 0), R.id.tvTitle));
        // The subtitle joins type and status with a bullet. The status reads open although the
        // form never sets one.
        assertEquals("technical \u2022 open", text(row(rv, 0), R.id.tvSubtitle));

        // stored returns a deep copy taken under the store lock, so later backend changes do not
        // alter c. The lookup by id 3 relies on ids being given in sequence.
        JsonObject c = stored("complaints", 3);   // after the two seeded ones
        assertEquals(u.id, c.get("user_id").getAsLong());
        assertEquals("high", c.get("severity").getAsString());
        assertEquals("7", c.get("target_id").getAsString());
        // attachment_path is relative to the server's /storage/ prefix. The downloaded bytes must
        // equal those written by pickFile, so the upload kept the file unchanged.
        assertArrayEquals(sent, download(server.baseUrl() + "/storage/" + c.get("attachment_path").getAsString()));
    }

    @Test
    public void anEmptySubjectIsRefusedAndAComplaintWithoutAttachmentIsFiled() throws Exception {
        // The first Save, with only a body, must mark the subject field and keep the form open.
        // The second Save, with a subject but no file, files the complaint.
        loginNewUser();
        ComplaintsActivity list = list();
        list.findViewById(R.id.fabAdd).performClick();
        ComplaintFormActivity form = follow(list, ComplaintFormActivity.class);

        type(form, R.id.etBody, "وصف");
        form.findViewById(R.id.btnSave).performClick();
        assertNotNull(((EditText) form.findViewById(R.id.etSubject)).getError());
        assertFalse(form.isFinishing());

        type(form, R.id.etSubject, "بطء");
        form.findViewById(R.id.btnSave).performClick();
        returnTo(list, form);
        assertEquals("بطء", text(row(rows(list, R.id.rvComplaints, 1), 0), R.id.tvTitle));
        // assertNull needs attachment_path to be absent from the row: JsonObject.get returns null
        // only for a missing member, while a JSON null value comes back as JsonNull.
        assertNull(stored("complaints", 3).get("attachment_path"));
    }

    @Test
    public void filtersByStatusSeverityTypeAndText() throws Exception {
        TestUser u = loginNewUser();
        insert("complaints", u.id, "subject", "تطبيق بطيء", "body", "ب", "status", "open",
                "severity", "low", "type", "technical");
        insert("complaints", u.id, "subject", "فيديو ناقص", "body", "ف", "status", "resolved",
                "severity", "high", "type", "content");
        insert("complaints", u.id, "subject", "دفع مكرر", "body", "د", "status", "open",
                "severity", "high", "type", "subscription");
        ComplaintsActivity list = list();
        rows(list, R.id.rvComplaints, 3);
        Spinner status = list.findViewById(R.id.spStatus);
        Spinner severity = list.findViewById(R.id.spSeverity);
        Spinner type = list.findViewById(R.id.spType);

        choose(status, "resolved");
        list.findViewById(R.id.btnFilter).performClick();
        assertEquals("فيديو ناقص", text(row(rows(list, R.id.rvComplaints, 1), 0), R.id.tvTitle));

        // Entry 0 acts as no status filter. With only severity high selected, two rows match: the
        // resolved content complaint and the open subscription one.
        status.setSelection(0);
        choose(severity, "high");
        list.findViewById(R.id.btnFilter).performClick();
        rows(list, R.id.rvComplaints, 2);

        // Severity high combined with type subscription leaves only the third inserted row.
        choose(type, "subscription");
        list.findViewById(R.id.btnFilter).performClick();
        assertEquals("دفع مكرر", text(row(rows(list, R.id.rvComplaints, 1), 0), R.id.tvTitle));

        // With severity and type back at entry 0, only the search text filters, and it matches the
        // first inserted subject.
        severity.setSelection(0);
        type.setSelection(0);
        ((EditText) list.findViewById(R.id.etSearch)).setText("بطيء");
        list.findViewById(R.id.btnFilter).performClick();
        // The row text is awaited first because the list changes only once the filtered answer
        // arrives.
        waitRowText(list, R.id.rvComplaints, 0, R.id.tvTitle, "تطبيق بطيء");
        rows(list, R.id.rvComplaints, 1);

        ((EditText) list.findViewById(R.id.etSearch)).setText("لا شيء");
        list.findViewById(R.id.btnFilter).performClick();
        waitText(list, R.id.emptyView, context.getString(R.string.no_complaints));
    }

    @Test
    public void openDetailsAndEditTheBody() throws Exception {
        TestUser u = loginNewUser();
        long id = insert("complaints", u.id, "subject", "فيديو ناقص", "body", "قديم", "status", "open",
                "severity", "medium", "type", "content").get("id").getAsLong();
        ComplaintsActivity list = list();
        row(rows(list, R.id.rvComplaints, 1), 0).performClick();
        ComplaintDetailsActivity details = follow(list, ComplaintDetailsActivity.class);
        waitText(details, R.id.tvSubject, "فيديو ناقص");
        // The meta line comes from meta_format with type first and severity second.
        waitText(details, R.id.tvMeta, details.getString(R.string.meta_format, "content", "medium"));
        waitText(details, R.id.tvStatus, "open");

        menu(details, R.id.action_edit);
        ComplaintFormActivity form = follow(details, ComplaintFormActivity.class);
        type(form, R.id.etSubject, "فيديو ناقص");
        type(form, R.id.etBody, "جديد");
        form.findViewById(R.id.btnSave).performClick();
        returnTo(details, form);
        returnTo(list, details);
        assertEquals("جديد", stored("complaints", id).get("body").getAsString());
        // Saving without picking a file leaves the complaint with no attachment_path member.
        assertNull(stored("complaints", id).get("attachment_path"));
    }

    @Test
    public void editWithANewFileSendsTheBodyAndTheFile() throws Exception {
        TestUser u = loginNewUser();
        long id = insert("complaints", u.id, "subject", "س", "body", "قديم", "status", "open",
                "severity", "low", "type", "other").get("id").getAsLong();
        ComplaintFormActivity form = Robolectric.buildActivity(ComplaintFormActivity.class,
                new Intent(context, ComplaintFormActivity.class).putExtra("id", id)).setup().get();
        type(form, R.id.etSubject, "س");
        type(form, R.id.etBody, "مع ملف");
        byte[] sent = pickFile(form);
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(idleUntil(form::isFinishing));
        JsonObject c = stored("complaints", id);
        assertEquals("مع ملف", c.get("body").getAsString());
        assertArrayEquals(sent, download(server.baseUrl() + "/storage/" + c.get("attachment_path").getAsString()));
    }

    @Test
    public void deleteRemovesItAndItIsThenNotFound() throws Exception {
        // Deleting from the details menu removes the row and leaves the list empty. A details
        // screen opened afterwards for the same id shows a not-found message in its subject view.
        TestUser u = loginNewUser();
        long id = insert("complaints", u.id, "subject", "للحذف", "body", "ب", "status", "open",
                "severity", "low", "type", "other").get("id").getAsLong();
        ComplaintsActivity list = list();
        row(rows(list, R.id.rvComplaints, 1), 0).performClick();
        ComplaintDetailsActivity details = follow(list, ComplaintDetailsActivity.class);
        waitText(details, R.id.tvSubject, "للحذف");
        menu(details, R.id.action_delete);
        returnTo(list, details);
        assertNull(stored("complaints", id));
        waitText(list, R.id.emptyView, context.getString(R.string.no_complaints));

        // Built directly from the id, since no list row remains to click.
        ComplaintDetailsActivity again = Robolectric.buildActivity(ComplaintDetailsActivity.class,
                new Intent(context, ComplaintDetailsActivity.class).putExtra("id", id)).setup().get();
        waitText(again, R.id.tvSubject, "العنصر غير موجود");
    }
}
