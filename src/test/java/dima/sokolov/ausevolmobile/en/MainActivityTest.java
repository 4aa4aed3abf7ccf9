package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenWithActionBarAndMenu() throws Exception {
        MainActivity main = Screens.launch();

        assertEquals(main.getString(R.string.t_InputData), main.getSupportActionBar().getSubtitle());
        Menu menu = new PopupMenu(main, main.findViewById(R.id.main_calculate)).getMenu();
        main.onCreateOptionsMenu(menu);
        assertEquals(5, menu.size());

        StringBuilder screen = new StringBuilder(main.getSupportActionBar().getTitle() + " - " + main.getSupportActionBar().getSubtitle());
        LinearLayout buttons = (LinearLayout) main.findViewById(R.id.main_calculate).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            screen.append("\n[").append(((Button) buttons.getChildAt(i)).getText()).append(']');
        }
        for (int i = 0; i < menu.size(); i++) {
            screen.append("\nmenu: ").append(menu.getItem(i).getTitle());
        }
        System.out.println(screen);
        assertTrue(screen.toString().contains("[" + main.getString(R.string.b_Calculate) + "]"));
    }

    @Test
    public void calculateAtDefaultsGivesFerriteAndPearlite() throws Exception {
        Map<String, String> shown = Screens.shownResults(Screens.calculate(Screens.launch()));

        assertEquals(90, Screens.number(shown.get("Polygonal ferrite")), 3);
        assertEquals(10, Screens.number(shown.get("Pearlite")), 3);
        assertEquals("-", shown.get("Bainite start"));
        assertEquals("-", shown.get("Bainite packet"));
    }

    @Test
    public void fastCoolingEditedOnItsScreenFormsBainite() throws Exception {
        MainActivity main = Screens.launch();
        Screens.edit(main, R.id.main_cooling_rate, CoolingRate.class, R.id.cr_edit_1, "100");

        Map<String, String> shown = Screens.shownResults(Screens.calculate(main));
        double bainite = Screens.number(shown.get("Granular bainite")) + Screens.number(shown.get("Upper bainite"));
        assertEquals(42, Screens.number(shown.get("Polygonal ferrite")), 5);
        assertEquals(55, bainite, 5);
    }

    @Test
    public void lowCarbonFerriteKeepsGrowingOnceItStopsNucleating() throws Exception {
        MainActivity main = Screens.launch();
        Screens.edit(main, R.id.main_chem_comp, ChemCompActivity.class, R.id.chem_c_edit, "0.02");
        Screens.edit(main, R.id.main_cooling_rate, CoolingRate.class, R.id.cr_edit_1, "100");

        assertEquals(100, Screens.number(Screens.shownResults(Screens.calculate(main)).get("Polygonal ferrite")), 1);
    }

    @Test
    public void austeniteType3ChangesTheGrainSizeThatIsCooled() throws Exception {
        MainActivity main = Screens.launch();
        String fineGrain = Screens.shownResults(Screens.calculate(main)).get("Ferrite grain");

        InputMicrActivity austenite = Screens.open(main, R.id.main_input_micr, InputMicrActivity.class);
        austenite.findViewById(R.id.aust_type_3).performClick();
        Screens.type(austenite, R.id.aust_edit_2, "1250");
        Screens.type(austenite, R.id.aust_edit_3, "1000");
        Screens.back(main, austenite);

        String coarseGrain = Screens.shownResults(Screens.calculate(main)).get("Ferrite grain");
        assertTrue(Screens.number(coarseGrain) > Screens.number(fineGrain));
    }
}
