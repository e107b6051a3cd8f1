/*
 * Drives AuthRepository directly against the backend: log in, read the current user, log out, then
 * show that the old token is refused. Repository calls answer through ApiCallback, so each answer
 * is recorded in an Answer and waited for with idleUntil.
 */
package com.cyrazo.medical.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyrazo.medical.model.User;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.testutil.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends BackendTest {

    /** Records one answer of a repository call. */
    private static final class Answer<T> implements ApiCallback<T> {
        T data;
        String error;
        boolean done;

        /**
         * done is set last on both paths, so once await sees it, data or error has already been
         * filled in.
         */
        @Override public void onSuccess(T d) { data = d; done = true; }
        @Override public void onError(String m) { error = m; done = true; }
    }

    /**
     * Fails with "no answer" if neither callback runs before idleUntil gives up, and returns the
     * same Answer so that calls can be chained.
     */
    private <T> Answer<T> await(Answer<T> a) {
        assertTrue("no answer", idleUntil(() -> a.done));
        return a;
    }

    @Test
    public void loginThenMeAndLogoutEndsTheSession() throws Exception {
        TestUser u = loginNewUser();
        // Clearing the auth prefs forces the login below to store a token of its own, which must
        // differ from the one loginNewUser got.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().clear().commit();
        AuthRepository auth = new AuthRepository(context);

        Answer<User> login = new Answer<>();
        auth.login(u.email, PASSWORD, login);
        await(login);
        assertNull(login.error);
        assertEquals(u.id, login.data.id);
        assertTrue(savedToken() != null && !savedToken().equals(u.token));
        assertEquals(u.email, auth.getLastLoginEmail());

        Answer<User> me = new Answer<>();
        auth.me(me);
        assertEquals(u.email, await(me).data.email);
        assertNull(me.data.email_verified_at);
        assertEquals("جامعة الملك سعود", me.data.university.name);

        String token = savedToken();
        Answer<MessageResponse> out = new Answer<>();
        auth.logout(out);
        assertNull(await(out).error);
        assertNull(savedToken());
        // The pre-logout token is put back, so the refusal that follows shows the server revoked
        // it rather than the app simply dropping it.
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        Answer<User> again = new Answer<>();
        auth.me(again);
        assertEquals("انتهت الجلسة، يرجى تسجيل الدخول", await(again).error);
    }
}
