/*
 * Fills the coupon picker list and sends the tapped coupon back to the screen that opened the
 * picker. getView reuses rows through a tagged ViewHolder, so every branch must set each visual it
 * touches, or a recycled row keeps the look of an earlier coupon. Each coupon's string codes
 * decide what the row shows. is_selected sets the corner mark, is_use sets the artwork and whether
 * the row can be tapped, and business_type picks the scope label. r_condition picks the suffix
 * after the amount. Tapping a usable coupon writes its id into the activity's intent, sets it as
 * the result and finishes the activity.
 */
package com.dranevia.adapter;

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
import com.dranevia.activity.SelectionCouponAty;
import com.dranevia.entity.OrderConfirmEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponAdapter extends BaseAdapter {
    /**
     * Typed as the picker activity, not a plain Context, because the click handler needs its
     * getIntent, setResult and finish.
     */
    SelectionCouponAty mContext;
    List<OrderConfirmEntity.DataBean.CartCouponsBean> result;


    public SelectCouponAdapter(SelectionCouponAty mContext, ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> result) {
        this.mContext = mContext;
        this.result = result;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    static class ViewHolder {
        @Bind(R.id.deicount_itme)
        ImageView deicountItme;
        @Bind(R.id.con_c_name)
        TextView conCName;
        @Bind(R.id.con_money)
        TextView conMoney;
        @Bind(R.id.con_status)
        TextView conStatus;
        @Bind(R.id.con_name)
        TextView conName;
        @Bind(R.id.con_title)
        TextView conTitle;
        @Bind(R.id.con_time)
        TextView conTime;
        @Bind(R.id.jiaob)
        ImageView jiaob;
        @Bind(R.id.man_img)
        RelativeLayout manImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached to the list here; the list
            // adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_select_conpon_itme, null);
            holder = new ViewHolder(convertView);
            // The holder rides on the row view so a recycled convertView gets its bound fields
            // back without new lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderConfirmEntity.DataBean.CartCouponsBean bean = result.get(position);
        // Only the exact string "0" hides the corner mark; any other value shows the selected
        // image. The is_use branch below may still replace that image.
        if (bean.getIs_selected().equals("0")) {
            holder.jiaob.setVisibility(View.GONE);
        } else {
            holder.jiaob.setImageResource(R.mipmap.selectg);
            holder.jiaob.setVisibility(View.VISIBLE);
        }
        // Only is_use "1" makes the row tappable. Any other value takes the else branch, which
        // forces the corner mark to the c_no image and makes it visible. That overrides the
        // selection check above, so an unusable coupon never shows as selected.
        if (bean.getIs_use().equals("1")) {
            holder.deicountItme.setImageResource(R.mipmap.bg_jpic1);
           holder.manImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_c2));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    // The activity's own launching intent is reused as the reply, with the coupon
                    // id added under "cartCouponsid".
                    Intent intentt = mContext.getIntent();
                    intentt.putExtra("cartCouponsid", bean.getId());
                    // Result code 2 goes back with the intent, and finish then closes the picker
                    // so the caller receives it.
                    mContext.setResult(2, intentt);
                    mContext.finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            holder.manImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.bg_c0));
            holder.deicountItme.setImageResource(R.mipmap.bg_jpic0);
            holder.jiaob.setImageResource(R.mipmap.c_no);
            holder.jiaob.setVisibility(View.VISIBLE);
            // Clears any listener a recycled row kept from a usable coupon, so tapping an unusable
            // one does nothing.
            convertView.setOnClickListener(null);
        }

        // "jp" and "cn" get their own labels; every other value, including an empty one, falls
        // through to the catch-all label.
        if(bean.getBusiness_type().equals("jp")) {
            holder.conCName.setText("直邮");
        }else if(bean.getBusiness_type().equals("cn")){
            holder.conCName.setText("保税");
        }else{
            holder.conCName.setText("全场");
        }
        if(bean.getUse_rulse().equals("")){
            holder.conTime.setVisibility(View.GONE);
        }else{
            holder.conTime.setVisibility(View.VISIBLE);
            holder.conTime.setText(bean.getUse_rulse());
        }
        // Both branches show r_value unchanged. Only the suffix differs: r_condition "2" gets 折,
        // and anything else gets 元.
        if(bean.getR_condition().equals("2")){
            holder.conMoney.setText(""+bean.getR_value());
            holder.conStatus.setText("折");
        }else{
            holder.conMoney.setText(bean.getR_value());
            holder.conStatus.setText("元");
        }
        holder.conName.setText(bean.getSimple_title());
        holder.conTime.setText("起止时间："+bean.getUse_start_time() +" ~ " + bean.getUse_end_time());



        return convertView;
    }
}
