/*
 * Backs an AdapterView with one row for each item in a caller-supplied list, but shows no more
 * than itemCount rows, so the list starts collapsed to its first entry. getView inflates the row
 * layout only for a view that is not being recycled and keeps a ViewHolder in that view's tag. It
 * then fills the image, title, weight, price, count, spec label and the shopping_qud label from
 * the item at that position. addItemNum changes the row cap. For a list already on screen, the
 * caller must notify the adapter of the change before the new count is read again.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.OrderConfirmEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class ConfirmOrderCNAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stored by reference. getCount and getView read the caller's list directly, so it must be
     * non-null and should not change while the list is shown.
     */
    private List<OrderConfirmEntity.DataBean.CnBean.ItemsBean> list = null;
    /**
     * Upper bound on the number of visible rows. It starts at 1, so a new adapter shows only the
     * first item.
     */
    private int itemCount = 1;

    public ConfirmOrderCNAdapter(Context context, List<OrderConfirmEntity.DataBean.CnBean.ItemsBean> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Clamps to the list size so the adapter never reports positions that have no item. With 3
        // items, a cap of 1 gives 1 row and a cap of 10 gives 3; an empty list gives 0.
        return Math.min(itemCount, list.size());
    }

    /** Shows this many rows: 1 collapses the list, the item count expands it. */
    public void addItemNum(int num) {
        itemCount = num;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated without a parent, so the row's root does not take layout params from the
            // list.
            view = inflater.inflate(R.layout.dap_order_details_time, null);
            holder = new ViewHolder(view);
            // The tag carries the holder, so a recycled view takes the else branch and skips the
            // id lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OrderConfirmEntity.DataBean.CnBean.ItemsBean bean = list.get(i);

        // Makes a new ImageManager each time a row is bound.
        ImageManager manager = new ImageManager(mContext);

        manager.loadUrlImageto(bean.getProd_image(), holder.orderItmeImg);
        holder.orderItmeTitle.setText(bean.getProd_name());
        holder.orderItmeKg.setText(bean.getProd_weight() + "g");
        holder.orderItmePrice.setText("￥" + bean.getProd_price());
        holder.orderItmeCount.setText("X" + bean.getProd_number());
        // When the second spec value is empty, only the first value follows the label. Otherwise
        // both values are joined by a slash, so spec1 red and spec2 L show red/L after the label.
        // A null spec2 throws a NullPointerException here.
        if (bean.getSpec2_val().equals("")) {
            holder.shoppingGg.setText("规格:" + bean.getSpec1_val());
        } else {
            holder.shoppingGg.setText("规格:" + bean.getSpec1_val() + "/" + bean.getSpec2_val());
        }

        // Sets the visibility in both branches because a recycled view can still carry the GONE or
        // VISIBLE state of an earlier row.
        if (bean.getTransport_mode().equals("")) {
            holder.shoppingQud.setVisibility(View.GONE);
        } else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText(bean.getTransport_mode());
        }


        return view;
    }

    static class ViewHolder {
        @Bind(R.id.order_itme_img)
        ImageView orderItmeImg;
        @Bind(R.id.order_itme_title)
        TextView orderItmeTitle;
        @Bind(R.id.order_itme_kg)
        TextView orderItmeKg;
        @Bind(R.id.shopping_gg)
        TextView shoppingGg;
        @Bind(R.id.shopping_name)
        ImageView shoppingName;
        @Bind(R.id.shopping_qud)
        TextView shoppingQud;
        @Bind(R.id.order_itme_price)
        TextView orderItmePrice;
        @Bind(R.id.order_itme_count)
        TextView orderItmeCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
