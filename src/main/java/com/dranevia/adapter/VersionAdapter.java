/*
 * Shows a list of strings one per row in a single text view, used for update notes; a null list
 * gives zero rows.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevia.R;

import java.util.List;

/**
 * 版本更新弹窗里的更新说明，一行一条
 */
public class VersionAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;

    public VersionAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Only the count tolerates a null list; getItem and getView expect a non-null one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the row itself; the parent only
            // supplies layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_version_itme, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.version_text)).setText(list.get(position));
        return convertView;
    }
}
