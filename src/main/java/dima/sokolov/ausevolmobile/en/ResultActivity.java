/*
 * Shows calculation results passed in through the launching Intent as an expandable list with up
 * to five groups: temperatures, volume fractions, size pairs, static and dynamic mechanical
 * properties. onCreate reads five int flag arrays. If the flags add up to zero, it shows only an
 * info text built in code. Otherwise it inflates a layout, reads five matching double result
 * arrays, formats each value with its unit string, and hands group titles, child labels, formatted
 * strings and flags to ListAdapterResult. loadData must run before the adapter is created, because
 * it fills expListTitle as a side effect.
 */
package dima.sokolov.ausevolmobile.en;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.uti.visual.ListAdapterResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultActivity extends AppCompatActivity
{
    /**
     * Holds the five result arrays in the same row order as optionsResult; it is assigned only in
     * the non-empty branch of onCreate, so it stays null when nothing is selected.
     */
    protected double[][] resultData;
    /**
     * Holds flag rows in a fixed order: temperature, volume fraction, size, static properties,
     * dynamic properties. loadData treats an entry equal to 1 as selected. It reads indices 0 to
     * 4, 0 to 5, 0 to 1, 0 to 8 and 0 to 10, so the rows need at least 5, 6, 2, 9 and 11 entries.
     */
    protected int[][] optionsResult;
    /**
     * This and the list view are set only when results are shown; in the info-text case both stay
     * null.
     */
    protected ExpandableListAdapter expListAdapter;
    protected ExpandableListView expListView;
    /**
     * Holds group titles in display order; loadData fills it and adds only categories that have at
     * least one selected entry.
     */
    protected List<String> expListTitle;
    /**
     * Maps each group title to its child labels; the keys are the same strings as in expListTitle.
     */
    protected HashMap<String, List<String>> expListDetail;

    /**
     * Chooses between the info screen and the result list, depending on whether any option flag is
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        getSupportActionBar().setSubtitle(getResources().getString(R.string.app_calc_result));
        // Enabling home-as-up shows the back arrow, and onOptionsItemSelected handles its press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // The launching Intent must carry all five option arrays, because each one is dereferenced
        // in the summing loop below.
        Bundle bundle = getIntent().getExtras();
//Part 1: Получаем данные из Intent
//        Получаем массивы точек начальных/разметочных температур
        int[] optionsResultTemp = bundle.getIntArray("key_optres_temp");
//        Получаем массивы точек начальных/разметочных объемных долей φ
        int[] optionsResultVFR = bundle.getIntArray("key_optres_vfr");
//        Получаем массивы точек количеств размерно-групповых пар
        int[] optionsResultSize = bundle.getIntArray("key_optres_size");
//        Получаем массивы точек характеристик статических механических свойств
        int[] optionsResultSMP = bundle.getIntArray("key_optres_smp");
//        Получаем массивы точек характеристик динамических механических свойств
        int[] optionsResultDMP = bundle.getIntArray("key_optres_dmp");

        // This row order is the contract shared with loadData and the adapter: row 0 is
        // temperature and row 4 is dynamic properties.
        optionsResult = new int[][] {
                optionsResultTemp,
                optionsResultVFR,
                optionsResultSize,
                optionsResultSMP,
                optionsResultDMP };

// организация алгоритма для выбора интерфейса



        int temp = 0;
        // Sums every flag across all rows. For example, temperature flags {0,1,0,0,0} with all
        // other rows zero give 1, which takes the list branch.
        for (int i_templvl1 = 0; i_templvl1 < optionsResult.length; i_templvl1++)
        {
            for (int j_templvl1 = 0; j_templvl1 < optionsResult[i_templvl1].length; j_templvl1++)
            {
                temp += optionsResult[i_templvl1][j_templvl1];
            }
        }
        // A total of zero means no flag is set, so a plain layout built in code replaces
        // activity_result and explains that there is nothing to show.
        if (temp == 0)
        {
            LinearLayout mainAppLayout = new LinearLayout(this);
            TextView textViewInf = new TextView(this);
            textViewInf.setText(getResources().getString(R.string.t_CalcResult_Info));
            textViewInf.setTextSize(16);
            textViewInf.setTextColor(Color.BLACK);
            // Makes the text view full width and only as tall as its text; setMargins takes pixel
            // values, so the 20 px margins are not scaled by screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(20, 20, 20, 20);
            textViewInf.setLayoutParams(layoutParams);
            mainAppLayout.addView(textViewInf);
            setContentView(mainAppLayout);
        }
        else
        {
            // This layout must contain expListViewResult, which is looked up after the strings are
            // built.
            setContentView(R.layout.activity_result);

//Part 2: Получаем результаты расчетов
//        Получаем массивы точек начальных/разметочных температур
            double[] resultDataTemp = bundle.getDoubleArray("key_result_temp");
//        Получаем массивы точек начальных/разметочных объемных долей φ
            double[] resultDataVFR = bundle.getDoubleArray("key_result_vfr");
//        Получаем массивы точек количеств размерно-групповых пар
            double[] resultDataSize = bundle.getDoubleArray("key_result_size");
//        Получаем массивы точек характеристик статических механических свойств
            double[] resultDataSMP = bundle.getDoubleArray("key_result_smp");
//        Получаем массивы точек характеристик динамических механических свойств
            double[] resultDataDMP = bundle.getDoubleArray("key_result_dmp");
            // The result arrays are stored in the same order as optionsResult. The formatting
            // below reads every index whatever the flags say, so each result row needs at least as
            // many entries as its flag row. Precision depends on the row: whole numbers for
            // temperature, one decimal for volume fractions and sizes, and a mix for static
            // properties (index 2 uses three decimals and no unit, indices 6 to 8 use no unit).
            resultData = new double[][] {
                    resultDataTemp,
                    resultDataVFR,
                    resultDataSize,
                    resultDataSMP,
                    resultDataDMP
            };

//Part 3: Формируем данные для вывода на экран
            String[][] resultDataForm = new String[5][];
//Температура
            resultDataForm[0] = new String[]{
                    DataFormat("%.0f", resultDataTemp[0], getResources().getString(R.string.t_Options_8)),
                    DataFormat("%.0f", resultDataTemp[1], getResources().getString(R.string.t_Options_8)),
                    DataFormat("%.0f", resultDataTemp[2], getResources().getString(R.string.t_Options_8)),
                    DataFormat("%.0f", resultDataTemp[3], getResources().getString(R.string.t_Options_8)),
                    DataFormat("%.0f", resultDataTemp[4], getResources().getString(R.string.t_Options_8)) };
//ОДМ
            resultDataForm[1] = new String[]{
                    DataFormat("%.1f", resultDataVFR[0], getResources().getString(R.string.t_Options_16)),
                    DataFormat("%.1f", resultDataVFR[1], getResources().getString(R.string.t_Options_16)),
                    DataFormat("%.1f", resultDataVFR[2], getResources().getString(R.string.t_Options_16)),
                    DataFormat("%.1f", resultDataVFR[3], getResources().getString(R.string.t_Options_16)),
                    DataFormat("%.1f", resultDataVFR[4], getResources().getString(R.string.t_Options_16)),
                    DataFormat("%.1f", resultDataVFR[5], getResources().getString(R.string.t_Options_16)) };
//Размерные пары
            resultDataForm[2] = new String[]{
                    DataFormat("%.1f", resultDataSize[0], getResources().getString(R.string.t_Options_20)),
                    DataFormat("%.1f", resultDataSize[1], getResources().getString(R.string.t_Options_20))};
//СМП
            resultDataForm[3] = new String[]{
                    DataFormat("%.0f", resultDataSMP[0], getResources().getString(R.string.t_Options_24)),
                    DataFormat("%.0f", resultDataSMP[1], getResources().getString(R.string.t_Options_24)),
                    DataFormat("%.3f", resultDataSMP[2], ""),
                    DataFormat("%.1f", resultDataSMP[3], getResources().getString(R.string.t_Options_29)),
                    DataFormat("%.1f", resultDataSMP[4], getResources().getString(R.string.t_Options_29)),
                    DataFormat("%.1f", resultDataSMP[5], getResources().getString(R.string.t_Options_29)),
                    DataFormat("%.0f", resultDataSMP[6], ""),
                    DataFormat("%.0f", resultDataSMP[7], ""),
                    DataFormat("%.0f", resultDataSMP[8], "")};
//ДМП
            resultDataForm[4] = new String[]{
                    DataFormat("%.0f", resultDataDMP[0], getResources().getString(R.string.t_Options_35)),
                    DataFormat("%.0f", resultDataDMP[1], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[2], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[3], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[4], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[5], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[6], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[7], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[8], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[9], getResources().getString(R.string.t_Options_46)),
                    DataFormat("%.0f", resultDataDMP[10], getResources().getString(R.string.t_Options_46)) };

//Part 4: Помещаем результаты расчетов в соответствующие макеты вывода на экран
            expListDetail = loadData();
            // loadData was called just before this line and set expListTitle, which must be filled
            // before the adapter below is built.
            expListView = (ExpandableListView) findViewById(R.id.expListViewResult);
            // The adapter receives the full formatted rows together with the flags, so it gets
            // every value, not only the selected ones.
            expListAdapter = new ListAdapterResult(this, expListTitle, expListDetail, resultDataForm, optionsResult);
            expListView.setAdapter(expListAdapter);
        }

    }

    /**
     * Pressing the action bar up arrow closes this screen; the item is still passed to the
     * superclass, and the method returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds one child list per category, adding a label for each flag that equals exactly 1, in
     * index order. It then adds a group title and map entry only for lists that are not empty. For
     * example, temperature flags {1,0,0,0,1} give the children t_Options_3 and t_Options_7 under
     * the title t_Options_2.
     */
    private HashMap<String, List<String>> loadData()
    {
//Часть 1: Инициализируем локальные массивы для дальнейшего отображения
        List<String> listTemperature = new ArrayList<String>();
        // Any flag value other than 1 leaves its label out, even if that value made the sum in
        // onCreate nonzero.
        if (optionsResult[0][0] == 1) listTemperature.add(getResources().getString(R.string.t_Options_3));
        if (optionsResult[0][1] == 1) listTemperature.add(getResources().getString(R.string.t_Options_4));
        if (optionsResult[0][2] == 1) listTemperature.add(getResources().getString(R.string.t_Options_5));
        if (optionsResult[0][3] == 1) listTemperature.add(getResources().getString(R.string.t_Options_6));
        if (optionsResult[0][4] == 1) listTemperature.add(getResources().getString(R.string.t_Options_7));

        List<String> listVolFract = new ArrayList<String>();
        if (optionsResult[1][0] == 1) listVolFract.add(getResources().getString(R.string.t_Options_10));
        if (optionsResult[1][1] == 1) listVolFract.add(getResources().getString(R.string.t_Options_11));
        if (optionsResult[1][2] == 1) listVolFract.add(getResources().getString(R.string.t_Options_12));
        if (optionsResult[1][3] == 1) listVolFract.add(getResources().getString(R.string.t_Options_13));
        if (optionsResult[1][4] == 1) listVolFract.add(getResources().getString(R.string.t_Options_14));
        if (optionsResult[1][5] == 1) listVolFract.add(getResources().getString(R.string.t_Options_15));

        List<String> listSizes = new ArrayList<String>();
        if (optionsResult[2][0] == 1) listSizes.add(getResources().getString(R.string.t_Options_18));
        if (optionsResult[2][1] == 1) listSizes.add(getResources().getString(R.string.t_Options_19));

        List<String> listStaticMechProp = new ArrayList<String>();
        if (optionsResult[3][0] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_22));
        if (optionsResult[3][1] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_23));

        // Static indices 2 to 8 continue the same child list; the blank lines only group the
        // checks, and all labels end up in one group.
        if (optionsResult[3][2] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_25));
        if (optionsResult[3][3] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_26));
        if (optionsResult[3][4] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_27));
        if (optionsResult[3][5] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_28));

        if (optionsResult[3][6] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_30));
        if (optionsResult[3][7] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_31));
        if (optionsResult[3][8] == 1) listStaticMechProp.add(getResources().getString(R.string.t_Options_32));

        List<String> listDynamicMechProp = new ArrayList<String>();
        // The dynamic row's labels skip t_Options_35 and t_Options_46, which onCreate uses as unit
        // strings for this row (index 0 uses the first, indices 1 to 10 the second).
        if (optionsResult[4][0] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_34));
        if (optionsResult[4][1] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_36));
        if (optionsResult[4][2] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_37));
        if (optionsResult[4][3] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_38));
        if (optionsResult[4][4] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_39));
        if (optionsResult[4][5] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_40));
        if (optionsResult[4][6] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_41));
        if (optionsResult[4][7] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_42));
        if (optionsResult[4][8] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_43));
        if (optionsResult[4][9] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_44));
        if (optionsResult[4][10] == 1) listDynamicMechProp.add(getResources().getString(R.string.t_Options_45));


//Часть 2: Инициализируем локальные данные для дальнейшего отображения
        expListTitle = new ArrayList<String>();
        // Each title is appended to the list and then read back through the last index, so the map
        // key is exactly the title just added.
        HashMap<String, List<String>> expDetails = new HashMap<String, List<String>>();
        // Skipping empty categories keeps the title list and the map the same size. The group
        // order stays fixed, even when some groups are missing.
        if (listTemperature.size() != 0)
        {
            expListTitle.add(getResources().getString(R.string.t_Options_2));
            expDetails.put(expListTitle.get(expListTitle.size() - 1), listTemperature);
        }
        if (listVolFract.size() != 0)
        {
            expListTitle.add(getResources().getString(R.string.t_Options_9));
            expDetails.put(expListTitle.get(expListTitle.size() - 1), listVolFract);
        }
        if (listSizes.size() != 0)
        {
            expListTitle.add(getResources().getString(R.string.t_Options_17));
            expDetails.put(expListTitle.get(expListTitle.size() - 1), listSizes);
        }
        if (listStaticMechProp.size() != 0)
        {
            expListTitle.add(getResources().getString(R.string.t_Options_21));
            expDetails.put(expListTitle.get(expListTitle.size() - 1), listStaticMechProp);
        }
        if (listDynamicMechProp.size() != 0)
        {
            expListTitle.add(getResources().getString(R.string.t_Options_33));
            expDetails.put(expListTitle.get(expListTitle.size() - 1), listDynamicMechProp);
        }
//Часть 3: Возвращаем данные для отображения
        return expDetails;
    }


    /**
     * Turns one result value into display text. A value exactly equal to -1 becomes "-" with no
     * unit. Any other value is formatted with String.format in the default locale, so the decimal
     * separator follows the device settings, and then a space and the unit are appended. For
     * example, "%.1f" with 12.36 and unit si gives "12.4 " followed by si; an empty si leaves a
     * trailing space.
     */
    private String DataFormat(String optFormat, double data, String si)
    {
        if (data == -1)
        {
            return "-";
        }
        else
        {
            return String.format(optFormat, data) + " " + si;
        }
    }
}
