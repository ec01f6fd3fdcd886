/*
 * Shows ProdsBean products as rows in an AdapterView. getView reuses or inflates a row and reaches
 * its views through the ViewHolder kept in the row's tag. It then sets the image, title, price,
 * group-buy count and optional short title, and wires a click that starts ShoppingDetailsAty with
 * the product id. The list passed in is kept by reference, so setListAll and clear edit the
 * caller's list and then notify the widget.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.AbSessionEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 *专场适配器
 */
public class ABSessionTabItmeAbapter extends BaseAdapter {
    private Context mContext;
    /**
     * This field is the same list object the caller supplied; nothing copies it.
     */
    private  List<AbSessionEntity.DataBean.ItemsBean.ProdsBean> myDataset;

    public ABSessionTabItmeAbapter(Context context, List<AbSessionEntity.DataBean.ItemsBean.ProdsBean> myDataset) {
        super();
        this.mContext = context;
        this.myDataset = myDataset;
        notifyDataSetChanged();
    }

    /**
     * This method adds the new items after the existing ones and does not replace them.
     */
    public void setListAll(List<AbSessionEntity.DataBean.ItemsBean.ProdsBean> ExList) {
        myDataset.addAll( ExList);
        this.notifyDataSetChanged();// 通知程序数据集已经改变，如果不做通知，那么将不会刷新适配器里面的数据
    }

    /**
     * Clears the list and then delegates to setListAll, which appends ExList and sends the single
     * change notification.
     */
    public void clear(List<AbSessionEntity.DataBean.ItemsBean.ProdsBean> ExList) {
        myDataset.clear();
        setListAll( ExList);
    }

    @Override
    public int getCount() {
        // Reports zero rows when no list was given.
        return myDataset==null?0:myDataset.size();
    }

    @Override
    public Object getItem(int position) {
        return myDataset.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Only a freshly inflated row gets a new ViewHolder; a reused row brings back the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_buy_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AbSessionEntity.DataBean.ItemsBean.ProdsBean bean = myDataset.get(position);

        ImageManager mManager = new ImageManager(mContext);
        mManager.loadUrlImageto(bean.getProd_image(), holder.discussImg);
        holder.discussTitle.setText(bean.getProd_name());
        // A tg_price of "0" falls back to the regular price. With tg_price "0" and prod_price
        // "128" the label is ￥128; with tg_price "99" it is ￥99. getTg_price must not return null,
        // since equals is called on it.
        if (bean.getTg_price().equals("0")) {
            holder.discussName.setText("￥" + bean.getProd_price());
        } else {
            holder.discussName.setText("￥" + bean.getTg_price());
        }
        // With gb_num "5" the label reads (5人团）. Setting "" otherwise wipes text left from the
        // item a recycled row showed before.
        if (!bean.getGb_num().equals("0"))
            holder.tuan_price_ren.setText("(" + bean.getGb_num() + "人团）");
        else
            holder.tuan_price_ren.setText("");

        // An empty short name hides the view. The VISIBLE branch restores a view that a recycled
        // row may have hidden for an earlier item.
        if (bean.getShort_name().equals("")) {
            holder.discussShortTitle.setVisibility(View.GONE);
        } else {
            holder.discussShortTitle.setVisibility(View.VISIBLE);
            holder.discussShortTitle.setText(bean.getShort_name());
        }
        // The listener is replaced on each call, so a click on a reused row opens the product it
        // now displays.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind in the constructor; getView keeps the
     * holder as the row's tag.
     */
    static
    class ViewHolder  {
        @Bind(R.id.discuss_img)
        SquareImageView discussImg;
        @Bind(R.id.points_name)        TextView pointsName;
        @Bind(R.id.cata_image)        View cataImage;
        @Bind(R.id.no_1)        TextView no1;
        @Bind(R.id.rl_mask)        RelativeLayout rlMask;
        @Bind(R.id.cata_image1)        ImageView cataImage1;
        @Bind(R.id.rl_lay)        RelativeLayout rlLay;
        @Bind(R.id.discuss_short_title)        TextView discussShortTitle;
        @Bind(R.id.discuss_title)        TextView discussTitle;
        @Bind(R.id.discuss_name)        TextView discussName;
        @Bind(R.id.tuan_price_ren)        TextView tuan_price_ren;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
