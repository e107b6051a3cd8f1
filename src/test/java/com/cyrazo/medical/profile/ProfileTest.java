/*
 * Tests the profile screen against the backend: showing the user's data, saving edits through the
 * chained academic spinners, changing the password in a dialog and deleting the account.
 * openProfile waits until the major spinner has entries before any check. loginThroughApp then
 * shows which credentials still work after a change.
 */
package com.cyrazo.medical.profile;

import static com.cyrazo.medical.testutil.Screens.next;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Spinner;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.activity.auth.WelcomeActivity;
import com.cyrazo.medical.ui.activity.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends BackendTest {

    /** The profile screen once its data and the whole academic chain have loaded. */
    private ProfileActivity openProfile() {
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Spinner major = a.findViewById(R.id.spMajor);
        // The spinners fill later on; a non-empty major adapter is taken as the point where the
        // screen is ready.
        assertTrue(idleUntil(() -> major.getAdapter() != null && major.getAdapter().getCount() > 0));
        return a;
    }

    private static String selected(ProfileActivity a, int spinnerId) {
        // String.valueOf turns a spinner with no selection into "null" instead of throwing.
        return String.valueOf(((Spinner) a.findViewById(spinnerId)).getSelectedItem());
    }

    @Test
    public void showsTheUsersData() throws Exception {
        TestUser u = loginNewUser();
        ProfileActivity a = openProfile();
        assertEquals("طالب تجريبي", text(a, R.id.tvProfileName));
        assertEquals(u.email, text(a, R.id.tvEmail));
        assertEquals("0500000000", text(a, R.id.tvPhone));
        assertEquals("السعودية", text(a, R.id.tvCountry));
        assertEquals("جامعة الملك سعود", text(a, R.id.tvDisplayUniversity));
        assertEquals("الرياض", text(a, R.id.tvDisplayBranch));
        assertEquals("كلية الطب", text(a, R.id.tvDisplayCollege));
        assertEquals("الطب والجراحة", text(a, R.id.tvDisplayMajor));
        assertEquals(u.email, text(a, R.id.etEmail));
        assertEquals("جامعة الملك سعود", selected(a, R.id.spUniversity));
    }

    @Test
    public void editedNamePhoneAndAcademicChoicesAreKept() throws Exception {
        loginNewUser();
        ProfileActivity a = openProfile();
        ((EditText) a.findViewById(R.id.etName)).setText("");       // a blank name is refused
        // Saving with the blank name is refused, and the refusal is waited for as a toast.
        a.findViewById(R.id.btnSave).performClick();
        assertTrue(idleUntil(() -> "الاسم مطلوب.".equals(latestToast())));
        ((EditText) a.findViewById(R.id.etName)).setText("سارة أحمد");
        ((EditText) a.findViewById(R.id.etPhone)).setText("0511111111");
        ((Spinner) a.findViewById(R.id.spLevel)).setSelection(2);
        ((Spinner) a.findViewById(R.id.spCollege)).setSelection(1);
        // Choosing college index 1 reloads the majors, so saving waits until the dental major is
        // the one selected.
        assertTrue(idleUntil(() -> "طب الأسنان".equals(selected(a, R.id.spMajor))));
        a.findViewById(R.id.btnSave).performClick();
        assertTrue(idleUntil(() -> "تم حفظ التعديلات".equals(latestToast())));

        // A fresh profile screen reads the values back from the server. Level index 2 displays as
        // the third level.
        ProfileActivity again = openProfile();
        assertEquals("سارة أحمد", text(again, R.id.tvProfileName));
        assertEquals("0511111111", text(again, R.id.etPhone));
        assertEquals("كلية طب الأسنان", text(again, R.id.tvDisplayCollege));
        assertEquals("طب الأسنان", text(again, R.id.tvDisplayMajor));
        assertEquals("المستوى الثالث", text(again, R.id.tvDisplayLevel));
        assertEquals("كلية طب الأسنان", selected(again, R.id.spCollege));
    }

    @Test
    public void passwordChangeChecksTheCurrentOneAndTheNewOneLogsIn() throws Exception {
        TestUser u = loginNewUser();
        ProfileActivity a = openProfile();
        a.findViewById(R.id.btnChangePassword).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText current = d.findViewById(R.id.etCurrent);
        EditText confirm = d.findViewById(R.id.etConfirm);
        ((EditText) d.findViewById(R.id.etNew)).setText("newpass123");

        // A mismatched confirmation is refused before anything is sent.
        current.setText("wrongpass1");
        confirm.setText("newpass999");
        // The new password and its confirmation differ, so an error is set on the confirm field.
        d.findViewById(R.id.btnSave).performClick();
        assertNotNull(confirm.getError());

        confirm.setText("newpass123");
        d.findViewById(R.id.btnSave).performClick();
        // Matching fields but a wrong current password gets the server's refusal, and the dialog
        // stays open for another try.
        assertTrue(idleUntil(() -> "كلمة المرور الحالية غير صحيحة.".equals(latestToast())));
        assertTrue(d.isShowing());

        current.setText(PASSWORD);
        d.findViewById(R.id.btnSave).performClick();
        // With the right current password the dialog closes itself on success.
        assertTrue(idleUntil(() -> !d.isShowing()));
        assertEquals("تم تغيير كلمة المرور.", latestToast());
        // loginThroughApp answers null on success and an error text otherwise, so the old password
        // now fails and the new one works.
        assertNotNull(loginThroughApp(u.email, PASSWORD));
        assertNull(loginThroughApp(u.email, "newpass123"));
    }

    @Test
    public void deletedAccountLandsOnWelcomeAndCannotLogIn() throws Exception {
        TestUser u = loginNewUser();
        ProfileActivity a = openProfile();
        a.findViewById(R.id.btnDeleteAccount).performClick();
        // Deletion needs the confirm button in the dialog that follows, not just the first button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_delete).performClick();
        // next(a) is the intent the profile started, which must target WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), next(a).getComponent().getClassName());
        // The stored token is removed, and a later login with the old credentials gets the
        // wrong-credentials message.
        assertFalse(context.getSharedPreferences("auth", Context.MODE_PRIVATE).contains("token"));
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة.", loginThroughApp(u.email, PASSWORD));
    }
}
