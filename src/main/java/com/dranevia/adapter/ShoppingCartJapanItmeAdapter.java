/*
 * Renders each product of a JpBean item group as a cart list row and turns taps on the row into
 * calls on the shared CartFragment, which it reaches through the static
 * CartFragment.mCartFragment. getView recycles rows through a ButterKnife-bound ViewHolder. It
 * fills in price, spec, transport mode, title, weight and quantity from an ItemsBean1, and greys
 * out and disables rows whose stock is "0". The plus and minus controls send a new quantity to
 * numupdataParams within the item's min and max, the two delete controls ask for confirmation in a
 * dialog before calling removeParams, and the selection area calls selectedParams. Tapping the row
 * opens ShoppingDetailsAty. The adapter only reads its list and hands every change to the
 * fragment.
 */
package com.dranevia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

public class ShoppingCartJapanItmeAdapter extends BaseAdapter {

    Context mContext;

    /**
     * The items shown, held as the list that was passed in; getCount treats null as an empty list.
     */
    List<ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1> children;

    /**
     * Shared by the plus and minus listeners of every row. Each click overwrites it with the
     * tapped row's quantity before changing it, so it carries no value from one click to the next.
     */
    Integer count;
    private int max_buy_num, min_buy_num;
    private int itemtype = 0x01;

    boolean checked = false;

    public ShoppingCartJapanItmeAdapter(Context context, List<ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1> children, boolean checked) {
        this.mContext = context;
        this.children = children;
        this.checked = checked;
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

    /**
     * The position doubles as the id, so ids do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row keeps its holder as its tag. cartBg's original drawable is saved in cartBg's
        // own tag before any out-of-stock greying, so it can be restored when the view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_cart_japan_itme_itme, parent, false);
            holder = new ViewHolder(convertView);
            holder.textJia.setTag(holder);
            holder.cartBg.setTag(holder.cartBg.getBackground());
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read by position on each bind; the listeners below capture this instance.
        final ShoppingCartEntity.DataBean.JpBean.ItemsBean.ItemsBean1 dataBean = children.get(position);

        ImageManager manager = new ImageManager(mContext);
        manager.loadUrlImageto(dataBean.getProd_image(), holder.shoppingItmeImg);

        holder.shoppongPirct.setText("￥" + dataBean.getProd_price());

        // Spec line. With spec2 empty only spec1 shows: spec1 "Red" gives "规格:Red", and with spec2
        // "L" it gives "规格:Red/L".
        if (dataBean.getSpec2_val().equals("")) {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val());
        } else {
            holder.shoppingGg.setText("规格:" + dataBean.getSpec1_val() + "/" + dataBean.getSpec2_val());
        }
        // An empty transport mode hides the label, and any other value shows it with that text, so
        // a recycled row never keeps a label left over from another item.
        if (dataBean.getTransport_mode().equals("")) {
            holder.shoppingQud.setVisibility(View.GONE);
        } else {
            holder.shoppingQud.setVisibility(View.VISIBLE);
            holder.shoppingQud.setText(dataBean.getTransport_mode());
        }
        holder.shoppingTitle.setText(dataBean.getProd_name());
        // The weight is shown in grams by appending "g", so 250 becomes "250g".
        holder.shoppingKg.setText(dataBean.getProd_weight() + "g");
        // Stock is compared as the string "0". Such rows get a light grey background, their plus,
        // minus and selection controls are made non-clickable, and the selection icon is hidden.
        if (dataBean.getProd_stock().equals("0")) {
            holder.cartBg.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.light_gray)));
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
            holder.selectedImage.setVisibility(View.GONE);

        } else {
            // In stock: restore the drawable saved when the row was created, because this view may
            // last have shown an out-of-stock item in grey.
            holder.cartBg.setBackgroundDrawable((Drawable) holder.cartBg.getTag());
            holder.selectedImage.setVisibility(View.VISIBLE);
        }
        holder.shoppongPirct.setText("￥" + dataBean.getProd_price());
        // The quantity text is the raw prod_number string, the same field the plus and minus
        // handlers parse.
        holder.priductNum.setText(dataBean.getProd_number());
        // Listeners are replaced on every bind, so a recycled view acts on the item now at this
        // position and not the one it last showed. Tapping the row opens the detail screen with
        // the product id under the extra "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id", dataBean.getProd_id());
                mContext.startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Runs on every bind, not only on taps. The selection icon follows is_selected, and "1" or
        // "2" is reported to the fragment through setcheckJP for every row drawn.
        if (dataBean.getIs_selected().equals("1")) {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select);
            CartFragment.mCartFragment.setcheckJP("1");
        } else {
            holder.selectedImage.setBackgroundResource(R.mipmap.cart_select_normalx);
            CartFragment.mCartFragment.setcheckJP("2");
        }
        holder.textJia.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                // Integer.valueOf parses the quantity, so prod_number must be a decimal integer
                // string; the limit is read through ToolString.stringToInt. With quantity "3" and
                // max "5", 4 is sent to numupdataParams; at "5" a toast is shown and nothing is
                // sent. The text on screen is not changed here.
                count = Integer.valueOf(children.get(position).getProd_number());

                if (count < ToolString.stringToInt(dataBean.getMax_buy_num())) {
                    count++;
                    CartFragment.mCartFragment.numupdataParams(dataBean.getProd_id(), count);
                } else {
                    ToolsToast.showShort("该商品有加购数上限");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        holder.textJian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                count = Integer.valueOf(children.get(position).getProd_number());

                // Mirrors the plus handler against the minimum. With quantity "2" and min "1", 1
                // is sent; at "1" a toast reports the minimum and nothing is sent.
                if (count > ToolString.stringToInt(dataBean.getMin_buy_num())) {
                    count--;
                    CartFragment.mCartFragment.numupdataParams(dataBean.getProd_id(), count);
                } else {
                    ToolsToast.showShort("该商品有起卖数量限制");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Only the dialog's confirm button calls removeParams with this product's id; both buttons
        // dismiss the dialog.
        holder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);

                // The dialog is shown before its content is set, so setContentView on its window
                // then replaces the AlertDialog's own layout with dialog_binding. That layout's
                // teltes, left and right views get the question, the cancel text and the confirm
                // text.
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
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
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        CartFragment.mCartFragment.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Toggles this product's selection. is_selected "1" sends "2" and any other value sends
        // "1", with "product" as the second argument. The icon changes only when the row is bound
        // again.
        holder.rlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);
                if (dataBean.getIs_selected().equals("1")) {
                    CartFragment.mCartFragment.selectedParams(dataBean.getProd_id(), "product", "2");
                } else {
                    CartFragment.mCartFragment.selectedParams(dataBean.getProd_id(), "product", "1");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The second delete control follows the same confirm-then-remove flow as shoppingDelete.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            @Instrumented
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                VdsAgent.onClick(this, view);

                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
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
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        CartFragment.mCartFragment.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        VdsAgent.onClick(this, view);
                        dlg.dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // Applied after the listeners, because setOnClickListener makes a view clickable again.
        if (dataBean.getProd_stock().equals("0")) {
            holder.textJia.setClickable(false);
            holder.textJian.setClickable(false);
            holder.rlSelected.setClickable(false);
        }

        return convertView;
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields by id
     * and throws if a required id is missing from the layout.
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
