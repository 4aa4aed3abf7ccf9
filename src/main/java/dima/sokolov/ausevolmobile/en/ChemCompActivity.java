/*
 * Lets the user enter the percentage of fourteen alloying elements and hands the accepted values
 * back to the calling activity as result extras. onCreate attaches a text watcher to each field
 * before setInitialData fills the fields, so the starting text already passes through the watchers
 * into the shared result Intent data. After that, every edit that stays in range overwrites that
 * element's extra and sends the result again. A value above an element's limit (or, for carbon,
 * outside its two-sided range) only raises a warning toast and leaves the previous extra in place.
 * The fullVersion flag comes from the launching Intent or from the purchase screen's reply, and
 * setInterface uses it to decide whether twelve of the fields are enabled.
 */
package dima.sokolov.ausevolmobile.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every element follows the same pattern: an EditText field, a limit constant, a watcher in
 * onCreate and a "key_" extra name that setInitialData reads and the watcher writes.
 */
public class ChemCompActivity extends AppCompatActivity
{
    /**
     * A single toast is reused by all fourteen watchers, and its text is swapped for each warning.
     * Checking whether its view is already shown keeps a burst of keystrokes from restarting it
     * each time.
     */
    private Toast toast;
    /**
     * True when the premium fields are unlocked. setInitialData sets it from the launch extras,
     * onActivityResult updates it, and setInterface reads it.
     */
    private boolean fullVersion;
    /**
     * Result Intent shared by every watcher and by onActivityResult. It collects one "key_" extra
     * per element plus the version flag and is passed to setResult after each change, so the
     * caller receives whatever was last accepted whenever the activity finishes.
     */
    private Intent data = new Intent();
    /**
     * Request code for the purchase screen started in onClickFullVersion. onActivityResult handles
     * only results with this code and passes all others to the superclass.
     */
    private static final int REQUEST_ACCESS_BUY = 20001;

    /**
     * Carbon is the only element with a lower bound: its watcher rejects values below MIN_C as
     * well as above MAX_C, so 0 or unparsable text warns instead of being stored.
     */
    public static final double MIN_C = 0.001;
    public static final double MAX_C = 0.7;
    /**
     * Upper limits in percent for the other elements. Their watchers check only the upper side,
     * and the limit itself is accepted, so Mn takes anything up to and including 2.0.
     */
    public static final double MAX_MN = 2.0;
    public static final double MAX_SI = 2.0;
    public static final double MAX_CR = 2.0;
    public static final double MAX_NI = 2.0;
    public static final double MAX_MO = 2.0;
    public static final double MAX_CU = 2.0;

    /**
     * Smaller ceilings for V, Nb and Ti: 0.2 passes and 0.21 warns.
     */
    public static final double MAX_V = 0.2;
    public static final double MAX_NB = 0.2;
    public static final double MAX_TI = 0.2;

    /**
     * N and B are capped at 0.01 percent, so 0.02 already triggers a warning.
     */
    public static final double MAX_N = 0.01;
    public static final double MAX_B = 0.01;

    /**
     * S and P share a 0.05 percent cap: 0.05 is stored and 0.051 warns.
     */
    public static final double MAX_S = 0.05;
    public static final double MAX_P = 0.05;

    /**
     * Input fields, one per element, looked up in onCreate. setInitialData fills all of them,
     * while setInterface enables or disables every one except editTextC and editTextMn.
     */
    private EditText editTextC;
    private EditText editTextMn;
    private EditText editTextSi;
    private EditText editTextCr;
    private EditText editTextNi;
    private EditText editTextMo;
    private EditText editTextCu;
    private EditText editTextNb;
    private EditText editTextV;
    private EditText editTextTi;
    private EditText editTextN;
    private EditText editTextB;
    private EditText editTextS;
    private EditText editTextP;


    /**
     * Builds the screen in a fixed order: layout and action bar, the shared toast, one watcher per
     * field, then setInitialData and setInterface. The watchers must be attached before
     * setInitialData, because its setText calls fire onTextChanged, and that is what copies the
     * starting values into data. setInterface must come after setInitialData because it reads the
     * fullVersion flag that setInitialData sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chem_comp);

        getSupportActionBar().setSubtitle(getResources().getString(R.string.app_chem_comp));
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Created once with empty text; each watcher calls setText on it before showing it.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        // Pins every warning to the top of the screen instead of the default bottom position.
        toast.setGravity(Gravity.TOP, 0, 0);

        // Carbon field: its watcher is the only one that enforces a minimum as well as a maximum.
        editTextC = (EditText)findViewById(R.id.chem_c_edit);
        editTextC.addTextChangedListener(new TextWatcher()
        {
            // Unused by this screen; validation happens entirely in onTextChanged, and the same
            // holds for the empty callbacks of every other watcher.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Runs on every edit, including the setText from setInitialData. Text that isNumeric
            // rejects, such as an empty field, leaves concC at 0, which is below MIN_C and so
            // warns. Input "0.25" parses to 0.25, passes both checks and is stored under key_c.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concC = 0;
                if (isNumeric(s.toString()))
                    concC = Double.valueOf(s.toString());

                if (concC < MIN_C || concC > MAX_C)
                {
                    // The warning is shown again only when the toast is not already on screen, so
                    // typing several digits does not keep re-posting it. While it is visible, its
                    // text is not updated either.
                    if (!toast.getView().isShown())
                    {
                        // The message is the localized warning followed by the range built from
                        // the constants, which gives "0.001-0.7 %". Changing a limit therefore
                        // updates the message as well.
                        toast.setText(getResources().getString(R.string.t_Warning_C) + " " + MIN_C + "-" + MAX_C + " %");
                        toast.show();
                    }
                }
                else
                {
                    // A valid value dismisses any warning still showing. Because the toast is
                    // shared, this includes a warning raised by a different field.
                    if (toast != null)
                        toast.cancel();

                    // Overwrites the previous carbon value. Out-of-range input never reaches this
                    // line, so data keeps the last accepted value: typing 0.8 after 0.5 leaves
                    // key_c at 0.5.
                    data.putExtra("key_c", concC);
                    // Sent again on every accepted edit so the result is always current, however
                    // the activity is later closed.
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Manganese and the twelve fields after it use the same watcher shape as carbon, but check
        // only an upper bound.
        editTextMn = (EditText)findViewById(R.id.chem_mn_edit);
        editTextMn.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Unparsable or empty text counts as 0 and is accepted here, so clearing the field
            // stores 0.0 under key_mn. Input 2.0 is still accepted, while 2.01 warns and leaves
            // the previous key_mn.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concMn = 0;
                if (isNumeric(s.toString()))
                    concMn = Double.valueOf(s.toString());

                if (concMn > MAX_MN)
                {
                    if (!toast.getView().isShown())
                    {
                        // For every element after carbon, the message always states a range
                        // starting at 0, followed by the element's maximum.
                        toast.setText(getResources().getString(R.string.t_Warning_Mn) + " 0-" + MAX_MN + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    // The key must match the name setInitialData reads. Otherwise a value passed
                    // back into this screen would fall back to its default.
                    data.putExtra("key_mn", concMn);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // From silicon onward, setInterface disables each field unless fullVersion is true.
        // setInitialData still fills a disabled field, and its watcher still stores the value in
        // data.
        editTextSi = (EditText)findViewById(R.id.chem_si_edit);
        editTextSi.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Limit MAX_SI is 2.0: "1.5" is stored as key_si, while "3" warns and keeps the
            // previous value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concSi = 0;
                if (isNumeric(s.toString()))
                    concSi = Double.valueOf(s.toString());

                if (concSi > MAX_SI)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Si) + " 0-" + MAX_SI + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_si", concSi);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextCr = (EditText)findViewById(R.id.chem_cr_edit);
        editTextCr.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Same upper-bound check with MAX_CR. Clearing the field stores 0.0 under key_cr
            // rather than warning.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concCr = 0;
                if (isNumeric(s.toString()))
                    concCr = Double.valueOf(s.toString());

                if (concCr > MAX_CR)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Cr) + " 0-" + MAX_CR + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_cr", concCr);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextNi = (EditText)findViewById(R.id.chem_ni_edit);
        editTextNi.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Nickel uses MAX_NI: 2.0 is stored under key_ni and 2.5 only raises the warning.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concNi = 0;
                if (isNumeric(s.toString()))
                    concNi = Double.valueOf(s.toString());

                if (concNi > MAX_NI)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Ni) + " 0-" + MAX_NI + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_ni", concNi);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextMo = (EditText)findViewById(R.id.chem_mo_edit);
        editTextMo.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Molybdenum uses MAX_MO with key_mo. An entry such as ".5" is accepted by isNumeric
            // and stored as 0.5.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concMo = 0;
                if (isNumeric(s.toString()))
                    concMo = Double.valueOf(s.toString());

                if (concMo > MAX_MO)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Mo) + " 0-" + MAX_MO + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_mo", concMo);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextCu = (EditText)findViewById(R.id.chem_cu_edit);
        editTextCu.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Copper uses MAX_CU with key_cu, following the same accept-or-warn rule.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concCu = 0;
                if (isNumeric(s.toString()))
                    concCu = Double.valueOf(s.toString());

                if (concCu > MAX_CU)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Cu) + " 0-" + MAX_CU + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_cu", concCu);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextNb = (EditText)findViewById(R.id.chem_nb_edit);
        editTextNb.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Niobium's ceiling is only 0.2, so 0.15 is stored under key_nb and 0.25 warns.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concNb = 0;
                if (isNumeric(s.toString()))
                    concNb = Double.valueOf(s.toString());

                if (concNb > MAX_NB)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Nb) + " 0-" + MAX_NB + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_nb", concNb);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextV = (EditText)findViewById(R.id.chem_v_edit);
        editTextV.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Vanadium shares the 0.2 ceiling: 0.2 is stored under key_v and 0.3 warns.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concV = 0;
                if (isNumeric(s.toString()))
                    concV = Double.valueOf(s.toString());

                if (concV > MAX_V)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_V) + " 0-" + MAX_V + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_v", concV);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextTi = (EditText)findViewById(R.id.chem_ti_edit);
        editTextTi.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Titanium also uses 0.2 and writes key_ti.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concTi = 0;
                if (isNumeric(s.toString()))
                    concTi = Double.valueOf(s.toString());

                if (concTi > MAX_TI)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_Ti) + " 0-" + MAX_TI + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_ti", concTi);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextN = (EditText)findViewById(R.id.chem_n_edit);
        editTextN.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Nitrogen is capped at 0.01: 0.005 is stored under key_n, while 0.011 warns and keeps
            // the earlier value.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concN = 0;
                if (isNumeric(s.toString()))
                    concN = Double.valueOf(s.toString());

                if (concN > MAX_N)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_N) + " 0-" + MAX_N + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_n", concN);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextB = (EditText)findViewById(R.id.chem_b_edit);
        editTextB.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Boron uses the same 0.01 cap and writes key_b.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concB = 0;
                if (isNumeric(s.toString()))
                    concB = Double.valueOf(s.toString());

                if (concB > MAX_B)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_B) + " 0-" + MAX_B + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_b", concB);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextS = (EditText)findViewById(R.id.chem_s_edit);
        editTextS.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Sulfur is capped at 0.05: 0.03 is stored under key_s and 0.06 warns.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concS = 0;
                if (isNumeric(s.toString()))
                    concS = Double.valueOf(s.toString());

                if (concS > MAX_S)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_S) + " 0-" + MAX_S + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_s", concS);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        editTextP = (EditText)findViewById(R.id.chem_p_edit);
        editTextP.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Phosphorus uses the 0.05 cap and writes key_p. It is the last watcher attached
            // before the fields are filled.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                double concP = 0;
                if (isNumeric(s.toString()))
                    concP = Double.valueOf(s.toString());

                if (concP > MAX_P)
                {
                    if (!toast.getView().isShown())
                    {
                        toast.setText(getResources().getString(R.string.t_Warning_P) + " 0-" + MAX_P + " %");
                        toast.show();
                    }
                }
                else
                {
                    if (toast != null)
                        toast.cancel();

                    data.putExtra("key_p", concP);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Must come after the listener setup. Filling the fields here fires every watcher once, so
        // data already holds each in-range starting value before the user edits anything.
        setInitialData();
        // Reads fullVersion, so it has to run after setInitialData.
        setInterface();
    }

    /**
     * Handles the reply from the purchase screen. A RESULT_OK reply can only turn the flag on:
     * once fullVersion is true it is kept without reading the reply, and otherwise the reply's
     * KEY_VERSION extra decides, defaulting to false. Any other result code switches the flag off.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_ACCESS_BUY)
        {
            if (resultCode == RESULT_OK)
            {
                // Here data is the reply Intent, which shadows the field of the same name; the
                // field is reached as this.data below.
                if (!fullVersion)
                    fullVersion = data.getBooleanExtra(MainActivity.KEY_VERSION, false);
            }
            else
            {
                fullVersion = false;
            }

            // Refreshes the enabled state, colours and layout for the new flag at once, without
            // recreating the activity.
            setInterface();

            // Adds the flag to the same Intent that holds the concentrations, so the caller
            // receives the purchase state together with the values.
            this.data.putExtra(MainActivity.KEY_VERSION, fullVersion);
            setResult(RESULT_OK, this.data);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Closing via the up arrow returns whatever result the watchers last set. The item is still
     * passed to the superclass, and its return value is returned unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Has the public single-View signature that a layout onClick attribute requires. It opens
     * BuyActivity and expects the answer in onActivityResult under REQUEST_ACCESS_BUY.
     */
    public void onClickFullVersion(View view)
    {
        Intent intent = new Intent(this, BuyActivity.class);
        startActivityForResult(intent, REQUEST_ACCESS_BUY);
    }

    /**
     * Fills the fields from the launch Intent when it has extras, falling back per key to carbon
     * 0.1, manganese 0.5 and 0.0 for the rest. The same defaults are written as plain text when
     * there are no extras. Each setText fires that field's watcher, so these values also reach
     * data.
     */
    private void setInitialData()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Double.toString produces forms such as "0.1" or, for very small values, "1.0E-4".
            // isNumeric accepts both, so the round trip through the watcher stores the same
            // number.
            editTextC.setText(Double.toString(extras.getDouble("key_c", 0.1)));
            editTextMn.setText(Double.toString(extras.getDouble("key_mn", 0.5)));
            editTextSi.setText(Double.toString(extras.getDouble("key_si", 0.0)));
            editTextCr.setText(Double.toString(extras.getDouble("key_cr", 0.0)));
            editTextNi.setText(Double.toString(extras.getDouble("key_ni", 0.0)));
            editTextMo.setText(Double.toString(extras.getDouble("key_mo", 0.0)));
            editTextCu.setText(Double.toString(extras.getDouble("key_cu", 0.0)));
            editTextNb.setText(Double.toString(extras.getDouble("key_nb", 0.0)));
            editTextV.setText(Double.toString(extras.getDouble("key_v", 0.0)));
            editTextTi.setText(Double.toString(extras.getDouble("key_ti", 0.0)));
            editTextN.setText(Double.toString(extras.getDouble("key_n", 0.0)));
            editTextB.setText(Double.toString(extras.getDouble("key_b", 0.0)));
            editTextS.setText(Double.toString(extras.getDouble("key_s", 0.0)));
            editTextP.setText(Double.toString(extras.getDouble("key_p", 0.0)));

            // The version flag travels in the same extras; a missing key means the limited
            // version.
            fullVersion = extras.getBoolean(MainActivity.KEY_VERSION, false);
        }
        else
        {
            editTextC.setText("0.1");
            editTextMn.setText("0.5");
            editTextSi.setText("0.0");
            editTextCr.setText("0.0");
            editTextNi.setText("0.0");
            editTextMo.setText("0.0");
            editTextCu.setText("0.0");
            editTextNb.setText("0.0");
            editTextV.setText("0.0");
            editTextTi.setText("0.0");
            editTextN.setText("0.0");
            editTextB.setText("0.0");
            editTextS.setText("0.0");
            editTextP.setText("0.0");

            // Without extras the screen always starts in the limited state.
            fullVersion = false;
        }
    }

    /**
     * Switches the screen between two states based on fullVersion. In the full state, the premium
     * panel is made invisible, the data grid is pinned to the top of its parent and centred, and
     * the title pairs and fields for Si through P get the visible colour and background and are
     * enabled. In the limited state, the panel is shown, the grid is placed below it, and the same
     * views get the dimmed resources and are disabled. Carbon and manganese are never touched
     * here, so they stay editable in both states.
     */
    private void setInterface()
    {
        // Views are looked up on every call, so this method can run again from onActivityResult
        // without relying on cached references.
        LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.chem_premium);
        GridLayout gridLayout = (GridLayout)this.findViewById(R.id.chem_data);
        
        TextView textViewSiTitle1 = (TextView)this.findViewById(R.id.chem_si_title_1);
        TextView textViewSiTitle2 = (TextView)this.findViewById(R.id.chem_si_title_2);
        
        TextView textViewCrTitle1 = (TextView)this.findViewById(R.id.chem_cr_title_1);
        TextView textViewCrTitle2 = (TextView)this.findViewById(R.id.chem_cr_title_2);
        
        TextView textViewNiTitle1 = (TextView)this.findViewById(R.id.chem_ni_title_1);
        TextView textViewNiTitle2 = (TextView)this.findViewById(R.id.chem_ni_title_2);
        
        TextView textViewMoTitle1 = (TextView)this.findViewById(R.id.chem_mo_title_1);
        TextView textViewMoTitle2 = (TextView)this.findViewById(R.id.chem_mo_title_2);
        
        TextView textViewCuTitle1 = (TextView)this.findViewById(R.id.chem_cu_title_1);
        TextView textViewCuTitle2 = (TextView)this.findViewById(R.id.chem_cu_title_2);
        
        TextView textViewNbTitle1 = (TextView)this.findViewById(R.id.chem_nb_title_1);
        TextView textViewNbTitle2 = (TextView)this.findViewById(R.id.chem_nb_title_2);
        
        TextView textViewVTitle1 = (TextView)this.findViewById(R.id.chem_v_title_1);
        TextView textViewVTitle2 = (TextView)this.findViewById(R.id.chem_v_title_2);
        
        TextView textViewTiTitle1 = (TextView)this.findViewById(R.id.chem_ti_title_1);
        TextView textViewTiTitle2 = (TextView)this.findViewById(R.id.chem_ti_title_2);
        
        TextView textViewNTitle1 = (TextView)this.findViewById(R.id.chem_n_title_1);
        TextView textViewNTitle2 = (TextView)this.findViewById(R.id.chem_n_title_2);
        
        TextView textViewBTitle1 = (TextView)this.findViewById(R.id.chem_b_title_1);
        TextView textViewBTitle2 = (TextView)this.findViewById(R.id.chem_b_title_2);
        
        TextView textViewSTitle1 = (TextView)this.findViewById(R.id.chem_s_title_1);
        TextView textViewSTitle2 = (TextView)this.findViewById(R.id.chem_s_title_2);
        
        TextView textViewPTitle1 = (TextView)this.findViewById(R.id.chem_p_title_1);
        TextView textViewPTitle2 = (TextView)this.findViewById(R.id.chem_p_title_2);

        // A fresh params object is built on each call. RelativeLayout rules accumulate on one
        // params instance, so reusing the old object would keep BELOW alongside ALIGN_PARENT_TOP.
        RelativeLayout.LayoutParams gridLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (fullVersion)
        {
            // INVISIBLE keeps the panel's space in the layout, but the rules added next anchor the
            // grid to the top, so the grid no longer sits below that space.
            linearLayout.setVisibility(View.INVISIBLE);

            gridLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            gridLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // The same colour is applied to both title views of each of the twelve premium
            // elements.
            int textColor = ContextCompat.getColor(this, R.color.colorTextVisible);

            textViewSiTitle1.setTextColor(textColor);
            textViewSiTitle2.setTextColor(textColor);

            textViewCrTitle1.setTextColor(textColor);
            textViewCrTitle2.setTextColor(textColor);

            textViewNiTitle1.setTextColor(textColor);
            textViewNiTitle2.setTextColor(textColor);

            textViewMoTitle1.setTextColor(textColor);
            textViewMoTitle2.setTextColor(textColor);

            textViewCuTitle1.setTextColor(textColor);
            textViewCuTitle2.setTextColor(textColor);

            textViewNbTitle1.setTextColor(textColor);
            textViewNbTitle2.setTextColor(textColor);

            textViewVTitle1.setTextColor(textColor);
            textViewVTitle2.setTextColor(textColor);

            textViewTiTitle1.setTextColor(textColor);
            textViewTiTitle2.setTextColor(textColor);

            textViewNTitle1.setTextColor(textColor);
            textViewNTitle2.setTextColor(textColor);

            textViewBTitle1.setTextColor(textColor);
            textViewBTitle2.setTextColor(textColor);

            textViewSTitle1.setTextColor(textColor);
            textViewSTitle2.setTextColor(textColor);

            textViewPTitle1.setTextColor(textColor);
            textViewPTitle2.setTextColor(textColor);

            // The visible background marks the twelve premium fields as editable, matching the
            // setEnabled calls that follow.
            editTextSi.setBackgroundResource(R.drawable.edittext_visible);
            editTextCr.setBackgroundResource(R.drawable.edittext_visible);
            editTextNi.setBackgroundResource(R.drawable.edittext_visible);
            editTextMo.setBackgroundResource(R.drawable.edittext_visible);
            editTextCu.setBackgroundResource(R.drawable.edittext_visible);
            editTextNb.setBackgroundResource(R.drawable.edittext_visible);
            editTextV.setBackgroundResource(R.drawable.edittext_visible);
            editTextTi.setBackgroundResource(R.drawable.edittext_visible);
            editTextN.setBackgroundResource(R.drawable.edittext_visible);
            editTextB.setBackgroundResource(R.drawable.edittext_visible);
            editTextS.setBackgroundResource(R.drawable.edittext_visible);
            editTextP.setBackgroundResource(R.drawable.edittext_visible);
            
            // Enabling lets the user type in these fields; their watchers were attached in
            // onCreate whether or not the field is enabled.
            editTextSi.setEnabled(true);
            editTextCr.setEnabled(true);
            editTextNi.setEnabled(true);
            editTextMo.setEnabled(true);
            editTextCu.setEnabled(true);
            editTextNb.setEnabled(true);
            editTextV.setEnabled(true);
            editTextTi.setEnabled(true);
            editTextN.setEnabled(true);
            editTextB.setEnabled(true);
            editTextS.setEnabled(true);
            editTextP.setEnabled(true);
        }
        else
        {
            linearLayout.setVisibility(View.VISIBLE);

            // Anchors the grid under the panel by its id, which works only while both views are
            // siblings in the same RelativeLayout.
            gridLayoutParams.addRule(RelativeLayout.BELOW, R.id.chem_premium);

            int textColor = ContextCompat.getColor(this, R.color.colorTextInvisible);

            textViewSiTitle1.setTextColor(textColor);
            textViewSiTitle2.setTextColor(textColor);

            textViewCrTitle1.setTextColor(textColor);
            textViewCrTitle2.setTextColor(textColor);

            textViewNiTitle1.setTextColor(textColor);
            textViewNiTitle2.setTextColor(textColor);

            textViewMoTitle1.setTextColor(textColor);
            textViewMoTitle2.setTextColor(textColor);

            textViewCuTitle1.setTextColor(textColor);
            textViewCuTitle2.setTextColor(textColor);

            textViewNbTitle1.setTextColor(textColor);
            textViewNbTitle2.setTextColor(textColor);

            textViewVTitle1.setTextColor(textColor);
            textViewVTitle2.setTextColor(textColor);

            textViewTiTitle1.setTextColor(textColor);
            textViewTiTitle2.setTextColor(textColor);

            textViewNTitle1.setTextColor(textColor);
            textViewNTitle2.setTextColor(textColor);

            textViewBTitle1.setTextColor(textColor);
            textViewBTitle2.setTextColor(textColor);

            textViewSTitle1.setTextColor(textColor);
            textViewSTitle2.setTextColor(textColor);

            textViewPTitle1.setTextColor(textColor);
            textViewPTitle2.setTextColor(textColor);

            // The dimmed background pairs with the dimmed title colour so the locked fields read
            // as unavailable.
            editTextSi.setBackgroundResource(R.drawable.edittext_invisible);
            editTextCr.setBackgroundResource(R.drawable.edittext_invisible);
            editTextNi.setBackgroundResource(R.drawable.edittext_invisible);
            editTextMo.setBackgroundResource(R.drawable.edittext_invisible);
            editTextCu.setBackgroundResource(R.drawable.edittext_invisible);
            editTextNb.setBackgroundResource(R.drawable.edittext_invisible);
            editTextV.setBackgroundResource(R.drawable.edittext_invisible);
            editTextTi.setBackgroundResource(R.drawable.edittext_invisible);
            editTextN.setBackgroundResource(R.drawable.edittext_invisible);
            editTextB.setBackgroundResource(R.drawable.edittext_invisible);
            editTextS.setBackgroundResource(R.drawable.edittext_invisible);
            editTextP.setBackgroundResource(R.drawable.edittext_invisible);

            // Disabled fields still show the value written by setInitialData, and that value is
            // already in data.
            editTextSi.setEnabled(false);
            editTextCr.setEnabled(false);
            editTextNi.setEnabled(false);
            editTextMo.setEnabled(false);
            editTextCu.setEnabled(false);
            editTextNb.setEnabled(false);
            editTextV.setEnabled(false);
            editTextTi.setEnabled(false);
            editTextN.setEnabled(false);
            editTextB.setEnabled(false);
            editTextS.setEnabled(false);
            editTextP.setEnabled(false);
        }

        // Applying the new params replaces all of the grid's previous layout rules in one step.
        gridLayout.setLayoutParams(gridLayoutParams);
    }

    /**
     * Reports whether Double.parseDouble accepts the text; callers then parse it a second time
     * with Double.valueOf. Empty text and a lone "." are rejected. Forms such as "1e-3", ".5" or
     * "1." are accepted, as are values with surrounding spaces, because parseDouble trims
     * whitespace.
     */
    private boolean isNumeric(String textToNumber)
    {
        try
        {
            Double.parseDouble(textToNumber);
        }
        catch (NumberFormatException e)
        {
            // Only NumberFormatException is caught. The watchers always pass the String from
            // CharSequence.toString, so the text is never null here.
            return false;
        }

        return true;
    }
}
