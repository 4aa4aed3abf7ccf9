package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.menu.OptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResultOptionsTest {

    /** Opens Options from the menu, taps the given entries' check boxes and leaves by the Up arrow. */
    private static void untick(MainActivity main, int[][] groupAndChild) {
        shadowOf(main).clickMenuItem(R.id.menu_options);
        OptionsActivity options = Screens.next(main, OptionsActivity.class);
        ExpandableListView list = (ExpandableListView) options.findViewById(R.id.expListViewOptions);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int[] entry : groupAndChild) {
            View row = adapter.getChildView(entry[0], entry[1], false, null, list);
            CheckBox checkBox = (CheckBox) row.findViewById(R.id.list_item_check);
            assertTrue(checkBox.isChecked());
            checkBox.performClick();
            assertFalse(((CheckBox) adapter.getChildView(entry[0], entry[1], false, null, list)
                    .findViewById(R.id.list_item_check)).isChecked());
        }
        shadowOf(options).clickMenuItem(android.R.id.home);
        Screens.back(main, options);
    }

    @Test
    public void everyShownLabelStandsBesideItsOwnValue() throws Exception {
        MainActivity main = Screens.launch();
        // The second temperature, the whole volume fraction group and the first grain size.
        untick(main, new int[][]{{0, 1}, {1, 0}, {1, 1}, {1, 2}, {1, 3}, {1, 4}, {1, 5}, {2, 0}});
        ResultActivity result = Screens.calculate(main);
        double[] temperatures = result.getIntent().getDoubleArrayExtra("key_result_temp");
        double[] sizes = result.getIntent().getDoubleArrayExtra("key_result_size");
        double[] smp = result.getIntent().getDoubleArrayExtra("key_result_smp");

        Map<String, String> shown = Screens.shownResults(result);
        assertFalse(shown.containsKey("Pearlite start"));
        assertFalse(shown.containsKey("Polygonal ferrite"));
        assertFalse(shown.containsKey("Ferrite grain"));
        assertEquals(String.format("%.0f °C", temperatures[0]), shown.get("Ferrite start"));
        assertEquals(temperatures[2] == -1 ? "-" : String.format("%.0f °C", temperatures[2]), shown.get("Bainite start"));
        assertEquals(String.format("%.0f °C", temperatures[4]), shown.get("End of transformation"));
        assertEquals(sizes[1] == -1 ? "-" : String.format("%.1f µm", sizes[1]), shown.get("Bainite packet"));
        assertEquals(String.format("%.0f MPa", smp[0]), shown.get("Yield strength"));

        ExpandableListAdapter adapter = ((ExpandableListView) result.findViewById(R.id.expListViewResult)).getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        View group = adapter.getGroupView(1, false, null, (ViewGroup) result.findViewById(R.id.expListViewResult));
        assertEquals(main.getString(R.string.t_Options_17), ((TextView) group.findViewById(R.id.list_group_title)).getText());
    }

    @Test
    public void noSelectedEntryShowsTheInformationText() throws Exception {
        MainActivity main = Screens.launch();
        int[] sizes = {5, 6, 2, 9, 11};
        int count = 0;
        for (int size : sizes) {
            count += size;
        }
        int[][] all = new int[count][];
        int next = 0;
        for (int group = 0; group < sizes.length; group++) {
            for (int child = 0; child < sizes[group]; child++) {
                all[next++] = new int[]{group, child};
            }
        }
        untick(main, all);

        ResultActivity result = Screens.calculate(main);
        assertEquals(null, result.findViewById(R.id.expListViewResult));
        ViewGroup content = (ViewGroup) result.findViewById(android.R.id.content);
        TextView info = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(main.getString(R.string.t_CalcResult_Info), info.getText().toString());
    }
}
