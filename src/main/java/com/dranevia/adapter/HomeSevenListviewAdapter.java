/*
 * Supplies the rows of a vertical list where each row shows one Home67Entity.DataBean: a cover
 * image that opens MonthlyFocusListAty with the item's s_id, and below it a horizontally scrolling
 * single-row grid of its products. getView recycles rows through the ButterKnife-bound ViewHolder
 * stored as the view's tag. It then sizes the inner CustormGridView so all products sit in one row
 * inside the HorizontalScrollView, and hands them to a fresh HomeSevenHorizonListviewAdapter.
 * Tapping a product opens ShoppingDetailsAty with that product's prod_id.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.Home67Entity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolUnit;
import com.dranevia.view.custormView.CustormGridView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeSevenListviewAdapter extends BaseAdapter {
    /**
     * Created once per adapter and reused by every getView call for the cover images.
     */
    ImageManager mImageManager;

    private Context mContext;
    private List<Home67Entity.DataBean> ivList;

    public HomeSevenListviewAdapter(Context context, List<Home67Entity.DataBean> mString) {
        mContext = context;
        ivList = mString;
        mImageManager = new ImageManager(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return ivList == null || ivList.size() == 0 ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DataBean, so callers reading items get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_seven_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listeners below capture this row's bean; a recycled view gets new
        // listeners on each bind, replacing those set for its previous row.
        final Home67Entity.DataBean ProdsBean = ivList.get(position);
        mImageManager.loadUrlImage(ProdsBean.getImage_path(), holder.discussImg);
        holder.discussImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, MonthlyFocusListAty.class);
                intent.putExtra("id", ProdsBean.getS_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Rows without a product list hide the whole scroll strip; because views are recycled,
        // each branch sets the visibility explicitly.
        if (ProdsBean.getProds() != null) {
            holder.horiz.setVisibility(View.VISIBLE);
            // Grid width grows with the product count so nothing wraps: for 3 products it is 3 ×
            // 200dp converted to pixels, at a fixed 110dp height, and the 160dp columns plus 25dp
            // spacing fit inside each 200dp slot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (ProdsBean.getProds().size() * ToolUnit.dip2px(mContext, 200)), ToolUnit.dip2px(mContext, 110));
            holder.homeSevenHorizonListview.setLayoutParams(params);
            holder.homeSevenHorizonListview.setColumnWidth(ToolUnit.dip2px(mContext, 160));
            holder.homeSevenHorizonListview.setHorizontalSpacing(ToolUnit.dip2px(mContext, 25));
            holder.homeSevenHorizonListview.setStretchMode(GridView.NO_STRETCH);
            // One column per product keeps all items in a single row, which the enclosing
            // HorizontalScrollView scrolls.
            holder.homeSevenHorizonListview.setNumColumns(ProdsBean.getProds().size());
            HomeSevenHorizonListviewAdapter mPartyHorizontalAdapter = new HomeSevenHorizonListviewAdapter(mContext, ProdsBean.getProds(), holder.homeSevenHorizonListview);
            holder.homeSevenHorizonListview.setAdapter(mPartyHorizontalAdapter);
            holder.homeSevenHorizonListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                    // This position is the grid's own, so it indexes into this row's product list.
                    intent.putExtra("id", ProdsBean.getProds().get(position).getProd_id());
                    mContext.startActivity(intent);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        } else {
            holder.horiz.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.discuss_img)
        ImageView discussImg;
        @Bind(R.id.rl_discuss)
        RelativeLayout rlDiscuss;
        @Bind(R.id.home_seven_horizon_listview)
        CustormGridView homeSevenHorizonListview;
        @Bind(R.id.horiz)
        HorizontalScrollView horiz;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
