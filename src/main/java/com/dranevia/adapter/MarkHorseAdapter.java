/*
 * Shows a list of SpecialEntity products as rows, each with an image, name, price, an index figure
 * and up to three reason lines. getView reuses rows through a ViewHolder kept as the row's tag and
 * rewrites every field it uses, because a recycled row still holds the previous entry's values.
 * Tapping a row opens ShoppingDetailsAty with that product's id.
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
import com.dranevia.entity.SpecialEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class MarkHorseAdapter extends BaseAdapter {

    private Context mContext;
    private List<SpecialEntity.DataBean.ProductsBean> ivList;


    /**
     * Keeps the caller's list itself, not a copy, so changes to it appear once the adapter is
     * notified.
     */
    public MarkHorseAdapter(Context mContext,  List<SpecialEntity.DataBean.ProductsBean> mIvList) {
        this.mContext = mContext;
        this.ivList = mIvList;


    }

    @Override
    public int getCount() {
        // A null list throws here.
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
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
            // Inflating against parent without attaching keeps the layout's own params, and the
            // list attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_mark_horse_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is final so the click listener can capture it.
        final SpecialEntity.DataBean.ProductsBean ProdsBean = ivList.get(position);
        ImageManager mImageManager = new ImageManager(mContext);
        holder.horseTitleItme.setText(ProdsBean.getProd_name());
        holder.horsePriceItme.setText("￥"+ProdsBean.getProd_price());
        mImageManager.loadUrlImage(ProdsBean.getImage_path(), holder.horseImgItme);
        // The crop scale type is set on every call, whether the row is new or recycled.
        holder.horseImgItme.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The index value goes on a second line under its label.
        holder.horseRightText.setText("黑马指数"+"\n"+ProdsBean.getIndex_number());
        // An empty reason hides its line, and a non-empty one is set and made visible again, which
        // matters for recycled rows. A null reason throws at equals.
        if (!ProdsBean.getReason1().equals("")){
            holder.whayTextItme1.setText(ProdsBean.getReason1());
            holder.whayTextItme1.setVisibility(View.VISIBLE);
        }else {
            holder.whayTextItme1.setVisibility(View.GONE);
        }
        if (!ProdsBean.getReason2().equals("")){
            holder.whayTextItme2.setText(ProdsBean.getReason2());
            holder.whayTextItme2.setVisibility(View.VISIBLE);
        }else {
            holder.whayTextItme2.setVisibility(View.GONE);
        }
        if (!ProdsBean.getReason3().equals("")){
            holder.whayTextItme3.setText(ProdsBean.getReason3());
            holder.whayTextItme3.setVisibility(View.VISIBLE);
        }else {
            holder.whayTextItme3.setVisibility(View.GONE);
        }
        // Each call replaces the row's previous listener, so a recycled row always opens its
        // current product.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", ProdsBean.getProd_id());
                // mContext must be an Activity here, or starting the activity would need a
                // new-task flag.
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        return convertView;

    }

    /**
     * Holds the row's bound views so recycled rows skip the lookups.
     */
    static
    class ViewHolder {


        @Bind(R.id.horse_img_itme)
        ImageView horseImgItme;
        @Bind(R.id.horse_title_itme)
        TextView horseTitleItme;
        @Bind(R.id.horse_price_itme)
        TextView horsePriceItme;
        @Bind(R.id.whay_text_itme1)
        TextView whayTextItme1;
        @Bind(R.id.whay_text_itme2)
        TextView whayTextItme2;
        @Bind(R.id.whay_text_itme3)
        TextView whayTextItme3;
        @Bind(R.id.horse_img)
        ImageView horseImg;
        @Bind(R.id.horse_right_text)
        TextView horseRightText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
