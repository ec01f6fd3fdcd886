/*
 * Feeds a ranked list of products into a list view. Each row shows the product image, a rank badge
 * picked from the row position, the name, a price and last week's sales count. Tapping a row opens
 * ShoppingDetailsAty for that product. getView reuses rows through the ViewHolder stored in the
 * view's tag, whose fields ButterKnife fills through the ViewBinder. The list given to the
 * constructor is kept by reference and read again on each getCount and getView call.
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

import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.MarkSalesListEnrity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class AMarkSalesListAdapter extends BaseAdapter {
    /**
     * The product rows shown, in rank order; getView reads the bean at index position.
     */
    List<MarkSalesListEnrity.DataBean.AllranklistBean> prods;
    Context mContext;

    public AMarkSalesListAdapter(Context context, List<MarkSalesListEnrity.DataBean.AllranklistBean> listEnrities) {
        prods = listEnrities;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view draws no rows instead of failing.
        return prods == null ? 0 : prods.size();
    }

    @Override
    public Object getItem(int position) {
        // Callers get an Integer equal to position, not the product bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With no parent passed, the row's root layout attributes are not resolved against the
            // list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_monthly_focus_list_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is final so the click listener below can capture it. A recycled row is rebound
        // to whatever product now sits at this position.
        final MarkSalesListEnrity.DataBean.AllranklistBean bean = prods.get(position);
        // A new ImageManager is built on every getView call, and it loads the image URL into the
        // row's image view.
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(bean.getImage_path(), holder.orderItmeImg);
        // The badge comes from the position alone, so badge order follows the order of prods.
        switchIcon(position,holder.Qualifying);
        holder.homeHotweatrherTitle.setText(bean.getProd_name());
        // A tg price of exactly the string "0" falls back to the product price. With tg "0" and
        // prod "128" the row shows ￥128; with tg "99" it shows ￥99. A null tg price would throw
        // here.
        if(bean.getTg_price().equals("0")){
            holder.mone.setText("￥"+bean.getProd_price());
        }else{
            holder.mone.setText("￥"+bean.getTg_price());
        }
        // The sales count sits between a fixed label for last week's Japan sales and the unit 件,
        // so a count of 35 reads as 35件 after the label.
        holder.sales.setText("上周日本销量："+bean.getSales_count()+"件");


        // A new listener is set on every bind, so a recycled row opens the product now shown in
        // it, not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", bean.getProd_id());
                // The rank sent is one-based: row 0 is sent as 1, matching its top1 badge.
                intent.putExtra("position", position+1);
                mContext.startActivity(intent);
            }
        });



        return convertView;
    }
    /**
     * Maps a zero-based position to the badge drawable top1 through top50 by adding one, so
     * position 7 gets top8. The badge is set as the background, not the image.
     */
    private void switchIcon(int position, ImageView one_icont) {

        switch (position) {
            case 0:
                one_icont.setBackgroundResource(R.mipmap.top1);
                break;

            case 1:
                one_icont.setBackgroundResource(R.mipmap.top2);
                break;

            case 2:
                one_icont.setBackgroundResource(R.mipmap.top3);
                break;

            case 3:
                one_icont.setBackgroundResource(R.mipmap.top4);
                break;

            case 4:
                one_icont.setBackgroundResource(R.mipmap.top5);
                break;
            case 5:
                one_icont.setBackgroundResource(R.mipmap.top6);
                break;
            case 6:
                one_icont.setBackgroundResource(R.mipmap.top7);
                break;
            case 7:
                one_icont.setBackgroundResource(R.mipmap.top8);
                break;
            case 8:
                one_icont.setBackgroundResource(R.mipmap.top9);
                break;
            case 9:
                one_icont.setBackgroundResource(R.mipmap.top10);
                break;
            case 10:
                one_icont.setBackgroundResource(R.mipmap.top11);
                break;
            case 11:
                one_icont.setBackgroundResource(R.mipmap.top12);
                break;
            case 12:
                one_icont.setBackgroundResource(R.mipmap.top13);
                break;
            case 13:
                one_icont.setBackgroundResource(R.mipmap.top14);
                break;
            case 14:
                one_icont.setBackgroundResource(R.mipmap.top15);
                break;
            case 15:
                one_icont.setBackgroundResource(R.mipmap.top16);
                break;
            case 16:
                one_icont.setBackgroundResource(R.mipmap.top17);
                break;
            case 17:
                one_icont.setBackgroundResource(R.mipmap.top18);
                break;
            case 18:
                one_icont.setBackgroundResource(R.mipmap.top19);
                break;
            case 19:
                one_icont.setBackgroundResource(R.mipmap.top20);
                break;
            case 20:
                one_icont.setBackgroundResource(R.mipmap.top21);
                break;
            case 21:
                one_icont.setBackgroundResource(R.mipmap.top22);
                break;
            case 22:
                one_icont.setBackgroundResource(R.mipmap.top23);
                break;
            case 23:
                one_icont.setBackgroundResource(R.mipmap.top24);
                break;
            case 24:
                one_icont.setBackgroundResource(R.mipmap.top25);
                break;
            case 25:
                one_icont.setBackgroundResource(R.mipmap.top26);
                break;
            case 26:
                one_icont.setBackgroundResource(R.mipmap.top27);
                break;
            case 27:
                one_icont.setBackgroundResource(R.mipmap.top28);
                break;
            case 28:
                one_icont.setBackgroundResource(R.mipmap.top29);
                break;
            case 29:
                one_icont.setBackgroundResource(R.mipmap.top30);
                break;
            case 30:
                one_icont.setBackgroundResource(R.mipmap.top31);
                break;
            case 31:
                one_icont.setBackgroundResource(R.mipmap.top32);
                break;
            case 32:
                one_icont.setBackgroundResource(R.mipmap.top33);
                break;
            case 33:
                one_icont.setBackgroundResource(R.mipmap.top34);
                break;
            case 34:
                one_icont.setBackgroundResource(R.mipmap.top35);
                break;
            case 35:
                one_icont.setBackgroundResource(R.mipmap.top36);
                break;
            case 36:
                one_icont.setBackgroundResource(R.mipmap.top37);
                break;
            case 37:
                one_icont.setBackgroundResource(R.mipmap.top38);
                break;
            case 38:
                one_icont.setBackgroundResource(R.mipmap.top39);
                break;
            case 39:
                one_icont.setBackgroundResource(R.mipmap.top40);
                break;
            case 40:
                one_icont.setBackgroundResource(R.mipmap.top41);
                break;
            case 41:
                one_icont.setBackgroundResource(R.mipmap.top42);
                break;
            case 42:
                one_icont.setBackgroundResource(R.mipmap.top43);
                break;
            case 43:
                one_icont.setBackgroundResource(R.mipmap.top44);
                break;
            case 44:
                one_icont.setBackgroundResource(R.mipmap.top45);
                break;
            case 45:
                one_icont.setBackgroundResource(R.mipmap.top46);
                break;
            case 46:
                one_icont.setBackgroundResource(R.mipmap.top47);
                break;
            case 47:
                one_icont.setBackgroundResource(R.mipmap.top48);
                break;
            case 48:
                one_icont.setBackgroundResource(R.mipmap.top49);
                break;
            case 49:
                one_icont.setBackgroundResource(R.mipmap.top50);
                break;
            // Positions from 50 upward, and any negative one, reuse the top1 badge, so row 50
            // looks like row 0.
            default:
                one_icont.setBackgroundResource(R.mipmap.top1);
        }

    }


    /**
     * Holds the six row views so getView finds them through the tag instead of searching the row
     * each time.
     */
    static
    class ViewHolder {
        @Bind(R.id.Qualifying)
        ImageView Qualifying;
        @Bind(R.id.order_itme_img)
        ImageView orderItmeImg;
        @Bind(R.id.home_hotweatrher_title)
        TextView homeHotweatrherTitle;
        @Bind(R.id.home_hotweatrher_content)
        TextView homeHotweatrherContent;
        @Bind(R.id.mone)
        TextView mone;
        @Bind(R.id.sales)
        TextView sales;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
