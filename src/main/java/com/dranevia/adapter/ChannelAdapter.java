/*
 * Feeds a home list with three row kinds chosen purely by position: row 0 shows an auto-flipping
 * banner, row 1 a grid backed by ChannelAdapterGrid, and every later row a grid backed by
 * ChannelToAdapterGrid. getView inflates a layout for the type only when no recycled view arrives,
 * stores the new holder as the view tag, and otherwise pulls the holder back from the tag. The
 * same string list sets the row count and is handed whole to each grid and to the banner setup.
 * The last-used holder of each type lives in a field, which setHeaderViewData reads.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.AutoViewFlipper;
import com.dranevia.view.Gravity;

import java.util.List;

/**
 * 首页点击分类
 */
public class ChannelAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Overwritten on each getView for its type, so it always refers to the row currently being
     * bound.
     */
    private ViewHolder holder = null;
    private ViewHolder1 holder1 = null;
    private ViewHolder2 holder2 = null;
    private List<String> mList;
    /**
     * Type ids must stay within 0 to getViewTypeCount() minus one, since the list uses them to
     * index its recycled views.
     */
    final int TYPE_0 = 0;
    final int TYPE_1 = 1;
    final int TYPE_2 = 2;

    public ChannelAdapter(Context context, List<String> adList) {
        this.mContext = context;
        this.mList = adList;
    }

    /**
     * Maps position 0 to TYPE_0, 1 to TYPE_1 and anything else to TYPE_2; with five items, rows 2,
     * 3 and 4 are all TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {
        int p = 2;
        if (0 == position) {
            p = TYPE_0;
        } else if (1 == position) {
            p = TYPE_1;
        } else {
            p = TYPE_2;
        }
        switch (p) {
            case TYPE_0:
                return TYPE_0;
            case TYPE_1:
                return TYPE_1;
            case TYPE_2:
                return TYPE_2;
        }
        return TYPE_1;
    }

    /**
     * Must match the three type ids so a recycled view is only handed back to a row of its own
     * type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Needs a non-null mList; one item yields only the banner row, two add the first grid, and
     * each further item adds a TYPE_2 grid row.
     */
    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself rather than a list element.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        int type = getItemViewType(i);
        // A recycled view always comes from a row of the same type, so the tag casts in the else
        // branch match the holder class.
        if (v == null) {
            switch (type) {
                case TYPE_0:
                    v = LayoutInflater.from(mContext).inflate(R.layout.adp_home_itme, null);
                    holder = new ViewHolder(v);
                    v.setTag(holder);
                    break;
                case TYPE_1:
                    v = LayoutInflater.from(mContext).inflate(R.layout.adp_home_channel_itme, null);
                    holder1 = new ViewHolder1(v);
                    v.setTag(holder1);
                    break;
                case TYPE_2:
                    v = LayoutInflater.from(mContext).inflate(R.layout.adp_home_channel2_itme, null);
                    holder2 = new ViewHolder2(v);
                    v.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_0:
                    holder = (ViewHolder) v.getTag();
                    break;
                case TYPE_1:
                    holder1 = (ViewHolder1) v.getTag();
                    break;
                case TYPE_2:
                    holder2 = (ViewHolder2) v.getTag();
                    break;
            }
        }
        // Runs on every call, fresh or recycled; the grid rows get a new adapter over the full
        // mList each time they are bound.
        switch (type) {
            case TYPE_0:
                // Relies on holder having just been set above for this row.
                setHeaderViewData(mList);
                break;
            case TYPE_1:
                ChannelAdapterGrid  ahadp=new ChannelAdapterGrid(mContext,mList);
                holder1.gvChannel.setAdapter(ahadp);
                break;
            case TYPE_2:
                ChannelToAdapterGrid ChannelTo=new ChannelToAdapterGrid(mContext,mList);
                holder2.gvChannel.setAdapter(ChannelTo);
                break;
        }
        return v;
    }

    /**
     * A null list hides the banner; otherwise it loops, hides titles, aligns the indicator right
     * and shows it only for more than one item, so a list of size 1 ends with the indicator hidden
     * because the size check overrides the earlier true.
     */
    private void setHeaderViewData(final List<String> adList) {
        if (null == adList) {
            holder.autoView.setVisibility(View.GONE);
        } else {
            holder.autoView.setLoop(true);
            holder.autoView.setShowTitle(false);
            holder.autoView.setShowIndicator(true);
            holder.autoView.setIndicatorGravity(Gravity.right);
            holder.autoView.setVisibility(View.VISIBLE);
            if (adList.size() > 1) {
                holder.autoView.setShowIndicator(true);
            } else {
                holder.autoView.setShowIndicator(false);
            }
            // The listener captures adList, so the flipped index is looked up there and shown in a
            // short toast after a fixed prefix.
            holder.autoView.setOnItemClickListener(new AutoViewFlipper.OnItemClickListener() {
                @Override
                public void onItemClickListener(int index) {
                    String r_type=adList.get(index);
                    ToolsToast.showShort("这个下标"+r_type);
                }
            });
        }
    }

    /**
     * Holder for the banner row; ButterKnife fills autoView from the inflated view in the
     * constructor.
     */
    static class ViewHolder {
        @Bind(R.id.auto_view)
        AutoViewFlipper autoView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ViewHolder1 and ViewHolder2 bind the same id but are separate classes, so each grid row's
     * tag casts to its own type.
     */
    static class ViewHolder1 {
        @Bind(R.id.gv_channel)
        GridView gvChannel;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder2 {
        @Bind(R.id.gv_channel)
        GridView gvChannel;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
