/*
 * Shows one help page picked by the integer extra "key_description". onCreate reads that code once
 * and uses it twice: first to set a matching action bar subtitle, then to call the matching
 * setInterface_N builder. The builder returns a vertical LinearLayout of TextViews, which is
 * wrapped in a ScrollView and becomes the whole content view. Codes 1 and 2 build multi-paragraph
 * pages from t_InputData_* and t_Results_* strings, and codes 3 to 13 each show one
 * t_MainNotions_K_Description text, where K is the code minus 2. Any other code gives an empty
 * subtitle and an empty page, and the Up arrow closes the screen.
 */
package dima.sokolov.ausevolmobile.en.menu.info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.R;

public class DescriptionActivity extends AppCompatActivity {

    /**
     * Page code taken from the intent. It stays 0 when the activity is started without extras, so
     * both switches in onCreate then fall to their default branches.
     */
    private int description = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() returns null when the starting intent carries no extras, hence the check.
        // getInt also returns the fallback 0 when the bundle exists but lacks "key_description".
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            description = extras.getInt("key_description", 0);
        }

        // Each case must stay paired with the body switch below so that title and text describe
        // the same page. For codes 3 to 13 the subtitle is t_MainNotions_(code - 2); for example,
        // code 5 shows t_MainNotions_3, the same title NotionsActivity lists at position 2.
        switch (description){
            case 1:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_InputData));
                break;
            case 2:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_Results));
                break;
            case 3:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_1));
                break;
            case 4:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_2));
                break;
            case 5:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_3));
                break;
            case 6:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_4));
                break;
            case 7:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_5));
                break;
            case 8:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_6));
                break;
            case 9:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_7));
                break;
            case 10:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_8));
                break;
            case 11:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_9));
                break;
            case 12:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_10));
                break;
            case 13:
                getSupportActionBar().setSubtitle(getResources().getString(R.string.t_MainNotions_11));
                break;
            default:
                // Codes outside 1 to 13, including the fallback 0, get an empty subtitle.
                getSupportActionBar().setSubtitle("");
                break;
        }
        // Enables the Up arrow; pressing it reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A ScrollView holds only one direct child, so every builder returns a single LinearLayout
        // holding all of its text. Scrolling matters most for code 1, which stacks 21 paragraphs.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout;
        switch (description){
            case 1:
                layout = setInterface_1();
                break;
            case 2:
                layout = setInterface_2();
                break;
            case 3:
                layout = setInterface_3();
                break;
            case 4:
                layout = setInterface_4();
                break;
            case 5:
                layout = setInterface_5();
                break;
            case 6:
                layout = setInterface_6();
                break;
            case 7:
                layout = setInterface_7();
                break;
            case 8:
                layout = setInterface_8();
                break;
            case 9:
                layout = setInterface_9();
                break;
            case 10:
                layout = setInterface_10();
                break;
            case 11:
                layout = setInterface_11();
                break;
            case 12:
                layout = setInterface_12();
                break;
            case 13:
                layout = setInterface_13();
                break;
            default:
                // Unknown codes still get a real, empty layout, so addView below always receives a
                // view.
                layout = new LinearLayout(this);
                break;

        }

        scrollView.addView(layout);
        setContentView(scrollView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // Up finishes this activity, returning to whatever started it. The item is still
            // passed to super so other items keep their default handling.
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the page for code 1 as 21 TextViews in a fixed order. There is a plain header
     * paragraph (1), then a plain intro (2) followed by fourteen indented italic items (3 to 16).
     * After that comes a second plain header (17) with three indented italic items (18 to 20), and
     * a closing plain paragraph (21).
     */
    private LinearLayout setInterface_1(){

        // Converts dp to pixels by multiplying by screen density and adding 0.5 before the int
        // cast, which rounds to the nearest pixel. At density 2.625, 10dp becomes 26.25 + 0.5 =
        // 26.75, giving 26 px, and 30dp becomes 78.75 + 0.5 = 79.25, giving 79 px.
        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);
        final int size30dp = (int) (30 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_InputData_1));
        // Plain paragraphs use a 10dp top gap and no bottom padding, so the gap between any two
        // paragraphs comes only from the lower one's top padding.
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        TextView textView_2 = new TextView(this);
        textView_2.setText(this.getResources().getString(R.string.t_InputData_2));
        textView_2.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_2);

        TextView textView_3 = new TextView(this);
        textView_3.setText(this.getResources().getString(R.string.t_InputData_3));
        // List items get a 30dp left indent and no top padding, so they sit tight under their
        // header and stand out from the 10dp-indented paragraphs.
        textView_3.setPadding(size30dp, 0, size10dp, 0);
        // Italic style is the second marker of a list item, alongside the wider indent.
        textView_3.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_3);

        TextView textView_4 = new TextView(this);
        textView_4.setText(this.getResources().getString(R.string.t_InputData_4));
        textView_4.setPadding(size30dp, 0, size10dp, 0);
        textView_4.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_4);

        TextView textView_5 = new TextView(this);
        textView_5.setText(this.getResources().getString(R.string.t_InputData_5));
        textView_5.setPadding(size30dp, 0, size10dp, 0);
        textView_5.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_5);

        TextView textView_6 = new TextView(this);
        textView_6.setText(this.getResources().getString(R.string.t_InputData_6));
        textView_6.setPadding(size30dp, 0, size10dp, 0);
        textView_6.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_6);

        TextView textView_7 = new TextView(this);
        textView_7.setText(this.getResources().getString(R.string.t_InputData_7));
        textView_7.setPadding(size30dp, 0, size10dp, 0);
        textView_7.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_7);

        TextView textView_8 = new TextView(this);
        textView_8.setText(this.getResources().getString(R.string.t_InputData_8));
        textView_8.setPadding(size30dp, 0, size10dp, 0);
        textView_8.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_8);

        TextView textView_9 = new TextView(this);
        textView_9.setText(this.getResources().getString(R.string.t_InputData_9));
        textView_9.setPadding(size30dp, 0, size10dp, 0);
        textView_9.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_9);

        TextView textView_10 = new TextView(this);
        textView_10.setText(this.getResources().getString(R.string.t_InputData_10));
        textView_10.setPadding(size30dp, 0, size10dp, 0);
        textView_10.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_10);

        TextView textView_11 = new TextView(this);
        textView_11.setText(this.getResources().getString(R.string.t_InputData_11));
        textView_11.setPadding(size30dp, 0, size10dp, 0);
        textView_11.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_11);

        TextView textView_12 = new TextView(this);
        textView_12.setText(this.getResources().getString(R.string.t_InputData_12));
        textView_12.setPadding(size30dp, 0, size10dp, 0);
        textView_12.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_12);

        TextView textView_13 = new TextView(this);
        textView_13.setText(this.getResources().getString(R.string.t_InputData_13));
        textView_13.setPadding(size30dp, 0, size10dp, 0);
        textView_13.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_13);

        TextView textView_14 = new TextView(this);
        textView_14.setText(this.getResources().getString(R.string.t_InputData_14));
        textView_14.setPadding(size30dp, 0, size10dp, 0);
        textView_14.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_14);

        TextView textView_15 = new TextView(this);
        textView_15.setText(this.getResources().getString(R.string.t_InputData_15));
        textView_15.setPadding(size30dp, 0, size10dp, 0);
        textView_15.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_15);

        TextView textView_16 = new TextView(this);
        textView_16.setText(this.getResources().getString(R.string.t_InputData_16));
        textView_16.setPadding(size30dp, 0, size10dp, 0);
        textView_16.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_16);

        TextView textView_17 = new TextView(this);
        textView_17.setText(this.getResources().getString(R.string.t_InputData_17));
        // Back to the 10dp indent with a top gap, which starts the second group, textView_18 to
        // textView_20.
        textView_17.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_17);

        TextView textView_18 = new TextView(this);
        textView_18.setText(this.getResources().getString(R.string.t_InputData_18));
        textView_18.setPadding(size30dp, 0, size10dp, 0);
        textView_18.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_18);

        TextView textView_19 = new TextView(this);
        textView_19.setText(this.getResources().getString(R.string.t_InputData_19));
        textView_19.setPadding(size30dp, 0, size10dp, 0);
        textView_19.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_19);

        TextView textView_20 = new TextView(this);
        textView_20.setText(this.getResources().getString(R.string.t_InputData_20));
        textView_20.setPadding(size30dp, 0, size10dp, 0);
        textView_20.setTypeface(Typeface.create("", Typeface.ITALIC));
        layout.addView(textView_20);

        TextView textView_21 = new TextView(this);
        textView_21.setText(this.getResources().getString(R.string.t_InputData_21));
        // Only the final paragraph has bottom padding, which leaves a 10dp margin at the end of
        // the scrollable text.
        textView_21.setPadding(size10dp, size10dp, size10dp, size10dp);
        layout.addView(textView_21);

        return layout;
    }
    /**
     * Builds the page for code 2 as three plain paragraphs from t_Results_1 to t_Results_3. It
     * uses the same 10dp spacing rule as code 1, and only the last paragraph gets bottom padding.
     */
    private LinearLayout setInterface_2(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_Results_1));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        TextView textView_2 = new TextView(this);
        textView_2.setText(this.getResources().getString(R.string.t_Results_2));
        textView_2.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_2);

        TextView textView_3 = new TextView(this);
        textView_3.setText(this.getResources().getString(R.string.t_Results_3));
        textView_3.setPadding(size10dp, size10dp, size10dp, size10dp);
        layout.addView(textView_3);

        return layout;
    }
    /**
     * Builds the page for code 3 as a single paragraph from t_MainNotions_1_Description. Builders
     * 3 to 13 differ only in the string resource. Unlike pages 1 and 2, their one TextView has no
     * bottom padding.
     */
    private LinearLayout setInterface_3(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_1_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 4, which NotionsActivity sends for list position 1. Its subtitle is
     * t_MainNotions_2.
     */
    private LinearLayout setInterface_4(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_2_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 5, sent for list position 2. Its subtitle is t_MainNotions_3.
     */
    private LinearLayout setInterface_5(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_3_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 6, sent for list position 3. Its subtitle is t_MainNotions_4.
     */
    private LinearLayout setInterface_6(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_4_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 7, sent for list position 4. Its subtitle is t_MainNotions_5.
     */
    private LinearLayout setInterface_7(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_5_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 8, sent for list position 5. Its subtitle is t_MainNotions_6.
     */
    private LinearLayout setInterface_8(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_6_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 9, sent for list position 6. Its subtitle is t_MainNotions_7.
     */
    private LinearLayout setInterface_9(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_7_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 10, sent for list position 7. Its subtitle is t_MainNotions_8.
     */
    private LinearLayout setInterface_10(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_8_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 11, sent for list position 8. Its subtitle is t_MainNotions_9.
     */
    private LinearLayout setInterface_11(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_9_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 12, sent for list position 9. Its subtitle is t_MainNotions_10.
     */
    private LinearLayout setInterface_12(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_10_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
    /**
     * Page for code 13, the highest code with content, sent for the last list position, 10. Its
     * subtitle is t_MainNotions_11.
     */
    private LinearLayout setInterface_13(){

        final int size10dp = (int) (10 * this.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView textView_1 = new TextView(this);
        textView_1.setText(this.getResources().getString(R.string.t_MainNotions_11_Description));
        textView_1.setPadding(size10dp, size10dp, size10dp, 0);
        layout.addView(textView_1);

        return layout;
    }
}
