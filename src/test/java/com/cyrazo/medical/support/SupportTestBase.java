package com.cyrazo.medical.support;

import static com.cyrazo.medical.testutil.Screens.layout;
import static com.cyrazo.medical.testutil.Screens.row;
import static com.cyrazo.medical.testutil.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrazo.medical.R;
import com.cyrazo.medical.testutil.BackendTest;
import com.cyrazo.medical.ui.common.Option;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Helpers shared by the complaints, requests, notifications and settings tests. */
abstract class SupportTestBase extends BackendTest {

    /** Starts the screen that from just launched for a result, after checking its class. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result", next);
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next.intent).setup().get();
    }

    /** Hands child's result back to the screen that launched it. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(idleUntil(child::isFinishing));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** Chooses an options-menu item on the screen's toolbar. */
    static void menu(Activity a, int itemId) {
        idleUntil(() -> true);
        Toolbar tb = a.findViewById(R.id.base_toolbar);
        assertTrue(tb.getMenu().performIdentifierAction(itemId, 0));
    }

    /** Selects the spinner entry with this value. */
    static void choose(Spinner sp, String value) {
        for (int i = 0; i < sp.getAdapter().getCount(); i++) {
            if (value.equals(((Option) sp.getAdapter().getItem(i)).value)) {
                sp.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no option " + value);
    }

    /** Waits until the list's row at position shows this text in the view id. */
    static void waitRowText(Activity a, int listId, int position, int id, String expected) {
        RecyclerView rv = a.findViewById(listId);
        assertTrue(expected, idleUntil(() -> {
            layout(rv);
            View row = rv.findViewHolderForAdapterPosition(position) == null ? null : row(rv, position);
            return row != null && expected.equals(text(row, id));
        }));
    }

    /** Waits until the TextView shows exactly this text. */
    static void waitText(Activity a, int id, String expected) {
        TextView t = a.findViewById(id);
        assertTrue("expected " + expected + " but was " + t.getText(),
                idleUntil(() -> expected.equals(t.getText().toString())));
    }

    /** Adds a row owned by the user straight into the stand-in's table (setup only). */
    JsonObject insert(String table, long userId, String... keyValues) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        for (int i = 0; i < keyValues.length; i += 2) row.addProperty(keyValues[i], keyValues[i + 1]);
        synchronized (store()) {
            return store().insert(table, row);
        }
    }

    JsonObject stored(String table, long id) {
        synchronized (store()) {
            JsonObject row = store().find(table, id);
            return row == null ? null : row.deepCopy();
        }
    }
}
