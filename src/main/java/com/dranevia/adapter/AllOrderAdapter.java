/*
 * Fills a list of order rows. getView reuses or inflates a row, then sets the order number, the
 * amount, the status text and the action button according to the order's status string. It then
 * shows the order's products in one of two ways: a single-row grid when there is more than one
 * product, or a nested list when there is one or none. Row views are cached in ViewHolder, which
 * ButterKnife fills through the generated binder. Tapping any product in either layout opens
 * OrderDetailsAty with the order number as the "id" extra.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.OrderDetailsAty;
import com.dranevia.entity.OrderListAllEntity;
import com.dranevia.tools.ToolUnit;
import com.dranevia.view.custormView.CustormListView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AllOrderAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list by reference, not a copy, so changes the caller makes to it show up
     * here.
     */
    List<OrderListAllEntity.DataBean> data;

    public AllOrderAdapter(Context context, List<OrderListAllEntity.DataBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list shows nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a row is inflated and its holder
        // is stored in the tag. Otherwise the tag set at that earlier inflation supplies the
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_all_order_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderListAllEntity.DataBean databean = data.get(position);
        // The status checks are independent ifs, not else-ifs. This first one matches any status
        // that contains the awaiting-payment text, while each of the others needs an exact match.
        if (databean.getOrder_status().contains("待付款")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.rlOrderGone.setVisibility(View.VISIBLE);
            // Awaiting payment labels the button "pay". The awaiting-shipment branch below labels
            // it as a supplementary payment instead. Every other branch hides the button.
            holder.allOrderFuk.setText("付款");
            holder.allOrderFuk.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("待处理")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.allOrderFuk.setVisibility(View.GONE);
            holder.rlOrderGone.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("待发货")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.allOrderFuk.setText("补款");
            holder.allOrderFuk.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("待收货")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.allOrderFuk.setVisibility(View.GONE);
            holder.rlOrderGone.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("交易完成")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.rlOrderGone.setVisibility(View.VISIBLE);
            holder.allOrderFuk.setVisibility(View.GONE);
        }
        if (databean.getOrder_status().equals("已取消")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.allOrderFuk.setVisibility(View.GONE);
            holder.rlOrderGone.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("退货")) {
            holder.type.setText(databean.getOrder_status());
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.allOrderFuk.setVisibility(View.GONE);
            holder.rlOrderGone.setVisibility(View.VISIBLE);
        }
        if (databean.getOrder_status().equals("无效")) {
            holder.bianhao.setText("订单编号：" + databean.getOrder_sn());
            holder.manoy.setText("￥" + databean.getPay_money());
            holder.type.setText(databean.getOrder_status());
            holder.allOrderFuk.setVisibility(View.GONE);
            holder.rlOrderGone.setVisibility(View.VISIBLE);
        }
        // Several products go into a grid with one column per product, so they form a single row.
        // The grid's width is the product count times the converted 160 dip, so three products
        // give a row three such units wide.
        if (databean.getProd_list().size() > 1) {
            holder.allOrdreGridview.setVisibility(View.VISIBLE);
            holder.listviewOrder.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(databean.getProd_list().size() * ToolUnit.dipTopx(160), ToolUnit.dip2px(mContext, 120));
            holder.allOrdreGridview.setLayoutParams(params);
            holder.allOrdreGridview.setColumnWidth(ToolUnit.dip2px(mContext, 120));
            holder.allOrdreGridview.setHorizontalSpacing(ToolUnit.dipTopx(25));
            // NO_STRETCH keeps each column at the converted 120 dip instead of sharing out any
            // spare width.
            holder.allOrdreGridview.setStretchMode(GridView.NO_STRETCH);
            holder.allOrdreGridview.setNumColumns(databean.getProd_list().size());
            // A fresh grid adapter is built on every getView call, because a recycled row's grid
            // may still hold another order's products.
            AllOrderGridViewAdapter mAllOrderGridViewAdapter = new AllOrderGridViewAdapter(mContext, databean.getProd_list());
            holder.allOrdreGridview.setAdapter(mAllOrderGridViewAdapter);
            // databean is final, so the listener captures this row's order. The tapped position is
            // ignored, and the whole order opens.
            holder.allOrdreGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, OrderDetailsAty.class);
                    intent.putExtra("id", databean.getOrder_sn());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // A single product, or an empty product list, goes to the nested list view instead of
            // the grid.
            mAllOrderListViewAdapter = new AllOrderListViewAdapter(mContext, databean.getProd_list());
            holder.listviewOrder.setAdapter(mAllOrderListViewAdapter);
            holder.listviewOrder.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.divider_2)));
            // The divider height is given in pixels, here 2.
            holder.listviewOrder.setDividerHeight(2);
            holder.allOrdreGridview.setVisibility(View.GONE);
            holder.listviewOrder.setVisibility(View.VISIBLE);
            holder.listviewOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, OrderDetailsAty.class);
                    intent.putExtra("id", databean.getOrder_sn());
                    mContext.startActivity(intent);
                }
            });

        }

        return convertView;
    }

    /**
     * Holds only the list adapter that getView made most recently, since each call overwrites it.
     */
    AllOrderListViewAdapter mAllOrderListViewAdapter;

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. The
     * pattern gives year, month and day, each followed by its Chinese unit character, then 24-hour
     * time with seconds.
     */
    public static String GetStringFromDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String str = formatter.format(date);
        return str;
    }

    /**
     * The field names and ids must match the generated binder, which fills them when the holder is
     * constructed. Each row keeps one holder in its tag.
     */
    static class ViewHolder {
        @Bind(R.id.bianhao)
        TextView bianhao;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.listview_order)
        CustormListView listviewOrder;
        @Bind(R.id.all_ordre_gridview)
        GridView allOrdreGridview;
        @Bind(R.id.jine)
        TextView jine;
        @Bind(R.id.manoy)
        TextView manoy;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.all_order_fuk)
        TextView allOrderFuk;
        @Bind(R.id.rl_order_gone)
        RelativeLayout rlOrderGone;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
