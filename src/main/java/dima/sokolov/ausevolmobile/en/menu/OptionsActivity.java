/*
 * Lets the user view and change option settings grouped under five headings, then returns them to
 * the caller. The caller supplies five int arrays as extras, one per group. onCreate gathers them
 * into optionsData and hands them to ListAdapterOptions together with the group titles and child
 * labels built by loadData. Pressing the Up arrow packs the same five arrays back under the same
 * keys into the result and finishes.
 */
package dima.sokolov.ausevolmobile.en.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import dima.sokolov.ausevolmobile.en.R;
import dima.sokolov.ausevolmobile.en.uti.visual.ListAdapterOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionsActivity extends AppCompatActivity {

    protected ExpandableListAdapter expListAdapter;
    protected HashMap<String, List<String>> expListDetail;
    /**
     * Assigned as a side effect of loadData, not directly in onCreate.
     */
    protected List<String> expListTitle;
    protected ExpandableListView expListView;

    /**
     * Five rows in the order of the keys key_options_temp, key_options_vfr, key_options_size,
     * key_options_smp and key_options_dmp. Row index 0 to 4 matches the group title order built in
     * loadData.
     */
    protected int[][] optionsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        getSupportActionBar().setSubtitle(getResources().getString(R.string.m_Options));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All five arrays are expected in the extras; Bundle.getIntArray returns null for an
        // absent key, and that null is stored in optionsData as is.
        Bundle extras = getIntent().getExtras();

// load options from MainActivity

        int[] optionsDataTemp = extras.getIntArray("key_options_temp");
        int[] optionsDataVFR = extras.getIntArray("key_options_vfr");
        int[] optionsDataSize = extras.getIntArray("key_options_size");
        int[] optionsDataSMP = extras.getIntArray("key_options_smp");
        int[] optionsDataDMP = extras.getIntArray("key_options_dmp");

        optionsData = new int[][]{optionsDataTemp,optionsDataVFR,optionsDataSize,
                optionsDataSMP,optionsDataDMP};

// create adapter for ExpandableListView

        expListDetail = loadData();
        expListView = (ExpandableListView) findViewById(R.id.expListViewOptions);
        // The adapter receives the optionsData arrays themselves; whatever they hold when Up is
        // pressed is what gets returned.
        expListAdapter = new ListAdapterOptions(this,expListTitle,expListDetail,optionsData);
        expListView.setAdapter(expListAdapter);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // когда нажимаешь стрелку тогда сохраняем установки для
        // сохранения в MainActivity

        int id = item.getItemId();

        // Only the Up arrow sets a result. Leaving with the system Back button finishes with the
        // default cancelled result, so the caller receives no arrays.
        if (id == android.R.id.home) {

            Intent data = new Intent();
            data.putExtra("key_options_temp", optionsData[0]);
            data.putExtra("key_options_vfr", optionsData[1]);
            data.putExtra("key_options_size", optionsData[2]);
            data.putExtra("key_options_smp", optionsData[3]);
            data.putExtra("key_options_dmp", optionsData[4]);
            setResult(RESULT_OK,data);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds child label lists of 5, 6, 2, 9 and 11 entries. It also rebuilds expListTitle with
     * the five group titles in the same order as the optionsData rows.
     */
    private HashMap<String, List<String>> loadData() {

        List<String> listTemperature = new ArrayList<String>();
        listTemperature.add(getResources().getString(R.string.t_Options_3));
        listTemperature.add(getResources().getString(R.string.t_Options_4));
        listTemperature.add(getResources().getString(R.string.t_Options_5));
        listTemperature.add(getResources().getString(R.string.t_Options_6));
        listTemperature.add(getResources().getString(R.string.t_Options_7));

        List<String> listVolFract = new ArrayList<String>();
        listVolFract.add(getResources().getString(R.string.t_Options_10));
        listVolFract.add(getResources().getString(R.string.t_Options_11));
        listVolFract.add(getResources().getString(R.string.t_Options_12));
        listVolFract.add(getResources().getString(R.string.t_Options_13));
        listVolFract.add(getResources().getString(R.string.t_Options_14));
        listVolFract.add(getResources().getString(R.string.t_Options_15));

        List<String> listSizes = new ArrayList<String>();
        listSizes.add(getResources().getString(R.string.t_Options_18));
        listSizes.add(getResources().getString(R.string.t_Options_19));

        List<String> listStaticMechProp = new ArrayList<String>();
        listStaticMechProp.add(getResources().getString(R.string.t_Options_22));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_23));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_25));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_26));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_27));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_28));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_30));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_31));
        listStaticMechProp.add(getResources().getString(R.string.t_Options_32));

        List<String> listDynamicMechProp = new ArrayList<String>();
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_34));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_36));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_37));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_38));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_39));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_40));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_41));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_42));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_43));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_44));
        listDynamicMechProp.add(getResources().getString(R.string.t_Options_45));

        expListTitle = new ArrayList<String>();
        expListTitle.add(getResources().getString(R.string.t_Options_2));
        expListTitle.add(getResources().getString(R.string.t_Options_9));
        expListTitle.add(getResources().getString(R.string.t_Options_17));
        expListTitle.add(getResources().getString(R.string.t_Options_21));
        expListTitle.add(getResources().getString(R.string.t_Options_33));

        // The map is keyed by title text, so if two titles resolved to the same string, the later
        // put would replace the earlier list and one group would lose its children.
        HashMap<String, List<String>> expDetails = new HashMap<String, List<String>>();
        expDetails.put(expListTitle.get(0), listTemperature);
        expDetails.put(expListTitle.get(1), listVolFract);
        expDetails.put(expListTitle.get(2), listSizes);
        expDetails.put(expListTitle.get(3), listStaticMechProp);
        expDetails.put(expListTitle.get(4), listDynamicMechProp);
        return expDetails;
    }
}
