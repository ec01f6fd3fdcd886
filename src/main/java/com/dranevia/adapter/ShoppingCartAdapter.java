/*
 * Fills one cart-list row for each entry of the supplied items list and sends every user action on
 * a row to CartFragment.mCartFragment, never changing the list itself. getView reuses a row's
 * holder through the view tag. It writes the item's image, name, weight, price, spec and transport
 * text, greys out and disables rows whose stock is "0", and reports each row's selection flag to
 * the fragment. Listeners registered on every bind capture that row's item. Tapping the row opens
 * ShoppingDetailsAty, the selection area asks the fragment to flip the flag, plus and minus
 * request a quantity inside the item's buy limits, and both delete controls confirm in a dialog
 * before asking for removal.
 */
package com.dranevia.adapter;

import android.app.AlertDialog;
import android.content.Context;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.fragment.CartFragment;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 购物车--日本
 */

public class ShoppingCartAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; a changed list shows only after the adapter is told to
     * redraw.
     */
    List<ShoppingCartEntity.DataBean.CnBean.ItemsBean> children;
    Context mContext;
    /**
     * Shared by the plus and minus handlers of all rows; each click reloads it from the item
     * before changing it, so no value carries over between clicks.
     */
    Integer count;

    public ShoppingCartAdapter(Context mContext, List<ShoppingCartEntity.DataBean.CnBean.ItemsBean> children) {
        this.mContext = mContext;
        this.children = children;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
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

    /**
     * Runs for every visible row on each redraw, so every call re-registers all listeners and
     * reports the selection flag to the fragment again.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated once and its holder stored in the tag. Recycled rows reuse that
        // holder, so every view state set below must be set on both branches of each condition, or
        // a previous item's state leaks in.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_cart_japan_itme_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // dataBean is captured by the listeners below, so each handler acts on the item that was
        // bound, not on whatever the row shows later.
        final ShoppingCartEntity.DataBean.CnBean.ItemsBean dataBean = children.get(position);

        ImageManager imageManager = new ImageManager(mContext);
        // A new ImageManager is made per bind; the product image is loaded into this row's image
        // view.
        imageManager.loadUrlImageto(dataBean.getProd_image(), holder.shoppingItmeImg);
        holder.shoppingTitle.setText(dataBean.getProd_name());
        // Weight and price are shown as plain strings with a unit, e.g. weight "500" shows "500g"
        // and price "12.5" shows "￥12.5".
        holder.shoppingKg.setText(dataBean.getProd_weight() + "g");
        holder.shoppongPirct.setText("￥" + dataBean.getProd_price());
        // spec2_val must be non-null. With spec1 "Red" and an empty spec2 the text is "规格:Red";
        // with spec2 "L" it becomes "规格:Red/L".
        if (dataBean.getSpec2_val().equals("")) {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val());
        } else {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val() + "/" + dataBean.getSpec2_val());
        }
        // An empty transport mode hides the label entirely. VISIBLE must be set again in the other
        // branch because a recycled row may have been hidden.
        if (dataBean.getTransport_mode().equals("")) {
            holder.shoppingQud.setVisibility(View.GONE);
        } else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText(dataBean.getTransport_mode());
        }
        // Stock is compared as the string "0", so "00" or "" count as in stock. Sold-out rows get
        // a grey background and no selection image.
        if (dataBean.getProd_stock().equals("0")) {
            holder.cartBg.setBackgroundColor(mContext.getResources().getColor(R.color.font_black_7));
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
            holder.selectedImage.setVisibility(View.GONE);
        } else {
            // Restores the background the layout had when the holder was built. newDrawable gives
            // this row its own Drawable instance, and a null state clears the background.
            // Clickability is not restored here, because the setOnClickListener calls below make
            // these views clickable again.
            holder.cartBg.setBackgroundDrawable(holder.defaultBg == null ? null : holder.defaultBg.newDrawable());
            holder.selectedImage.setVisibility(View.VISIBLE);
        }
        // The quantity is shown exactly as the item string; the plus and minus handlers parse this
        // same value.
        holder.priductNum.setText(dataBean.getProd_number());//商品数量
        // Only "1" counts as selected; any other value shows the unselected image and reports "2"
        // to the fragment, once per bound row.
        if (dataBean.getIs_selected().equals("1")) {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select);
            CartFragment.mCartFragment.setcheckcn("1");
        } else {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select_normalx);
            CartFragment.mCartFragment.setcheckcn("2");
        }
        // Each bind replaces the row's click listener, so a recycled row never opens the previous
        // item. Every handler here brackets its work between onClickEventEnter and
        // onClickEventExit, and new code must keep the exit call on every path.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                //跳转到商品详情页
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", dataBean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });//跳转到商品详情页
        //切换选中状态
        holder.rlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Requests the opposite flag for this product: a selected item sends "2", anything
                // else sends "1". The icon changes only when the fragment's data comes back
                // through this adapter.
                if (dataBean.getIs_selected().equals("1")) {
                    CartFragment.mCartFragment.selectedParams(dataBean.getProd_id(), "product", "2");
                } else {
                    CartFragment.mCartFragment.selectedParams(dataBean.getProd_id(), "product", "1");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 修改商品数量
        holder.textJia.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // Quantity is re-read from the list at click time and parsed with Integer.valueOf,
                // so a non-numeric value throws NumberFormatException. It grows by one only below
                // the maximum: quantity 3 with max "5" sends 4, and quantity 5 shows the limit
                // toast.
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count < ToolString.stringToInt((dataBean.getMax_buy_num()))) {
                    count++;
                    CartFragment.mCartFragment.numupdataParams(dataBean.getProd_id(), count);
                } else {
                    ToolsToast.showShort("该商品有加购数上限");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Mirror of plus: only above the minimum does it send one less. For example, quantity 2
        // with min "1" sends 1, while quantity 1 shows the minimum-quantity toast.
        holder.textJian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count > ToolString.stringToInt((dataBean.getMin_buy_num()))) {
                    count--;
                    CartFragment.mCartFragment.numupdataParams(dataBean.getProd_id(), count);
                } else {
                    ToolsToast.showShort("该商品有起卖数量限制");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Asks for confirmation before removal; nothing is sent to the fragment unless the right
        // button is pressed.
        holder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                // The object built on the line above is always an AlertDialog, so display goes
                // through VdsAgent.showDialog.
                if (!(dlg instanceof AlertDialog)) {
                    dlg.show();
                } else {
                    VdsAgent.showDialog(dlg);
                }
                // The window content is swapped to dialog_binding only after the dialog is shown,
                // and the three text views are looked up in that layout, so these ids must exist
                // there.
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_binding);
                TextView teltes = (TextView) window.findViewById(R.id.teltes);
                TextView left = (TextView) window.findViewById(R.id.left);
                TextView right = (TextView) window.findViewById(R.id.right);
                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                // The right button confirms and asks the fragment to remove this product by id;
                // left only dismisses. Both close the dialog themselves.
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        CartFragment.mCartFragment.removeParams(dataBean.getProd_id());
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
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Same confirm-then-remove flow as the delete icon, using the same dialog layout and
        // texts.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                if (!(dlg instanceof AlertDialog)) {
                    dlg.show();
                } else {
                    VdsAgent.showDialog(dlg);
                }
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
                    @Instrumented
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        VdsAgent.onClick(this, v);
                        CartFragment.mCartFragment.removeParams(dataBean.getProd_id());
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
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Redraws the list as soon as the dialog is opened, before the user picks either
                // button.
                notifyDataSetChanged();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // setOnClickListener makes views clickable again; keep sold-out items disabled
        if (dataBean.getProd_stock().equals("0")) {
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
        }
        return convertView;
    }

    /**
     * Holds one row's views so getView can reach them without repeated lookups. Its fields are
     * filled by the generated ViewBinder during ButterKnife.bind.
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
        /**
         * The cart background as first inflated, kept so in-stock rows can undo the grey applied
         * to sold-out items on a recycled view.
         */
        Drawable.ConstantState defaultBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Read right after binding, before getView changes cartBg, so it records the layout's
            // own background; a null background leaves defaultBg null.
            Drawable bg = cartBg.getBackground();
            defaultBg = bg == null ? null : bg.getConstantState();
        }
    }
}
