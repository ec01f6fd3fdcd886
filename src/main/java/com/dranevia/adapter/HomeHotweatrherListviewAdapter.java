/*
 * Backs a list of products, binding each ProdsBean's image, name and price into a row. Every row
 * gets the same click action, opening MonthlyFocusListAty with no extras, so the tapped product is
 * not passed on.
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.MonthlyFocusListAty;
import com.dranevia.entity.HotweatherEntity;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeHotweatrherListviewAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotweatherEntity.DataBean.ProdsBean> ivList;
    ImageManager mImageManager;

    public HomeHotweatrherListviewAdapter(Context Context, List<HotweatherEntity.DataBean.ProdsBean> ivList) {
        this.mContext = Context;
        this.ivList = ivList;
        mImageManager = new ImageManager(mContext);
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read live, so changes show after
        // notifyDataSetChanged.
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Kept only when a row is inflated; a recycled row supplies its own holder through the
        // tag.
        ViewHolder holder = new ViewHolder();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adp_home_hotweatrher_listview_itme, parent, false);
            holder.orderItmeImg = (ImageView) view.findViewById(R.id.order_itme_img);
            holder.orderItmeTitlr = (TextView) view.findViewById(R.id.home_hotweatrher_title);
            holder.orderItmeKg = (TextView) view.findViewById(R.id.home_hotweatrher_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HotweatherEntity.DataBean.ProdsBean ProdsBean = ivList.get(position);
        // Rows load into a plain ImageView with loadUrlImage, where the grid adapters use square
        // image views.
        mImageManager.loadUrlImage(ProdsBean.getImage_path(), holder.orderItmeImg);
        holder.orderItmeTitlr.setText(ProdsBean.getProd_name());
        holder.orderItmeKg.setText(ProdsBean.getProd_price());
        // The listener is replaced on each bind; since it captures neither position nor bean,
        // every row behaves the same.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSEventTraceEngine.onClickEventEnter(view, this);
                Intent intent = new Intent(mContext, MonthlyFocusListAty.class);
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return view;
    }

    static class ViewHolder {
        ImageView orderItmeImg;
        TextView orderItmeTitlr;
        TextView orderItmeKg;
    }


}
