/*
 * Lists eleven notion titles from string resources in the ListView lv_notions. A tap opens
 * DescriptionActivity with that notion's page code in "key_description". Position p maps to code p
 * + 3, so the subtitle shown there is the same t_MainNotions title the user tapped. The Up arrow
 * finishes this screen.
 */
package dima.sokolov.ausevolmobile.en.menu.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import dima.sokolov.ausevolmobile.en.R;

public class NotionsActivity extends AppCompatActivity {

    /**
     * Titles in display order, with index i holding t_MainNotions_(i + 1). The length 11 must
     * match the eleven click cases below and DescriptionActivity's codes 3 to 13.
     */
    private String[] notionsData = new String[11];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notions);

        getSupportActionBar().setSubtitle(this.getResources().getString(R.string.t_MainNotions));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        notionsData[0] = this.getResources().getString(R.string.t_MainNotions_1);
        notionsData[1] = this.getResources().getString(R.string.t_MainNotions_2);
        notionsData[2] = this.getResources().getString(R.string.t_MainNotions_3);
        notionsData[3] = this.getResources().getString(R.string.t_MainNotions_4);
        notionsData[4] = this.getResources().getString(R.string.t_MainNotions_5);
        notionsData[5] = this.getResources().getString(R.string.t_MainNotions_6);
        notionsData[6] = this.getResources().getString(R.string.t_MainNotions_7);
        notionsData[7] = this.getResources().getString(R.string.t_MainNotions_8);
        notionsData[8] = this.getResources().getString(R.string.t_MainNotions_9);
        notionsData[9] = this.getResources().getString(R.string.t_MainNotions_10);
        notionsData[10] = this.getResources().getString(R.string.t_MainNotions_11);

        ListView notionsList = (ListView) findViewById(R.id.lv_notions);
        // simple_list_item_1 renders each string as a single text row, so row positions follow
        // array indexes.
        ArrayAdapter<String> notionsAdapter  = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, notionsData);
        notionsList.setAdapter(notionsAdapter);

        notionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                final Intent intent = new Intent(getApplicationContext(), DescriptionActivity.class);
                // For example, tapping the third row (position 2) sends code 5, which
                // DescriptionActivity shows with subtitle t_MainNotions_3 and body
                // t_MainNotions_3_Description. A position with no case adds no extra, and
                // DescriptionActivity then shows its empty default page.
                switch(position){
                    case 0:
                        intent.putExtra("key_description", 3);
                        break;
                    case 1:
                        intent.putExtra("key_description", 4);
                        break;
                    case 2:
                        intent.putExtra("key_description", 5);
                        break;
                    case 3:
                        intent.putExtra("key_description", 6);
                        break;
                    case 4:
                        intent.putExtra("key_description", 7);
                        break;
                    case 5:
                        intent.putExtra("key_description", 8);
                        break;
                    case 6:
                        intent.putExtra("key_description", 9);
                        break;
                    case 7:
                        intent.putExtra("key_description", 10);
                        break;
                    case 8:
                        intent.putExtra("key_description", 11);
                        break;
                    case 9:
                        intent.putExtra("key_description", 12);
                        break;
                    case 10:
                        intent.putExtra("key_description", 13);
                        break;
                }

                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this activity; other items fall through to the default handling in super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
