/*
 * Shows a ranked product list. Each row gets the product image, a rank badge chosen from its
 * position, the product name, a sales count inside a fixed label and a price, and tapping the row
 * opens ShoppingDetailsAty for that product. getView recycles rows through a ViewHolder bound by
 * ButterKnife, loads the image with ImageManager and attaches a fresh click listener each time.
 * switchIcon maps list positions onto the badge images.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.MarkSalesListEnrity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ZMarkSalesListAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the detail activity from a row click.
     */
    Context mContext;
    /**
     * May be null; getCount then reports no rows, so getView is never asked to read it.
     */
    List<MarkSalesListEnrity.DataBean.ZranklistBean> prods;

    public ZMarkSalesListAdapter(Context context, List<MarkSalesListEnrity.DataBean.ZranklistBean> products) {
        this.prods = products;
        this.mContext = context;
    }


    @Override
    public int getCount() {

        // A null list counts as empty: prods == null gives 0 rows, the same as an empty list.
        return prods == null ? 0 : prods.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ZranklistBean at it; getItemId also returns the
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and bound only when no recycled view is passed in; otherwise the
        // holder stored in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_monthly_focus_list_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MarkSalesListEnrity.DataBean.ZranklistBean bean = prods.get(position);
        // A new ImageManager is created on every bind, and it loads image_path into orderItmeImg.
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(bean.getImage_path(), holder.orderItmeImg);
        // The rank comes from list position, not from any field of the bean, so it follows list
        // order: position 0 gets top1.
        switchIcon(position, holder.Qualifying);//标识排名
        holder.homeHotweatrherTitle.setText(bean.getProd_name());
        // The count is concatenated as returned; for example, a sales_count of 12 places 12
        // between the label and 件.
        holder.sales.setText("上周日本销量：" + bean.getSales_count() + "件");
        // A tg_price of exactly "0" falls back to prod_price: tg_price "0" with prod_price "99"
        // shows ￥99, while tg_price "79" shows ￥79. getTg_price must be non-null, because equals
        // is called on it.
        if (bean.getTg_price().equals("0")) {
            holder.mone.setText("￥" + bean.getProd_price());//花费
        } else {
            holder.mone.setText("￥" + bean.getTg_price());//花费
        }

        // A new listener replaces the old one on every bind, so a recycled row opens the product
        // it shows now; bean and position are captured for this call only.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The handler opens with the trace-engine enter call and the VdsAgent report and
                // ends with the exit call, so the navigation falls between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                // The rank is sent one-based, so the first row sends 1, which matches its top1
                // badge.
                intent.putExtra("position", position + 1);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * 标识排名
     *
     * @param position
     * @param img
     */
    private void switchIcon(int position, ImageView img) {
        // Position n gets badge top(n+1) for n from 0 to 49; for example, position 9 gets top10.
        // Any other position falls to the default branch.
        switch (position) {
            case 0:
                img.setBackgroundResource(R.mipmap.top1);
                break;
            case 1:
                img.setBackgroundResource(R.mipmap.top2);
                break;
            case 2:
                img.setBackgroundResource(R.mipmap.top3);
                break;
            case 3:
                img.setBackgroundResource(R.mipmap.top4);
                break;
            case 4:
                img.setBackgroundResource(R.mipmap.top5);
                break;
            case 5:
                img.setBackgroundResource(R.mipmap.top6);
                break;
            case 6:
                img.setBackgroundResource(R.mipmap.top7);
                break;
            case 7:
                img.setBackgroundResource(R.mipmap.top8);
                break;
            case 8:
                img.setBackgroundResource(R.mipmap.top9);
                break;
            case 9:
                img.setBackgroundResource(R.mipmap.top10);
                break;
            case 10:
                img.setBackgroundResource(R.mipmap.top11);
                break;
            case 11:
                img.setBackgroundResource(R.mipmap.top12);
                break;
            case 12:
                img.setBackgroundResource(R.mipmap.top13);
                break;
            case 13:
                img.setBackgroundResource(R.mipmap.top14);
                break;
            case 14:
                img.setBackgroundResource(R.mipmap.top15);
                break;
            case 15:
                img.setBackgroundResource(R.mipmap.top16);
                break;
            case 16:
                img.setBackgroundResource(R.mipmap.top17);
                break;
            case 17:
                img.setBackgroundResource(R.mipmap.top18);
                break;
            case 18:
                img.setBackgroundResource(R.mipmap.top19);
                break;
            case 19:
                img.setBackgroundResource(R.mipmap.top20);
                break;
            case 20:
                img.setBackgroundResource(R.mipmap.top21);
                break;
            case 21:
                img.setBackgroundResource(R.mipmap.top22);
                break;
            case 22:
                img.setBackgroundResource(R.mipmap.top23);
                break;
            case 23:
                img.setBackgroundResource(R.mipmap.top24);
                break;
            case 24:
                img.setBackgroundResource(R.mipmap.top25);
                break;
            case 25:
                img.setBackgroundResource(R.mipmap.top26);
                break;
            case 26:
                img.setBackgroundResource(R.mipmap.top27);
                break;
            case 27:
                img.setBackgroundResource(R.mipmap.top28);
                break;
            case 28:
                img.setBackgroundResource(R.mipmap.top29);
                break;
            case 29:
                img.setBackgroundResource(R.mipmap.top30);
                break;
            case 30:
                img.setBackgroundResource(R.mipmap.top31);
                break;
            case 31:
                img.setBackgroundResource(R.mipmap.top32);
                break;
            case 32:
                img.setBackgroundResource(R.mipmap.top33);
                break;
            case 33:
                img.setBackgroundResource(R.mipmap.top34);
                break;
            case 34:
                img.setBackgroundResource(R.mipmap.top35);
                break;
            case 35:
                img.setBackgroundResource(R.mipmap.top36);
                break;
            case 36:
                img.setBackgroundResource(R.mipmap.top37);
                break;
            case 37:
                img.setBackgroundResource(R.mipmap.top38);
                break;
            case 38:
                img.setBackgroundResource(R.mipmap.top39);
                break;
            case 39:
                img.setBackgroundResource(R.mipmap.top40);
                break;
            case 40:
                img.setBackgroundResource(R.mipmap.top41);
                break;
            case 41:
                img.setBackgroundResource(R.mipmap.top42);
                break;
            case 42:
                img.setBackgroundResource(R.mipmap.top43);
                break;
            case 43:
                img.setBackgroundResource(R.mipmap.top44);
                break;
            case 44:
                img.setBackgroundResource(R.mipmap.top45);
                break;
            case 45:
                img.setBackgroundResource(R.mipmap.top46);
                break;
            case 46:
                img.setBackgroundResource(R.mipmap.top47);
                break;
            case 47:
                img.setBackgroundResource(R.mipmap.top48);
                break;
            case 48:
                img.setBackgroundResource(R.mipmap.top49);
                break;
            case 49:
                img.setBackgroundResource(R.mipmap.top50);
                break;
            // Positions of 50 or more, or below 0, reuse the top1 badge.
            default:
                img.setBackgroundResource(R.mipmap.top1);
                break;
        }
    }

    /**
     * Holds the six row views, filled by ButterKnife.bind in the constructor; getView stores the
     * holder in the row's tag so a recycled row can reuse it.
     */
    static class ViewHolder {
        @Bind(R.id.Qualifying)
        ImageView Qualifying;
        @Bind(R.id.order_itme_img)
        ImageView orderItmeImg;
        @Bind(R.id.home_hotweatrher_title)
        TextView homeHotweatrherTitle;
        @Bind(R.id.home_hotweatrher_content)
        TextView homeHotweatrherContent;
        @Bind(R.id.mone)
        TextView mone;
        @Bind(R.id.sales)
        TextView sales;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
