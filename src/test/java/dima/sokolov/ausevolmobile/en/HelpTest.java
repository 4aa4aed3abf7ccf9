package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.menu.info.DescriptionActivity;
import dima.sokolov.ausevolmobile.en.menu.info.NotionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The text of the n-th paragraph on a description page. */
    private static String paragraph(DescriptionActivity page, int n) {
        ViewGroup scroll = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) ((ViewGroup) scroll.getChildAt(0)).getChildAt(n)).getText().toString();
    }

    @Test
    public void tapOnANotionOpensItsDescription() throws Exception {
        MainActivity main = Screens.launch();
        shadowOf(main).clickMenuItem(R.id.menu_notions);
        NotionsActivity notions = Screens.next(main, NotionsActivity.class);
        ListView list = (ListView) notions.findViewById(R.id.lv_notions);
        assertEquals(11, list.getCount());
        list.performItemClick(null, 4, 4);

        DescriptionActivity page = Screens.next(notions, DescriptionActivity.class);
        assertEquals(main.getString(R.string.t_MainNotions_5), page.getSupportActionBar().getSubtitle());
        assertEquals(main.getString(R.string.t_MainNotions_5_Description), paragraph(page, 0));
    }

    @Test
    public void helpPagesOpenFromTheMainMenu() throws Exception {
        MainActivity main = Screens.launch();
        shadowOf(main).clickMenuItem(R.id.menu_input_data);
        DescriptionActivity inputData = Screens.next(main, DescriptionActivity.class);
        assertEquals(main.getString(R.string.t_InputData), inputData.getSupportActionBar().getSubtitle());
        assertEquals(main.getString(R.string.t_InputData_3), paragraph(inputData, 2));
        assertEquals(main.getString(R.string.t_InputData_21), paragraph(inputData, 20));

        shadowOf(main).clickMenuItem(R.id.menu_results);
        DescriptionActivity results = Screens.next(main, DescriptionActivity.class);
        assertEquals(main.getString(R.string.t_Results), results.getSupportActionBar().getSubtitle());
        assertEquals(main.getString(R.string.t_Results_3), paragraph(results, 2));
    }
}
