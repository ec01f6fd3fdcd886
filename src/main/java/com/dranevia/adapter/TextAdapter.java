/*
 * Shows a list of category names, one per DataBean, with one row highlighted by showing its ViewM
 * marker and using the text color instead of the order color. The highlighted row is the one whose
 * position equals clickTemp, which setSeclection sets. setSeclection does not refresh the list, so
 * callers must call notifyDataSetChanged themselves for a new selection to appear.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.ExListView;
import com.dranevia.tools.ToolLog;

import java.util.List;

public class TextAdapter extends BaseAdapter {
    Context mContext;
    List<ExListView.DataBean> rootstr;
    String cid = "";

    public TextAdapter(Context mContext, List<ExListView.DataBean> list, String cid) {
        this.mContext = mContext;
        this.rootstr = list;
        this.cid = cid;
        notifyDataSetChanged();
    }

    /**
     * Defaults to 0, so the first row is highlighted until setSeclection is called with another
     * position.
     */
    private int clickTemp;

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public int getCount() {
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse the holder from the tag. Marker visibility and text color are set on
        // every call, so a recycled row never keeps the previous row's highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_text_list_, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExListView.DataBean datesBean = rootstr.get(position);
        ToolLog.d("aaaaaaa" + cid + "\n" + rootstr.get(position).getId());
        ToolLog.d("cid\n1"+cid+"\n"+datesBean.getId());
        if (cid.equals(datesBean.getId())) {
            holder.ViewM.setVisibility(View.VISIBLE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.text));
        } else {
            holder.ViewM.setVisibility(View.GONE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.order));
        }

        // This check runs last and sets the same two properties, so it decides the final look.
        // With clickTemp 2, row 2 gets the marker and the text color, while every other row has
        // its marker hidden and uses the order color.
        if (clickTemp == position) {
            holder.ViewM.setVisibility(View.VISIBLE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.text));
        } else {
            holder.ViewM.setVisibility(View.GONE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.order));
        }
        holder.tvCity.setText(datesBean.getC_name());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_city)
        TextView tvCity;
        @Bind(R.id.view_match_4)
        TextView ViewM;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
