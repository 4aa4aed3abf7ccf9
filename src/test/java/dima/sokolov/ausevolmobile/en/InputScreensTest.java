package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputScreensTest {

    @Test
    public void carbonInRangeComesBackAndOutOfRangeWarnsAndIsNotKept() throws Exception {
        MainActivity main = Screens.launch();
        ChemCompActivity chem = Screens.open(main, R.id.main_chem_comp, ChemCompActivity.class);
        Screens.type(chem, R.id.chem_c_edit, "0.05");
        Screens.type(chem, R.id.chem_mn_edit, "1.5");
        Screens.type(chem, R.id.chem_c_edit, "0.75");

        assertEquals(main.getString(R.string.t_Warning_C) + " 0.001-0.7 %", ShadowToast.getTextOfLatestToast());
        Screens.back(main, chem);
        ChemCompActivity reopened = Screens.open(main, R.id.main_chem_comp, ChemCompActivity.class);
        assertEquals("0.05", Screens.text(reopened, R.id.chem_c_edit));
        assertEquals("1.5", Screens.text(reopened, R.id.chem_mn_edit));
    }

    @Test
    public void coolingRateInRangeComesBackAndZeroWarns() throws Exception {
        MainActivity main = Screens.launch();
        CoolingRate coolingRate = Screens.open(main, R.id.main_cooling_rate, CoolingRate.class);
        Screens.type(coolingRate, R.id.cr_edit_1, "10");
        Screens.type(coolingRate, R.id.cr_edit_1, "0");

        assertEquals(main.getString(R.string.t_Warning_CR) + " 0.001-1000.0 °C/s", ShadowToast.getTextOfLatestToast());
        Screens.back(main, coolingRate);
        assertEquals("10.0", Screens.text(Screens.open(main, R.id.main_cooling_rate, CoolingRate.class), R.id.cr_edit_1));
    }

    @Test
    public void austeniteTypeEnablesItsFieldsAndComesBackWithItsValues() throws Exception {
        MainActivity main = Screens.launch();
        InputMicrActivity austenite = Screens.open(main, R.id.main_input_micr, InputMicrActivity.class);
        assertFalse(austenite.findViewById(R.id.aust_edit_1).isEnabled());

        austenite.findViewById(R.id.aust_type_2).performClick();
        assertTrue(austenite.findViewById(R.id.aust_edit_1).isEnabled());
        assertFalse(austenite.findViewById(R.id.aust_edit_2).isEnabled());
        assertFalse(austenite.findViewById(R.id.aust_edit_3).isEnabled());
        Screens.type(austenite, R.id.aust_edit_1, "200");

        austenite.findViewById(R.id.aust_type_3).performClick();
        assertFalse(austenite.findViewById(R.id.aust_edit_1).isEnabled());
        assertTrue(austenite.findViewById(R.id.aust_edit_2).isEnabled());
        assertTrue(austenite.findViewById(R.id.aust_edit_3).isEnabled());
        Screens.type(austenite, R.id.aust_edit_2, "1100");
        Screens.type(austenite, R.id.aust_edit_2, "1300");
        assertEquals(main.getString(R.string.t_Warning_Temp_Aust) + " 900.0-1250.0 °C", ShadowToast.getTextOfLatestToast());
        Screens.type(austenite, R.id.aust_edit_3, "0");
        assertEquals(main.getString(R.string.t_Warning_Time_Aust) + " 1.0-1000.0 s", ShadowToast.getTextOfLatestToast());

        Screens.back(main, austenite);
        InputMicrActivity reopened = Screens.open(main, R.id.main_input_micr, InputMicrActivity.class);
        assertEquals(R.id.aust_type_3, ((RadioGroup) reopened.findViewById(R.id.aust_type)).getCheckedRadioButtonId());
        assertEquals("200.0", Screens.text(reopened, R.id.aust_edit_1));
        assertEquals("1100.0", Screens.text(reopened, R.id.aust_edit_2));
        assertEquals("10.0", Screens.text(reopened, R.id.aust_edit_3));
    }
}
