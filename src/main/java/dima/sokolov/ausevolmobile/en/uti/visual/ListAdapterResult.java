package dima.sokolov.ausevolmobile.en.uti.visual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.R;

import java.util.HashMap;
import java.util.List;

/**
 * Result groups with one label and its formatted value per entry. The titles and child lists
 * hold only the selected entries, while resultDataForm keeps every entry at its fixed position,
 * so a shown position is mapped through the set flags of optionsResult.
 */
public class ListAdapterResult extends ListAdapterOptions {

    private final String[][] resultDataForm;

    public ListAdapterResult(Context context, List<String> expListTitle,
                             HashMap<String, List<String>> expListDetail, String[][] resultDataForm,
                             int[][] optionsResult) {
        super(context, expListTitle, expListDetail, optionsResult);
        this.resultDataForm = resultDataForm;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_result, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.list_item_title)).setText((String) getChild(groupPosition, childPosition));

        // The shown group is the groupPosition-th row with a set flag, and the shown child the
        // childPosition-th set flag of that row.
        int row = -1;
        for (int shown = -1; shown < groupPosition; ) {
            if (hasSetFlag(optionsData[++row])) {
                shown++;
            }
        }
        int column = -1;
        for (int shown = -1; shown < childPosition; ) {
            if (optionsData[row][++column] == 1) {
                shown++;
            }
        }
        ((TextView) convertView.findViewById(R.id.list_item_value)).setText(resultDataForm[row][column]);
        return convertView;
    }

    private static boolean hasSetFlag(int[] flags) {
        for (int flag : flags) {
            if (flag == 1) {
                return true;
            }
        }
        return false;
    }
}
