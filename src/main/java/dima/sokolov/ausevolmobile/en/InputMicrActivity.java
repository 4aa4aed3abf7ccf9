/*
 * Edits three numeric inputs and a mode choice, and returns them to the calling activity in one
 * result intent. Each of the three text watchers parses its field and warns with a shared toast
 * when the value leaves its MIN/MAX range; otherwise it stores the value under its own key. The
 * radio group picks mode 1, 2 or 3, enables only the fields that mode uses, and stores the mode.
 * onCreate attaches all listeners before setInitialData fills the fields and checks a button, so
 * the starting values are stored through the same paths. A purchase screen started from
 * onClickFullVersion reports back through onActivityResult, which adds the version flag to the
 * same result.
 */
package dima.sokolov.ausevolmobile.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class InputMicrActivity extends AppCompatActivity {

    public static final double MIN_D_AU = 10;
    public static final double MAX_D_AU = 1000;
    public static final double MIN_TEMP_AUST = 900;
    public static final double MAX_TEMP_AUST = 1250;
    public static final double MIN_TIME_AUST = 1;
    public static final double MAX_TIME_AUST = 1000;

    /**
     * Request code that lets onActivityResult match the purchase screen's reply to this launch.
     */
    private static final int REQUEST_ACCESS_BUY = 3001;

    private Toast toast;
    private EditText editTextDAu;
    private EditText editTextTempAust;
    private EditText editTextTimeAust;
    private RadioGroup radioGroupTypeAust;
    private RadioButton radioButtonDefault;
    private RadioButton radioButtonDAu;
    private RadioButton radioButtonAust;
    /**
     * Version flag read from the launching intent and updated after a purchase. It is passed back
     * to the caller, but setInterface does not read it.
     */
    private boolean fullVersion;
    /**
     * Shared result intent. Each listener adds or overwrites only its own key and then sets the
     * result again, so the caller receives every value last accepted.
     */
    private Intent data = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_micr);
        getSupportActionBar().setSubtitle(getResources().getString(R.string.app_inp_aust));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toast = Toast.makeText(getApplicationContext(), "", android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);

        editTextDAu = (EditText) findViewById(R.id.aust_edit_1);
        editTextDAu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unparsable text stays 0, which is below MIN_D_AU, so clearing the field shows
                // the warning and keeps the previously stored "key_d_au" value. Typing "50" passes
                // through "5", which is warned about because it is below 10, and then "50", which
                // is stored.
                double dAu = 0;
                if (isNumeric(s.toString())) {
                    dAu = Double.valueOf(s.toString());
                }
                if (dAu < MIN_D_AU || dAu > MAX_D_AU) {
                    if (!toast.getView().isShown()) {
                        toast.setText(getResources().getString(R.string.t_Warning_D_Au) + " " + MIN_D_AU + "-" + MAX_D_AU +
                                getResources().getString(R.string.t_aust_2));
                        toast.show();
                    }
                } else {
                    if (toast != null) {
                        toast.cancel();
                    }
                    data.putExtra("key_d_au", dAu);
                    setResult(RESULT_OK, data);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextTempAust = (EditText) findViewById(R.id.aust_edit_2);
        editTextTempAust.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "1200" passes through 1, 12 and 120, each below 900 and each warned
                // about. Then 1200 falls inside 900-1250, so the toast is cancelled and the value
                // is stored.
                double tempAust = 0;
                if (isNumeric(s.toString())) {
                    tempAust = Double.valueOf(s.toString());
                }
                if (tempAust < MIN_TEMP_AUST || tempAust > MAX_TEMP_AUST) {
                    if (!toast.getView().isShown()) {
                        toast.setText(getResources().getString(R.string.t_Warning_Temp_Aust) + " " + MIN_TEMP_AUST + "-" + MAX_TEMP_AUST +
                                getResources().getString(R.string.t_aust_4));
                        toast.show();
                    }
                } else {
                    if (toast != null) {
                        toast.cancel();
                    }
                    data.putExtra("key_temp_aust", tempAust);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextTimeAust = (EditText) findViewById(R.id.aust_edit_3);
        editTextTimeAust.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // None of the watchers checks whether its field is enabled. Values in a field that
                // the current mode disables are still range-checked and stored.
                double timeAust = 0;
                if (isNumeric(s.toString())) {
                    timeAust = Double.valueOf(s.toString());
                }
                if (timeAust < MIN_TIME_AUST || timeAust > MAX_TIME_AUST) {
                    if (!toast.getView().isShown()) {
                        toast.setText(getResources().getString(R.string.t_Warning_Time_Aust) + " " + MIN_TIME_AUST + "-" + MAX_TIME_AUST +
                                getResources().getString(R.string.t_aust_6));
                        toast.show();
                    }
                } else {
                    if (toast != null) {
                        toast.cancel();
                    }
                    data.putExtra("key_time_aust", timeAust);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        radioButtonDefault = (RadioButton) findViewById(R.id.aust_type_1);
        radioButtonDAu = (RadioButton) findViewById(R.id.aust_type_2);
        radioButtonAust = (RadioButton) findViewById(R.id.aust_type_3);

        radioGroupTypeAust = (RadioGroup) findViewById(R.id.aust_type);

        radioGroupTypeAust.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts at 1, so a checked ID that matches none of the three buttons falls back
                // to mode 1.
                int typeMicr = 1;
                switch (checkedId) {
                    case R.id.aust_type_1:
                        typeMicr = 1;
                        break;
                    case R.id.aust_type_2:
                        typeMicr = 2;
                        break;
                    case R.id.aust_type_3:
                        typeMicr = 3;
                        break;
                }

                TextView textView_1 = (TextView) findViewById(R.id.aust_text_1);
                TextView textView_2 = (TextView) findViewById(R.id.aust_text_2);
                TextView textView_3 = (TextView) findViewById(R.id.aust_text_3);
                TextView textView_4 = (TextView) findViewById(R.id.aust_text_4);
                TextView textView_5 = (TextView) findViewById(R.id.aust_text_5);
                TextView textView_6 = (TextView) findViewById(R.id.aust_text_6);

                // Mode 1 disables all three fields and labels 1-6. Mode 2 enables only aust_edit_1
                // with labels 1-2. Mode 3 enables aust_edit_2 and aust_edit_3 with labels 3-6.
                // Each disabled field also gets the edittext_invisible background.
                if (typeMicr == 1) {
                    editTextDAu.setEnabled(false);
                    editTextTempAust.setEnabled(false);
                    editTextTimeAust.setEnabled(false);
                    editTextDAu.setBackgroundResource(R.drawable.edittext_invisible);
                    editTextTempAust.setBackgroundResource(R.drawable.edittext_invisible);
                    editTextTimeAust.setBackgroundResource(R.drawable.edittext_invisible);
                    textView_1.setEnabled(false);
                    textView_2.setEnabled(false);
                    textView_3.setEnabled(false);
                    textView_4.setEnabled(false);
                    textView_5.setEnabled(false);
                    textView_6.setEnabled(false);
                } else if (typeMicr == 2) {
                    editTextDAu.setEnabled(true);
                    editTextTempAust.setEnabled(false);
                    editTextTimeAust.setEnabled(false);
                    editTextDAu.setBackgroundResource(R.drawable.edittext_visible);
                    editTextTempAust.setBackgroundResource(R.drawable.edittext_invisible);
                    editTextTimeAust.setBackgroundResource(R.drawable.edittext_invisible);
                    textView_1.setEnabled(true);
                    textView_2.setEnabled(true);
                    textView_3.setEnabled(false);
                    textView_4.setEnabled(false);
                    textView_5.setEnabled(false);
                    textView_6.setEnabled(false);
                } else if (typeMicr == 3) {
                    editTextDAu.setEnabled(false);
                    editTextTempAust.setEnabled(true);
                    editTextTimeAust.setEnabled(true);
                    editTextDAu.setBackgroundResource(R.drawable.edittext_invisible);
                    editTextTempAust.setBackgroundResource(R.drawable.edittext_visible);
                    editTextTimeAust.setBackgroundResource(R.drawable.edittext_visible);
                    textView_1.setEnabled(false);
                    textView_2.setEnabled(false);
                    textView_3.setEnabled(true);
                    textView_4.setEnabled(true);
                    textView_5.setEnabled(true);
                    textView_6.setEnabled(true);
                }

                // The mode is stored on every change, including the change caused when
                // setInitialData checks a button.
                data.putExtra("key_type_input_micr", typeMicr);
                setResult(RESULT_OK, data);
            }
        });

        // Must run after the listeners are attached, so that setText and setChecked fire them and
        // the initial values reach the result. With no extras no button is checked, so the mode
        // listener does not run and no mode is stored.
        setInitialData();
        setInterface();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ACCESS_BUY) {
            if (resultCode == RESULT_OK) {
                // The flag is read from the reply only while it is false, so once true it stays
                // true on later successful results. Any non-OK result, such as the user backing
                // out, sets it to false even if it was true.
                if (!fullVersion) {
                    fullVersion = data.getBooleanExtra(MainActivity.KEY_VERSION, false);
                }
            } else {
                fullVersion = false;
            }
            setInterface();
            // this.data is the shared result field. The parameter named data is the purchase
            // screen's reply.
            this.data.putExtra(MainActivity.KEY_VERSION, fullVersion);
            setResult(RESULT_OK, this.data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens BuyActivity. Its reply arrives in onActivityResult under REQUEST_ACCESS_BUY.
     */
    public void onClickFullVersion(View view) {
        Intent intent = new Intent(this, BuyActivity.class);
        startActivityForResult(intent, REQUEST_ACCESS_BUY);
    }

    private void setInitialData() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A stored mode other than 1, 2 or 3 checks no button, so the mode listener does not
            // run.
            int typeInputMicr = extras.getInt("key_type_input_micr", 1);
            if (typeInputMicr == 1) {
                radioButtonDefault.setChecked(true);
            } else if (typeInputMicr == 2) {
                radioButtonDAu.setChecked(true);
            } else if (typeInputMicr == 3) {
                radioButtonAust.setChecked(true);
            }
            // Missing keys fall back to 50, 1000 and 10, each inside its range. Double.toString
            // renders them as "50.0", "1000.0" and "10.0".
            editTextDAu.setText(Double.toString(extras.getDouble("key_d_au", 50.0)));
            editTextTempAust.setText(Double.toString(extras.getDouble("key_temp_aust", 1000.0)));
            editTextTimeAust.setText(Double.toString(extras.getDouble("key_time_aust", 10.0)));
            fullVersion = extras.getBoolean(MainActivity.KEY_VERSION, false);
        } else {
            editTextDAu.setText("50");
            editTextTempAust.setText("1000");
            editTextTimeAust.setText("10");
            fullVersion = false;
        }
    }

    /**
     * Hides the aust_premium block, enables the mode 2 and mode 3 buttons, and pins the radio
     * group to the top centre of its RelativeLayout parent. It does the same whatever fullVersion
     * holds.
     */
    private void setInterface() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.aust_premium);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setVisibility(View.INVISIBLE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        radioButtonDAu.setEnabled(true);
        radioButtonAust.setEnabled(true);
        radioGroupTypeAust.setLayoutParams(params);
    }

    /**
     * Returns true for any text Double.parseDouble accepts, including forms such as "1e3". The
     * empty string throws, so it returns false.
     */
    private boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
