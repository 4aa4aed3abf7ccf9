/*
 * Shows whether the full version is unlocked and offers a purchase button when it is not. The flag
 * arrives as a boolean extra under MainActivity.KEY_VERSION and is read in setInitialData.
 * setInterface then redraws the label and button from it. Tapping the button starts BuyActivity
 * for a result, and onActivityResult merges the returned flag, redraws, and sets this activity's
 * own result so the caller receives the updated flag.
 */
package dima.sokolov.ausevolmobile.en.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.BuyActivity;
import dima.sokolov.ausevolmobile.en.MainActivity;
import dima.sokolov.ausevolmobile.en.R;

public class AboutActivity extends AppCompatActivity {

    private TextView textViewVersion;
    private Button buttonVersion;

    private boolean fullVersion;

    /**
     * Reused result intent holding the flag reported back to the caller; it is written only after
     * a return from BuyActivity.
     */
    private Intent data = new Intent();

    private static final int REQUEST_ACCESS_BUY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setSubtitle(getResources().getString(R.string.m_About));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        textViewVersion = (TextView) findViewById(R.id.about_text_1);
        buttonVersion = (Button) findViewById(R.id.about_button_1);

        setInitialData();
        setInterface();
    }


    /**
     * Handles the return from BuyActivity (request code 1, the value of REQUEST_ACCESS_BUY). With
     * RESULT_OK, a flag that is already true stays true; otherwise it takes the returned extra,
     * defaulting to false. Any other result code sets the flag to false.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == 1){
            // версия полная или ознакомительная
            if(resultCode == RESULT_OK){
                if(!fullVersion){
                    fullVersion = data.getBooleanExtra(MainActivity.KEY_VERSION,false);
                }
            }
            else {
                fullVersion = false;
            }
            setInterface();

            // сохраняем версию для передачи в MainActivity
            this.data.putExtra(MainActivity.KEY_VERSION, fullVersion);

            // If BuyActivity never returns, no result is set here, so the caller gets the default
            // cancelled result.
            setResult(RESULT_OK, this.data);
        }
        else super.onActivityResult(requestCode,resultCode,data);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the purchase screen for the full version.
     */
    public void onClickFullVersion(View view){

        Intent intent = new Intent(this, BuyActivity.class);
        startActivityForResult(intent,REQUEST_ACCESS_BUY);
    }

    /**
     * Missing extras leave the trial state, so the purchase button stays visible.
     */
    private void setInitialData(){
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            fullVersion = bundle.getBoolean(MainActivity.KEY_VERSION,false);
        }
        else{
            fullVersion = false;
        }
    }

    private void setInterface(){

        if (fullVersion){
            textViewVersion.setText(getResources().getString(R.string.t_About_3));
            textViewVersion.setTextColor(0x8A000000);
            // INVISIBLE rather than GONE, so the hidden button still takes its layout space.
            buttonVersion.setVisibility(View.INVISIBLE);
        }
        else {
            textViewVersion.setText(getResources().getString(R.string.t_About_2));
            textViewVersion.setTextColor(ContextCompat.getColor(this,R.color.colorAccent));
            buttonVersion.setVisibility(View.VISIBLE);
        }
    }

}
