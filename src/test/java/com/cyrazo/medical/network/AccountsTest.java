package com.cyrazo.medical.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.User;
import com.cyrazo.medical.model.UserDevice;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.repo.ApiCallback;
import com.cyrazo.medical.repo.AuthRepository;
import com.cyrazo.medical.repo.VisibilityRepository;
import com.cyrazo.medical.response.MessageResponse;
import com.cyrazo.medical.response.SubscriptionResponse;
import com.cyrazo.medical.testutil.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends BackendTest {

    /** Records one answer of a repository call. */
    private static final class Answer<T> implements ApiCallback<T> {
        T data;
        String error;
        boolean done;

        @Override public void onSuccess(T d) { data = d; done = true; }
        @Override public void onError(String m) { error = m; done = true; }
    }

    private <T> Answer<T> await(Answer<T> a) {
        assertTrue("no answer", idleUntil(() -> a.done));
        return a;
    }

    private String savedToken() {
        return context.getSharedPreferences("auth", Context.MODE_PRIVATE).getString("token", null);
    }

    @Test
    public void loginThenMeRecordsTheDeviceAndLogoutEndsTheSession() throws Exception {
        TestUser u = loginNewUser();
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

        Answer<List<UserDevice>> devices = new Answer<>();
        auth.getUserDevices(devices);
        assertTrue(await(devices).data.stream().anyMatch(d ->
                Build.MANUFACTURER.equals(d.deviceName) && Build.MODEL.equals(d.deviceModel)));

        String token = savedToken();
        Answer<MessageResponse> out = new Answer<>();
        auth.logout(out);
        assertNull(await(out).error);
        assertNull(savedToken());
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        Answer<User> again = new Answer<>();
        auth.me(again);
        assertEquals("انتهت الجلسة، يرجى تسجيل الدخول", await(again).error);
    }

    @Test
    public void wrongPasswordIsRefusedAndSavesNoToken() throws Exception {
        TestUser u = loginNewUser();
        context.getSharedPreferences("auth", Context.MODE_PRIVATE).edit().clear().commit();

        Answer<User> login = new Answer<>();
        new AuthRepository(context).login(u.email, "wrong-password", login);
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة.", await(login).error);
        assertNull(savedToken());
    }

    @Test
    public void visibilityWithoutTokenReportsSessionEnded() {
        VisibilityRepository.Result<VisibilityInfo> r = new VisibilityRepository(context).get();
        assertFalse(r.isSuccess);
        assertEquals(401, r.code);
        assertEquals("انتهت الجلسة", r.error);
    }

    @Test
    public void visibilityIsSavedAndReadBack() throws Exception {
        loginNewUser();
        VisibilityRepository.Result<VisibilityInfo> r = new VisibilityRepository(context).get();
        assertTrue(r.isSuccess);

        new VisibilityManager(context).save(r.data);
        VisibilityManager vm = new VisibilityManager(context);
        VisibilityInfo back = vm.load();
        assertTrue(back.linked_to_university);
        assertEquals(Long.valueOf(1), back.scope.university_id);
        assertTrue(vm.isAssetsAllowed());
        assertTrue(vm.isContentsAllowed());
    }

    @Test
    public void activationByCodeIsAlwaysRefused() throws Exception {
        TestUser u = loginNewUser();
        markVerified(u.id);
        AuthRepository auth = new AuthRepository(context);

        Answer<SubscriptionResponse> activate = new Answer<>();
        auth.activate("MED-2025-0001", activate);
        assertEquals("رمز التفعيل غير صالح أو منتهي.", await(activate).error);

        Answer<User> me = new Answer<>();
        auth.me(me);
        assertFalse(await(me).data.has_active_subscription);
    }
}
