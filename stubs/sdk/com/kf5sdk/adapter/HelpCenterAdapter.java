/* Stand-in for the KF5 help-centre SDK: list adapter showing each item's title. */
package com.kf5sdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kf5sdk.config.HelpCenterActivityUIConfig;
import com.kf5sdk.model.HelpCenterItem;

import java.util.List;

public class HelpCenterAdapter extends BaseAdapter {

    private final List<HelpCenterItem> list;
    private final Activity activity;
    private final HelpCenterActivityUIConfig uiConfig;

    public HelpCenterAdapter(List<HelpCenterItem> list, Activity activity, HelpCenterActivityUIConfig uiConfig) {
        this.list = list;
        this.activity = activity;
        this.uiConfig = uiConfig;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HelpCenterItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getValue());
        return convertView;
    }
}
