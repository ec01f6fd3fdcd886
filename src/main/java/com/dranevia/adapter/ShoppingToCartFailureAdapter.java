/*
 * Shows the failure-goods entries of a shopping cart as list rows, one row per FailureGoodsBean.
 * getView reuses rows through a ViewHolder stored as the row's tag, fills in image, price, spec,
 * transport mode, name and weight, hides the quantity controls and shows text_qh instead. A row's
 * delete button opens a confirm dialog, and confirming asks the hosting ShoppingCartAty to remove
 * the product by id. Tapping the row opens ShoppingDetailsAty for that product. The adapter never
 * edits its list, so the caller owns it.
 */
package com.dranevia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.imageutils.ImageManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * children may be null, which getCount treats as an empty list. mContext must be a ShoppingCartAty
 * for deletion to work, because the confirm handler casts it to that class.
 */
public class ShoppingToCartFailureAdapter extends BaseAdapter {
    List<ShoppingCartEntity.DataBean.FailureGoodsBean> children;
    Context mContext;
    Integer number = 1;

    public ShoppingToCartFailureAdapter(Context context, List<ShoppingCartEntity.DataBean.FailureGoodsBean> children) {
        mContext = context;
        this.children = children;
    }

    @Override
    public int getCount() {
        return children == null ? 0 : children.size();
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
        // A row is inflated only when the ListView has none to recycle, and the holder is kept as
        // the view's tag so later calls skip the id lookups. Inflating with a null parent means
        // the layout's root layout_ attributes are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adp_shopping_cart_japan_itme_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // dataBean is captured by the listeners below, and they are set again on every call, so a
        // recycled row always acts on its current item rather than the one it first showed.
        ShoppingCartEntity.DataBean.FailureGoodsBean dataBean = children.get(position);
        // Visibility is set on every bind, not only at inflation: these rows hide the quantity
        // controls and show text_qh in their place.
        holder.linearLayoutAdd.setVisibility(View.GONE);
        holder.text_qh.setVisibility(View.VISIBLE);
        //加载图片
        ImageManager imageManager = new ImageManager(mContext);
        // A new ImageManager is created for each row bind, using mContext.
        imageManager.loadUrlImageto(dataBean.getImage_path(), holder.shoppingItmeImg);
        // The price gets the full-width yen sign in front, so a price of 12.5 shows as ￥12.5.
        holder.shoppongPirct.setText("￥" + dataBean.getProd_price());
        // spec2 and the transport mode must be non-null, because equals is called on them. With
        // spec1 Red and spec2 empty the label reads 规格:Red; with spec2 L it reads 规格:Red/L.
        if (dataBean.getSpec2_val().equals("")) {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val());
        } else {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val() + "/" + dataBean.getSpec2_val());
        }
        // An empty transport mode hides shoppingQud; otherwise the mode is shown in parentheses,
        // so sea becomes (sea). The VISIBLE branch is needed because a recycled row may have been
        // hidden before.
        if (dataBean.getTransport_mode().equals("")) {
            holder.shoppingQud.setVisibility(View.GONE);
        } else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText("(" + dataBean.getTransport_mode() + ")");
        }
        holder.shoppingTitle.setText(dataBean.getProd_name());
        // Weight gets a trailing g, so 500 shows as 500g.
        holder.shoppingKg.setText(dataBean.getProd_weight() + "g");
        holder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            @Instrumented
            public void onClick(View view) {
                // Every click handler here wraps its body between onClickEventEnter and
                // onClickEventExit, with the exit call last. In this handler it comes after the
                // whole dialog is set up.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                // The dialog uses R.style.ShareDialog. Its window content is replaced by
                // dialog_binding after the show call, so the teltes, left and right lookups search
                // that layout.
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                if (!(dlg instanceof AlertDialog)) {
                    dlg.show();
                } else {
                    VdsAgent.showDialog(dlg);
                }
                Window window = dlg.getWindow();
                // 设置布局
                window.setContentView(R.layout.dialog_binding);
                TextView teltes = (TextView) window.findViewById(R.id.teltes);
                TextView left = (TextView) window.findViewById(R.id.left);
                TextView right = (TextView) window.findViewById(R.id.right);
                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // The list is not changed here. Removal goes through the hosting
                        // ShoppingCartAty by product id, which reloads the cart afterwards.
                        ((ShoppingCartAty) mContext).removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        // Cancel only closes the dialog; nothing is removed.
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The detail screen receives the product id under the key id.
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", dataBean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds the sixteen views of one row. The constructor's ButterKnife.bind fills them, and it
     * fails there if the layout lacks one of the ids.
     */
    static class ViewHolder {
        @Bind(R.id.selected_image)
        ImageView selectedImage;
        @Bind(R.id.rl_selected)
        RelativeLayout rlSelected;
        @Bind(R.id.shopping_itme_img)
        ImageView shoppingItmeImg;
        @Bind(R.id.shopping_title)
        TextView shoppingTitle;
        @Bind(R.id.shopping_kg)
        TextView shoppingKg;
        @Bind(R.id.shopping_gg)
        TextView shoppingGg;
        @Bind(R.id.shopping_qud)
        TextView shoppingQud;
        @Bind(R.id.shoppong_pirct)
        TextView shoppongPirct;
        @Bind(R.id.text_jian)
        TextView textJian;
        @Bind(R.id.priduct_num)
        TextView priductNum;
        @Bind(R.id.text_jia)
        TextView textJia;
        @Bind(R.id.linear_layout_add)
        LinearLayout linearLayoutAdd;
        @Bind(R.id.shopping_delete)
        ImageView shoppingDelete;
        @Bind(R.id.cart_bg)
        LinearLayout cartBg;
        @Bind(R.id.tvDelete)
        TextView tvDelete;
        @Bind(R.id.text_qh)
        TextView text_qh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
