package com.cyrazo.medical.support;

import static com.cyrazo.medical.testutil.Screens.layout;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.core.visibility.VisibilityManager;
import com.cyrazo.medical.model.VisibilityInfo;
import com.cyrazo.medical.ui.activity.settings.UserDevicesActivity;
import com.cyrazo.medical.ui.activity.visibility.VisibilityActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisibilityAndDevicesTest extends SupportTestBase {

    @Test
    public void showsTheCacheAtOnceKeepsItWhenTheServerFailsThenShowsTheServersAfterRefresh() throws Exception {
        TestUser u = loginNewUser();   // with university 1: the server says linked, contents + assets
        VisibilityInfo cached = new VisibilityInfo();
        cached.allowed_sources = Collections.singletonList("contents");
        // Only allowed_sources is set, so this cached record differs from the server's answer
        // (linked, contents plus assets), and the checks can tell which of the two the screen is
        // showing.
        new VisibilityManager(context).save(cached);

        SharedPreferences auth = context.getSharedPreferences("auth", Context.MODE_PRIVATE);
        auth.edit().remove("token").commit();   // the server refuses: 401
        VisibilityActivity a = Robolectric.buildActivity(VisibilityActivity.class).setup().get();
        // The 401 has to surface first; the checks that follow then show that the screen kept the
        // cached record instead of clearing it.
        assertTrue(idleUntil(() -> "انتهت الجلسة".equals(latestToast())));
        waitText(a, R.id.tvLinked, a.getString(R.string.visibility_linked_no));
        waitText(a, R.id.tvAllowed, "contents");
        waitText(a, R.id.tvScope, "-");

        // The token goes back before the refresh, so the same activity's next request is accepted
        // by the server.
        auth.edit().putString("token", u.token).commit();
        menu(a, R.id.action_refresh);
        waitText(a, R.id.tvLinked, a.getString(R.string.visibility_linked_yes));
        waitText(a, R.id.tvAllowed, "contents, assets");
        waitText(a, R.id.tvScope, "university_id=1, college_id=1, major_id=1");
        // The refresh must also overwrite the stored cache, not only the views.
        assertTrue(new VisibilityManager(context).load().linked_to_university);
    }

    @Test
    public void myDevicesListsEachDeviceTheUserLoggedInFrom() throws Exception {
        TestUser u = loginNewUser();
        JsonObject tablet = new JsonObject();
        tablet.addProperty("email", u.email);
        tablet.addProperty("password", PASSWORD);
        tablet.addProperty("device_uuid", "tablet-1");
        tablet.addProperty("device_name", "Samsung");
        tablet.addProperty("device_model", "Galaxy Tab S9");
        // A direct login with its own device_uuid adds a new device row instead of updating the
        // one that registration created under test-device.
        post("auth/login", tablet);
        // And this device, through the app's own login.
        assertNull(loginThroughApp(u.email, PASSWORD));

        UserDevicesActivity a = Robolectric.buildActivity(UserDevicesActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Three rows are expected: registration, the tablet login and the app's own login, each
        // under a different device uuid.
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() == 3));
        layout(rv);
        List<String> models = new ArrayList<>();
        for (int p = 0; p < 3; p++) models.add(text(row(rv, p), R.id.tv_device_model));
        assertTrue(models.toString(), models.contains("Galaxy Tab S9"));
        assertTrue(models.toString(), models.contains(Build.MODEL));
        assertTrue(text(row(rv, 0), R.id.tv_last_login).startsWith("Last login: 20"));
    }
}
