package com.cyrazo.medical.testutil;

import static com.cyrazo.medical.testutil.BackendTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starting, reading and typing into the app's screens, shared by the tests. */
public final class Screens {

    private Screens() {}

    /** Starts the screen directly. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the screen starts, idling until it does. */
    public static Intent next(Activity a) {
        Intent[] out = new Intent[1];
        assertTrue(a.getClass().getSimpleName() + " started nothing",
                idleUntil(() -> (out[0] = shadowOf(a).getNextStartedActivity()) != null));
        return out[0];
    }

    /** Starts the screen that from just asked for, after checking it is the expected one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent i = next(from);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }

    /** Waits until the list shows count rows, then lays them out. */
    public static RecyclerView rows(Activity a, int listId, int count) {
        RecyclerView rv = a.findViewById(listId);
        assertTrue("rows: " + count, idleUntil(() -> rv.getVisibility() == View.VISIBLE
                && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count));
        layout(rv);
        return rv;
    }

    /** Waits for the list to fill, lays it out and returns what each row's textId shows. */
    public static List<String> rowTexts(Activity a, int listId, int textId) {
        RecyclerView rv = a.findViewById(listId);
        assertTrue(idleUntil(() -> rv.getAdapter().getItemCount() > 0));
        List<String> out = new ArrayList<>();
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) out.add(text(row(rv, p), textId));
        return out;
    }

    /** Lays the list out in a phone-sized window, so that its rows exist. */
    public static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The list's row at position, laid out. */
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Activity a, int listId, int position) {
        return row((RecyclerView) a.findViewById(listId), position);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
