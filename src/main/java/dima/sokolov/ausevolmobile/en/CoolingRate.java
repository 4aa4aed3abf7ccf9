/*
 * Lets the user edit one cooling-rate value and returns it to the calling activity as the activity
 * result. A text watcher parses every edit, shows a top-aligned warning toast while the value is
 * outside MIN_CR..MAX_CR, and otherwise stores it under "key_cool_rate" in a shared result intent.
 * The starting value comes from the launching intent. It is written into the field only after the
 * watcher is attached, so it goes through the same check.
 */
package dima.sokolov.ausevolmobile.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class CoolingRate extends AppCompatActivity {

    public static final double MIN_CR = 0.001;
    public static final double MAX_CR = 1000;

    private Toast toast;
    private EditText editTextCR;
    /**
     * One result intent is reused by every accepted edit, so it holds the last in-range rate the
     * user typed.
     */
    private Intent data = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooling_rate);
        getSupportActionBar().setSubtitle(getResources().getString(R.string.app_cond_cool));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toast = Toast.makeText(getApplicationContext(), "", android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);

        editTextCR = (EditText) findViewById(R.id.cr_edit_1);
        editTextCR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that fails to parse stays 0, which is below MIN_CR. An empty or partial
                // field such as "" or "-" therefore shows the warning and leaves the stored result
                // unchanged.
                double cR = 0;
                if (isNumeric(s.toString())) {
                    cR = Double.valueOf(s.toString());
                }
                if (cR < MIN_CR || cR > MAX_CR) {
                    // The toast is shown only when it is not already on screen, so a run of
                    // invalid keystrokes does not keep restarting it.
                    if (!toast.getView().isShown()) {
                        toast.setText(getResources().getString(R.string.t_Warning_CR) + " " + MIN_CR + "-" + MAX_CR +
                                getResources().getString(R.string.t_cr_2));
                        toast.show();
                    }
                } else {
                    if (toast != null) {
                        toast.cancel();
                    }
                    data.putExtra("key_cool_rate", cR);
                    setResult(RESULT_OK, data);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setInitialData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setInitialData() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With extras but no rate key, the default 1 is used, and Double.toString renders it
            // as "1.0".
            editTextCR.setText(Double.toString(extras.getDouble("key_cool_rate", 1)));
        } else {
            editTextCR.setText("1");
        }
    }

    private boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

}
