/*
 * Supplies rows for a list of SubsBean entries, each showing its c_name in tvCity. One row, chosen
 * through setSeclection, is drawn as selected: its ViewM is visible and its text uses colour text,
 * while the others hide ViewM and use colour order. getView recycles rows through a ViewHolder
 * whose two views are bound by ButterKnife.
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

public class
TextAdapter1 extends BaseAdapter {
    List<ExListView.DataBean.SubsBean> rootstr;
    Context mContext;
    /**
     * Index of the selected row; it starts at 0, so the first row draws as selected until
     * setSeclection is called.
     */
    private int clickTemp;
    String cid = "";
    /**
     * Stores the list reference as given; cid must be non-null because getView calls cid.equals on
     * it.
     */
    public TextAdapter1(Context mContext, List<ExListView.DataBean.SubsBean> text, String cid) {
        this.mContext = mContext;
        this.rootstr = text;
        this.cid = cid;
        notifyDataSetChanged();
    }
    //标识选择的Item
    public void setSeclection(int position) {
        // Only records the index; rows redraw when the list next asks for views, for example after
        // notifyDataSetChanged.
        clickTemp = position;
    }
    @Override
    public int getCount() {
        // Reads rootstr directly, so a null list throws here instead of counting as empty.
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the SubsBean at it; getItemId also returns the
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is passed in; otherwise the
        // holder stored in its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adp_text_list_, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ExListView.DataBean.SubsBean dataBean=rootstr.get(position);
        ToolLog.d("aaaaaaa"+cid);
        ToolLog.d("cid\n2"+cid+"\n"+dataBean.getId());
        if(cid.equals(dataBean.getId())){
            holder.ViewM.setVisibility(View.VISIBLE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.text));
        }else {
            holder.ViewM.setVisibility(View.GONE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.order));
        }
        // For example, with clickTemp 2, row 2 shows ViewM in colour text and rows 0, 1 and 3 hide
        // it and use colour order.
        if (clickTemp == position) {
            holder.ViewM.setVisibility(View.VISIBLE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.text));
        } else {
            holder.ViewM.setVisibility(View.GONE);
            holder.tvCity.setTextColor(mContext.getResources().getColor(R.color.order));
        }

        holder.tvCity.setText(dataBean.getC_name());
        return view;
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
