package dima.sokolov.ausevolmobile.en.uti.visual;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import dima.sokolov.ausevolmobile.en.R;

import java.util.HashMap;
import java.util.List;

/**
 * Option groups with one check box per entry. A tap writes 1 or 0 straight into optionsData, the
 * same arrays that OptionsActivity hands back.
 */
public class ListAdapterOptions extends BaseExpandableListAdapter {

    protected final Context context;
    private final List<String> expListTitle;
    private final HashMap<String, List<String>> expListDetail;
    protected final int[][] optionsData;

    public ListAdapterOptions(Context context, List<String> expListTitle,
                              HashMap<String, List<String>> expListDetail, int[][] optionsData) {
        this.context = context;
        this.expListTitle = expListTitle;
        this.expListDetail = expListDetail;
        this.optionsData = optionsData;
    }

    @Override
    public int getGroupCount() {
        return expListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return expListDetail.get(expListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expListDetail.get(expListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.list_group_title)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_options, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.list_item_title)).setText((String) getChild(groupPosition, childPosition));

        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.list_item_check);
        checkBox.setChecked(optionsData[groupPosition][childPosition] == 1);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsData[groupPosition][childPosition] = checkBox.isChecked() ? 1 : 0;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
