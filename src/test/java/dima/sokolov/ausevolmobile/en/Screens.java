package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** Moves between the app's screens the way the app joins them. */
final class Screens {

    private Screens() {
    }

    /** Starts the launcher activity that the manifest names. */
    static MainActivity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Builds the screen that from has just started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Taps a button on the main screen and builds the screen it starts. */
    static <T extends Activity> T open(MainActivity main, int buttonId, Class<T> type) {
        main.findViewById(buttonId).performClick();
        return next(main, type);
    }

    /** Hands the screen's result back to the caller that started it. */
    static void back(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    static void type(Activity screen, int editId, String text) {
        ((EditText) screen.findViewById(editId)).setText(text);
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** Sets a value on the screen behind the main screen's button and brings it back. */
    static void edit(MainActivity main, int buttonId, Class<? extends Activity> type, int editId, String text) {
        Activity screen = open(main, buttonId, type);
        type(screen, editId, text);
        back(main, screen);
    }

    /** Calculates and opens the results screen. */
    static ResultActivity calculate(MainActivity main) {
        return open(main, R.id.main_calculate, ResultActivity.class);
    }

    /** Every shown result label with the value beside it. */
    static Map<String, String> shownResults(ResultActivity result) {
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.expListViewResult);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Map<String, String> rows = new LinkedHashMap<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                View row = adapter.getChildView(group, child, false, null, list);
                rows.put(((TextView) row.findViewById(R.id.list_item_title)).getText().toString(),
                        ((TextView) row.findViewById(R.id.list_item_value)).getText().toString());
            }
        }
        return rows;
    }

    /** The number that a shown value starts with. */
    static double number(String value) {
        return Double.parseDouble(value.split(" ")[0].replace(',', '.'));
    }
}
