/*
 * Shows product entries as grid cells with an image, a title and a price, and opens the product
 * detail screen on tap. setListAll extends the caller's list in place and clear replaces its
 * contents, each followed by notifyDataSetChanged. Cells are inflated against the parent without
 * attaching and cache three views in a ViewHolder stored in the tag.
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
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.HotUserProductsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 发现美咖：商品格子，可分页追加；点击打开商品详情
 */
public class MarkUserAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the caller's list, shared rather than copied, and both paging methods change it in
     * place.
     */
    private List<HotUserProductsEntity.DataBean.ProductsBean> ivList;

    public MarkUserAdapter(Context context, List<HotUserProductsEntity.DataBean.ProductsBean> ivList) {
        mContext = context;
        this.ivList = ivList;
    }

    /**
     * Appends a page: 20 entries plus 10 give 30 cells after the refresh. The argument must be
     * non-null for addAll.
     */
    public void setListAll(List<HotUserProductsEntity.DataBean.ProductsBean> list) {
        ivList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The entries are emptied before the append, so only the given page remains.
     */
    public void clear(List<HotUserProductsEntity.DataBean.ProductsBean> list) {
        ivList.clear();
        setListAll(list);
    }

    @Override
    public int getCount() {
        return ivList == null ? 0 : ivList.size();
    }

    @Override
    public Object getItem(int position) {
        return ivList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the root layout params from the XML
            // apply, while the grid still adds the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_mark_user_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HotUserProductsEntity.DataBean.ProductsBean bean = ivList.get(position);
        new ImageManager(mContext).loadUrlImage(bean.getImage_path(), holder.discussImg);
        // The title is not set directly. The name, the title view and the number 25 are handed to
        // ToolString.filterStrLine.
        ToolString.filterStrLine(bean.getProd_name(), holder.discussTitle, 25);
        // This always shows the regular price; unlike the home grid, there is no tg_price fallback
        // and no group-size label.
        holder.discussName.setText("￥" + bean.getProd_price());
        // The listener is registered again on each bind, so a recycled cell opens the product it
        // shows now.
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
     * Caches the image, title and price views of adp_mark_user_itme, found once per inflated cell.
     */
    static class ViewHolder {
        ImageView discussImg;
        TextView discussTitle;
        TextView discussName;

        ViewHolder(View view) {
            discussImg = (ImageView) view.findViewById(R.id.discuss_img);
            discussTitle = (TextView) view.findViewById(R.id.discuss_title);
            discussName = (TextView) view.findViewById(R.id.discuss_name);
        }
    }
}
