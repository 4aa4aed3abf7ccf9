/*
 * Checks, through Robolectric, how the trial and full versions show on two screens: the chemistry
 * screen locks some element fields and shows a premium view, and the About screen changes its text
 * and its button. Each test launches MainActivity through the Screens helpers and opens both
 * screens from it. The tests then drive a purchase by one of three routes: the buy button, a paid
 * result injected straight into the chemistry screen, or a back press. Reopening a screen from
 * MainActivity afterwards checks that the outcome lasts beyond the activity instance that received
 * the result.
 */
package dima.sokolov.ausevolmobile.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dima.sokolov.ausevolmobile.en.menu.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private static ChemCompActivity openChem(MainActivity main) {
        return Screens.open(main, R.id.main_chem_comp, ChemCompActivity.class);
    }

    private static AboutActivity openAbout(MainActivity main) {
        // The About screen is reached through the options menu, not a button, so the click goes
        // through the activity's shadow.
        shadowOf(main).clickMenuItem(R.id.menu_about);
        return Screens.next(main, AboutActivity.class);
    }

    @Test
    public void trialLocksTheTwelveElementsAndAboutOffersTheFullVersion() throws Exception {
        MainActivity main = Screens.launch();
        ChemCompActivity chem = openChem(main);
        // In the trial, the si and p fields are disabled while c stays enabled, so a lock of every
        // field would fail this test.
        assertFalse(chem.findViewById(R.id.chem_si_edit).isEnabled());
        assertFalse(chem.findViewById(R.id.chem_p_edit).isEnabled());
        assertTrue(chem.findViewById(R.id.chem_c_edit).isEnabled());
        assertEquals(View.VISIBLE, chem.findViewById(R.id.chem_premium).getVisibility());

        AboutActivity about = openAbout(main);
        assertEquals(main.getString(R.string.t_About_2), Screens.text(about, R.id.about_text_1));
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_button_1).getVisibility());
    }

    @Test
    public void buyingAnswersUnpaidAndEverythingStaysLocked() throws Exception {
        MainActivity main = Screens.launch();
        ChemCompActivity chem = openChem(main);
        chem.onClickFullVersion(null);
        BuyActivity buy = Screens.next(chem, BuyActivity.class);
        buy.findViewById(R.id.buy_button).performClick();

        assertTrue(buy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        // The default of true means a result with no version extra fails here, as well as one that
        // says paid.
        assertFalse(shadowOf(buy).getResultIntent().getBooleanExtra(MainActivity.KEY_VERSION, true));
        Screens.back(chem, buy);
        assertFalse(chem.findViewById(R.id.chem_si_edit).isEnabled());
        Screens.back(main, chem);
        // A fresh ChemCompActivity started from main must still be locked, so the unpaid answer
        // must not have changed the stored state.
        assertFalse(openChem(main).findViewById(R.id.chem_si_edit).isEnabled());
    }

    @Test
    public void paidResultUnlocksTheElementsAndAboutShowsTheFullVersion() throws Exception {
        MainActivity main = Screens.launch();
        ChemCompActivity chem = openChem(main);
        chem.onClickFullVersion(null);
        Intent buyIntent = shadowOf(chem).getNextStartedActivity();
        // The result is fed in directly, skipping BuyActivity, so this test covers only how a paid
        // answer is handled.
        shadowOf(chem).receiveResult(buyIntent, Activity.RESULT_OK, new Intent().putExtra(MainActivity.KEY_VERSION, true));
        assertTrue(chem.findViewById(R.id.chem_si_edit).isEnabled());

        Screens.back(main, chem);
        assertTrue(openChem(main).findViewById(R.id.chem_p_edit).isEnabled());
        AboutActivity about = openAbout(main);
        assertEquals(main.getString(R.string.t_About_3), Screens.text(about, R.id.about_text_1));
        assertEquals(View.INVISIBLE, about.findViewById(R.id.about_button_1).getVisibility());
    }

    @Test
    public void backFromThePurchaseScreenKeepsTheTrial() throws Exception {
        MainActivity main = Screens.launch();
        AboutActivity about = openAbout(main);
        about.onClickFullVersion(null);
        BuyActivity buy = Screens.next(about, BuyActivity.class);
        // Leaving by back press, without clicking buy, must leave the About text on the trial
        // wording.
        buy.onBackPressed();

        Screens.back(about, buy);
        assertEquals(main.getString(R.string.t_About_2), Screens.text(about, R.id.about_text_1));
        Screens.back(main, about);
        assertFalse(openChem(main).findViewById(R.id.chem_si_edit).isEnabled());
    }
}
