/*
 * Lists the products mentioned in a topic post with image, name and price, leaving taps to the
 * caller. Its ViewHolder looks up the views of adp_topic_prod_itme and does the binding, and
 * PostsDeailListAdapter uses the same holder, so both lists show products the same way.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.entity.TopicPostDetailEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 帖子里提到的商品：图片、名称和价格；点击由调用方处理（打开商品详情）
 */
public class TopicDeailListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TopicPostDetailEntity.DataBean.TzBean.ProdInfoBean> mDatas;

    public TopicDeailListAdapter(Context context, List<TopicPostDetailEntity.DataBean.TzBean.ProdInfoBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a new holder; recycled rows are expected to carry one
        // in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_topic_prod_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopicPostDetailEntity.DataBean.TzBean.ProdInfoBean bean = mDatas.get(position);
        holder.bind(mContext, bean.getImage_path(), bean.getProd_name(), bean.getProd_price());
        return convertView;
    }

    /**
     * adp_topic_prod_itme 的商品行，PostsDeailListAdapter 也用它
     */
    static class ViewHolder {
        ImageView prodImg;
        TextView prodName;
        TextView prodPrice;

        /**
         * Looks up the three views once; each row layout passed here must contain all three ids.
         */
        ViewHolder(View view) {
            prodImg = (ImageView) view.findViewById(R.id.prod_img);
            prodName = (TextView) view.findViewById(R.id.prod_name);
            prodPrice = (TextView) view.findViewById(R.id.prod_price);
        }

        /**
         * Loads the image and writes name and price, prefixing the price with ￥, so 59 becomes
         * ￥59. A new ImageManager is made on each call.
         */
        void bind(Context context, String image, String name, String price) {
            new ImageManager(context).loadUrlImageto(image, prodImg);
            prodName.setText(name);
            prodPrice.setText("￥" + price);
        }
    }
}
