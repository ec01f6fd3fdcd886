/*
 * Shows the caller's JP item list in an AdapterView, capped at itemCount rows so it can be
 * collapsed to one entry or expanded. getView reuses a row view through the ViewHolder in its tag,
 * loads a logo and a product image, and writes the title, weight, price, count, spec and
 * shopping_qud text. It also installs a click listener that opens ShoppingDetailsAty with that
 * item's product id. The item, the holder and the listener are all tied to the position passed to
 * the current getView call.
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
import com.dranevia.entity.OrderConfirmEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ConfirmOrderJapAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference and read on every getCount and getView call. A null list makes both calls
     * throw.
     */
    private List<OrderConfirmEntity.DataBean.JpBean.ItemsBean> list = null;
    /**
     * Row cap, 1 at start. getCount returns the smaller of this value and the list size.
     */
    private int itemCount = 1;

    public ConfirmOrderJapAdapter(Context context, List<OrderConfirmEntity.DataBean.JpBean.ItemsBean> list) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Returns the smaller of the cap and the list size. With 5 items and a cap of 1 it gives
        // 1; after addItemNum(5) it gives 5.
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
        // A view is inflated and its ids are bound only when there is no view to recycle; a
        // recycled view reuses the holder from its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.dap_order_details_time, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Declared final so the click listener below can capture the item for this position.
        final OrderConfirmEntity.DataBean.JpBean.ItemsBean bean = list.get(i);

        ImageManager manager = new ImageManager(mContext);

        // The logo goes into the shoppingName image view and the product image into orderItmeImg.
        // A recycled row gets both loads again.
        manager.loadUrlImageto(bean.getLogo_pic(), holder.shoppingName);
        manager.loadUrlImageto(bean.getProd_image(), holder.orderItmeImg);
        holder.orderItmeTitle.setText(bean.getProd_name());
        holder.orderItmeKg.setText(bean.getProd_weight() + "g");
        holder.orderItmePrice.setText("￥" + bean.getProd_price());
        holder.orderItmeCount.setText("X" + bean.getProd_number());

        // With an empty second spec, only the first value follows the label; otherwise the two
        // values are joined with a slash.
        if (bean.getSpec2_val().equals("")) {
            holder.shoppingGg.setText("规格:" + bean.getSpec1_val());
        } else {
            holder.shoppingGg.setText("规格:" + bean.getSpec1_val() + "/" + bean.getSpec2_val());
        }
        // Both branches set the visibility, so a reused row never shows the transport text left
        // over from a previous item.
        if (bean.getTransport_mode().equals("")) {
            holder.shoppingQud.setVisibility(View.GONE);
        } else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText(bean.getTransport_mode());
        }
        // A fresh listener replaces the old one on each bind, so a recycled view opens the item it
        // shows now, not the item it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The enter and exit calls bracket the handler so the tracing hooks see the whole
                // click, and VdsAgent is told of the click before the new screen starts.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                // Puts the product id into the intent under the extra key "id".
                intent.putExtra("id", bean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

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
