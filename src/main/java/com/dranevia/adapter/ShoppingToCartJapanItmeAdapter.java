/*
 * Binds one product row of the shopping cart's list to the cart activity. getView reuses a row
 * through its ViewHolder, fills price, weight, spec and transport text, greys out and disables
 * rows whose stock is "0", and attaches listeners. None of the listeners edits the list itself:
 * each one passes the product id to a method on ShoppingCartAty (quantity, selection or removal),
 * or opens the product details screen. The is_selected flag of each bound row is also reported to
 * the activity through setcheckJP.
 */
package com.dranevia.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.dranevia.R;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;

import java.util.List;

public class ShoppingToCartJapanItmeAdapter extends BaseAdapter {
    ShoppingCartAty mContext;
    /**
     * Rows are read by position in getView and again inside the plus and minus listeners, so the
     * list must still hold the same item at that position when a click arrives.
     */
    List<ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1> children;
    private int itemtype = 1;
    private  int min_buy_num,max_buy_num;
    boolean checked=false;
    public ShoppingToCartJapanItmeAdapter(ShoppingCartAty context, List<ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1> children, boolean checked) {
        this.mContext = context;
        this.children = children;
        this.checked=checked;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Scratch value shared by every row's plus and minus listeners. Each click reloads it from the
     * list before comparing, so no earlier click's value carries over.
     */
    Integer count;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and keeps its holder in the view tag, and a recycled row
        // reuses that holder. This is why each property set below is set in both branches of its
        // if.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_cart_japan_itme_itme, null);
            holder = new ViewHolder(convertView);
            holder.textJia.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1 dataBean = children.get(position);
        ImageManager imageManager=new ImageManager(mContext);
        imageManager.loadUrlImageto(dataBean.getProd_image(),holder.shoppingItmeImg);
        holder.shoppingTitle.setText(dataBean.getProd_name());
        holder.shoppingKg.setText(dataBean.getProd_weight() + "g");
        // With spec1 "A" and spec2 "B" the label reads "规格:A/B"; with an empty spec2 it reads
        // "规格:A".
        if (!(dataBean.getSpec2_val().equals(""))){
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val() + "/" + dataBean.getSpec2_val());
        }else {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val());
        }
        // An empty transport mode hides the tag entirely instead of showing an empty label.
        if (dataBean.getTransport_mode().equals("")){
            holder.shoppingQud.setVisibility(View.GONE);
        }else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText(dataBean.getTransport_mode());
        }

        // Stock is compared as the string "0", so any other string, including a non-numeric one,
        // counts as in stock.
        if (dataBean.getProd_stock().equals("0")){
            holder.cartBg.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
            holder.selectedImage.setVisibility(View.GONE);
        } else {
            // A recycled row may still carry the grey out-of-stock background. The original
            // background captured in the holder is therefore rebuilt from its ConstantState, and
            // newDrawable gives this row a new drawable instance.
            holder.cartBg.setBackgroundDrawable(holder.cartBgState == null ? null : holder.cartBgState.newDrawable());
            holder.selectedImage.setVisibility(View.VISIBLE);
        }
        holder.shoppongPirct.setText("￥" + dataBean.getProd_price());
        holder.priductNum.setText(dataBean.getProd_number());
        // Tapping elsewhere on the row opens the details screen, with the product id under the
        // extra key "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", dataBean.getProd_id());
                mContext.startActivity(intent);
            }
        });
        // Selection is the string "1". Any other value is drawn unselected and reported to the
        // activity as "2".
        if (dataBean.getIs_selected().equals("1")) {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select);
            mContext.setcheckJP("1");
        } else {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select_normalx);
            mContext.setcheckJP("2");
        }
        // Adds one unit when the current quantity is below max_buy_num. With prod_number "3" and
        // max "5", 3 < 5, so numupdataParams receives 4; at "5" the toast is shown and nothing is
        // sent. The displayed number is not changed here.
        holder.textJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count < ToolString.stringToInt(dataBean.getMax_buy_num())) {
                    count = ++count;
                    mContext.numupdataParams(dataBean.getProd_id(),count);
                } else {
                    ToolsToast.showShort("该商品有加购数上限");
                }
            }
        });
        // Mirror of the plus button with min_buy_num as the floor: prod_number "2" with min "1"
        // sends 1, while prod_number "1" only shows the toast.
        holder.textJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count > ToolString.stringToInt(dataBean.getMin_buy_num())) {
                    count = --count;
                    mContext.numupdataParams(dataBean.getProd_id(),count);
                } else {
                    ToolsToast.showShort("该商品有起卖数量限制");
                }
            }
        });
        holder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            public void onClick(View view) {
                // The dialog is shown before setContentView because AlertDialog installs its own
                // content when first shown, which would replace a layout set earlier.
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_binding);
                TextView teltes = (TextView) window.findViewById(R.id.teltes);
                TextView left = (TextView) window.findViewById(R.id.left);
                TextView right = (TextView) window.findViewById(R.id.right);
                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                // Only the confirm button removes the item, through removeParams with the product
                // id; both buttons close the dialog.
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
            }
        });
        // Toggles selection by sending the opposite of the current flag: "1" sends "2", and
        // anything else sends "1".
        holder.rlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataBean.getIs_selected().equals("1")){
                    mContext.selectedParams(dataBean.getProd_id(), "product", "2");
                }else {
                    mContext.selectedParams(dataBean.getProd_id(), "product", "1");
                }
            }
        });
        // setOnClickListener makes views clickable again, so out-of-stock rows are disabled here.
        if (dataBean.getProd_stock().equals("0")){
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
        }
        // A second delete control that opens the same confirmation dialog and calls removeParams
        // the same way as shoppingDelete.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            public void onClick(View view) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_binding);
                TextView teltes = (TextView) window.findViewById(R.id.teltes);
                TextView left = (TextView) window.findViewById(R.id.left);
                TextView right = (TextView) window.findViewById(R.id.right);
                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views so that recycled rows skip the lookups. The fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.selected_image)
        ImageView selectedImage;
        @Bind(R.id.shopping_itme_img)
        ImageView shoppingItmeImg;
        @Bind(R.id.shopping_title)
        TextView shoppingTitle;
        @Bind(R.id.shopping_kg)
        TextView shoppingKg;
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
        @Bind(R.id.rl_selected)
        RelativeLayout rlSelected;
        @Bind(R.id.tvDelete)
        TextView tvDelete;
        @Bind(R.id.shopping_gg)
        TextView shoppingGg;
        @Bind(R.id.shopping_qud)
        TextView shoppingQud;

        /**
         * The row background as inflated, captured once per holder so in-stock rows can restore it
         * after the view was greyed. It is null when the layout sets no background.
         */
        Drawable.ConstantState cartBgState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, before getView has changed anything, so it is the layout's
            // own background.
            cartBgState = cartBg.getBackground() == null ? null : cartBg.getBackground().getConstantState();
        }
    }
}
