/*
 * Lists the products of one direct-mail order group, each row showing picture, logo, name, weight,
 * unit price, quantity, specification and delivery mode. getCount caps the visible rows at
 * itemCount. It begins at 1, and addItemNum changes it, so the list can be collapsed to the first
 * product or expanded to all. getView recycles rows through the holder kept in each row's tag and
 * fills every field from the product at the given position.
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
import com.dranevia.entity.OrderDetailsEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.view.custormView.CustormListView;

import java.util.List;

/**
 * 订单页日本直邮适配器
 */
public class OrderJapDetailsAdapter extends BaseAdapter {
    private List<OrderDetailsEntity.DataBean.GpBean.ProdListBean> list;
    private Context mContext;
    private TextView mTextView;
    private View footView;
    private ImageView ivDown;
    /**
     * Row cap read by getCount and written by addItemNum; one row at first, so the list starts
     * collapsed.
     */
    private int itemCount=1;
    private CustormListView orderExlistview;
    private LayoutInflater inflater;

    public OrderJapDetailsAdapter(Context context, List<OrderDetailsEntity.DataBean.GpBean.ProdListBean> list,
                                  CustormListView orderExlistview) {
        this.list = list;
        this.mContext = context;
        this.orderExlistview = orderExlistview;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Takes the lower of the cap and the number of products. For example, with 3 products, cap
        // 1 shows 1 row and cap 20 shows 3. No products shows none.
        return Math.min(itemCount, list.size());
    }

    /** Shows this many rows: 1 collapses the list, the item count expands it. */
    public void addItemNum(int num) {
        // Stores the cap only; the row count on screen changes once the caller calls
        // notifyDataSetChanged.
        itemCount = num;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        //如果缓存convertView为空
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dap_order_details_time,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(); //根据tag判断是哪个viewHolder,然后赋值
        }
        OrderDetailsEntity.DataBean.GpBean.ProdListBean dataBean = list.get(position);
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(dataBean.getPic_url(), viewHolder.orderItmeImg);//商品图片
        imageManager.loadUrlImageto(dataBean.getLogo_pic(), viewHolder.shoppingName);//商品图标
        viewHolder.orderItmeTitle.setText(dataBean.getC_name());//商品名称
        viewHolder.orderItmeKg.setText(dataBean.getWeight()+"g");//商品重量
        viewHolder.orderItmePrice.setText("￥"+dataBean.getProd_price());//单价
        viewHolder.orderItmeCount.setText("x"+dataBean.getBuy_num()+"件");//件数
        // getSpec2_val must not be null. An empty second value leaves only the first, otherwise
        // the two are joined by a slash, so 500ml and Blue give 规格:500ml/Blue.
        if (dataBean.getSpec2_val().equals("")) {
            viewHolder.shoppingGg.setText("规格:"+dataBean.getSpec1_val());//商品规格
        } else {
            viewHolder.shoppingGg.setText("规格:"+dataBean.getSpec1_val()+"/"+dataBean.getSpec2_val());//商品规格
        }
        // getTransport_mode must not be null. Both branches set visibility because a recycled row
        // may still be hidden from the product it showed before.
        if (dataBean.getTransport_mode().equals("")) {
            viewHolder.shoppingQud.setVisibility(View.GONE);
        } else {
            viewHolder.shoppingQud.setVisibility(View.VISIBLE);
            viewHolder.shoppingQud.setText(dataBean.getTransport_mode());//配送方式
        }
        return convertView;
    }

    static class ViewHolder{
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

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
