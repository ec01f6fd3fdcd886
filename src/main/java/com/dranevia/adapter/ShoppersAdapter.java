/*
 * Fills a product list for the shoppers screen, reusing rows through a tagged ViewHolder. The
 * product list is kept as given, and its size drives the row count. getView fills the title,
 * group-buy size, description, picture and price for the product at that position. It also
 * attaches a buy handler that opens the product detail screen with that product's id. The handler
 * is replaced on every getView call, so a recycled row always points at the product it currently
 * shows.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppersEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.SquareImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class ShoppersAdapter extends BaseAdapter {
    Context mContext;
    List<ShoppersEntity.DataBean.ProdsInfoBean> prodlist;

    public ShoppersAdapter(Context mContext, List<ShoppersEntity.DataBean.ProdsInfoBean> prodlist) {
        this.mContext = mContext;
        this.prodlist = prodlist;
    }

    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return prodlist == null ? 0 : prodlist.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        @Bind(R.id.rl_img_itme)
        SquareImageView rlImgItme;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.noe_money)
        TextView noeMoney;
        @Bind(R.id.before_money)
        TextView beforeMoney;

        @Bind(R.id.buy_text)
        TextView buyText;
        @Bind(R.id.tuan_price_ren)
        TextView tuan_price_ren;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the list attaches the row view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shoppers_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppersEntity.DataBean.ProdsInfoBean bean = prodlist.get(position);
        // An empty c_name falls back to j_name for the title, so the title text is always set and
        // a reused row never keeps an old title.
        if(!bean.getC_name().equals("")){
            holder.title.setText(bean.getC_name());
        }else{
            holder.title.setText(bean.getJ_name());
        }
        // A group size such as "5" shows (5人团）; "0" blanks the text so a recycled row loses any
        // earlier count.
        if(!bean.getGb_num().equals("0")){
            holder.tuan_price_ren.setText("("+bean.getGb_num()+"人团）");
        }else{
            holder.tuan_price_ren.setText("");
        }
        // The description gets a prefix of two full-width spaces before the text.
        holder.content.setText("　　" + bean.getDescp_t());
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(bean.getPic_url(), holder.rlImgItme);
        // A tg_price of exactly "0" falls back to the plain price. For example, tg_price "0" with
        // price "120" shows ￥120.
        if (bean.getTg_price().equals("0")) {
            holder.noeMoney.setText("￥" + bean.getPrice());
        } else {
            holder.noeMoney.setText("￥" + bean.getTg_price());
        }
        holder.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Opens the detail screen with the product's id under the "id" extra. bean is
                // captured as final, so the handler uses the product bound in this call.
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProds_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;
    }
}
