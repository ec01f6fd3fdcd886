/*
 * Fills a product grid or list from search results, reusing rows through a tagged ViewHolder. The
 * list given to the constructor is kept, not copied. setListAll appends to it and clear empties it
 * before appending, so the caller's list changes with the adapter. Each row loads the picture by
 * URL and derives its price, stock, group-buy and tag text from string codes on the product,
 * setting every view in both branches so recycled rows do not keep stale values.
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
import com.dranevia.entity.SearchTopicEnriry;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class ShopAdapter extends BaseAdapter {
    Context mContext;
    List<SearchTopicEnriry.DataBean.ProdlistBean> prodlist;

    public ShopAdapter(Context mContext, List<SearchTopicEnriry.DataBean.ProdlistBean> prodlist) {
        this.mContext = mContext;
        this.prodlist = prodlist;
    }

    /**
     * Appends rather than replaces, then notifies the list so it redraws with the larger count.
     */
    public void setListAll(List<SearchTopicEnriry.DataBean.ProdlistBean> list2) {
        prodlist.addAll(list2);
        notifyDataSetChanged();
    }
    /**
     * Empties the kept list first, so after this call the rows show only list2's items.
     */
    public void clear(List<SearchTopicEnriry.DataBean.ProdlistBean> list2) {
        prodlist.clear();
        setListAll(list2);

    }
    public  int getCount() {
        return prodlist == null ? 0 : prodlist.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    static class ViewHolder {

        @Bind(R.id.collect_itme_img)
        ImageView collectItmeImg;
        @Bind(R.id.collect_img)
        ImageView collectImg;
        @Bind(R.id.collect_itme_title)
        TextView collectItmeTitle;
        @Bind(R.id.collect_itme_time)
        TextView collectItmeTime;
        @Bind(R.id.collect_itme_name)
        TextView collectItmeName;
        @Bind(R.id.bai_text)
        TextView baiText;
        @Bind(R.id.collect_text)
        TextView collectText;
        @Bind(R.id.tuan_price_ren)
        TextView tuan_price_ren;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shop_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchTopicEnriry.DataBean.ProdlistBean bean = prodlist.get(position);
        // A new ImageManager is created for every row drawn, using the adapter's context.
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(bean.getPic_url(), holder.collectItmeImg);
        holder.collectItmeTitle.setText(bean.getC_name());
        // A tg_price of exactly "0" falls back to china_price. For example, tg_price "0" with
        // china_price "59" shows ￥59, while tg_price "45" shows ￥45.
        if(bean.getTg_price().equals("0")){
            holder.collectItmeTime.setText("￥" + bean.getChina_price());
        }else{
            holder.collectItmeTime.setText("￥" + bean.getTg_price());
        }

        // An is_stock of exactly "0" shows the collectImg overlay; any other value hides it.
        if(bean.getIs_stock().equals("0")){
            holder.collectImg.setVisibility(View.VISIBLE);
        }else{
            holder.collectImg.setVisibility(View.GONE);
        }
        // A non-zero group size such as "3" shows (3人团）; "0" blanks the text so a reused row does
        // not keep an old count.
        if(!bean.getGb_num().equals("0")){
            holder.tuan_price_ren.setText("("+bean.getGb_num()+"人团）");
        }else{
            holder.tuan_price_ren.setText("");
        }
        // An empty s_rank hides the tag line; otherwise it reads tag_txt, a colon, s_rank and then
        // 件.
        if(bean.getS_rank().equals("")){
            holder.collectText.setVisibility(View.GONE);
        }else{
            holder.collectText.setVisibility(View.VISIBLE);
            holder.collectText.setText(bean.getTag_txt()  + ":" + bean.getS_rank() + "件");

        }
        // Only p_type "2" shows the bonded label; other types hide the view.
        if(bean.getP_type().equals("2")){
            holder.collectItmeName.setText("保  税");
            holder.collectItmeName.setVisibility(View.VISIBLE);
        }else{
            holder.collectItmeName.setVisibility(View.GONE);
        }



        return convertView;
    }


}
