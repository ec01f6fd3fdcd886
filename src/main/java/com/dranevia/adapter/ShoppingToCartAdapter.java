/*
 * Builds one cart row for each item in a ShoppingCartEntity list, showing name, weight, price,
 * spec, delivery mode, stock state, quantity and selection mark. getView reuses recycled rows
 * through a tagged ViewHolder and then fills every view on each call, so nothing left from an
 * earlier item stays visible. User actions are sent to the owning ShoppingCartAty rather than
 * applied to the list: selection toggles go to selectedParams, quantity steps to numupdataParams,
 * deletes to removeParams and row taps to a ShoppingDetailsAty launch. Every bind also reports the
 * row's selection flag through setcheckcn.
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

import com.dranevia.R;
import com.dranevia.activity.ShoppingCartAty;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;

import java.util.List;

public class ShoppingToCartAdapter extends BaseAdapter {

    /**
     * Read both when a row is bound and, through children.get(position), when a quantity button is
     * pressed.
     */
    List<ShoppingCartEntity.DataBean.CnBean.ItemsBean> children;
    ShoppingCartAty mContext;
    ImageManager imageManager;
    private LayoutInflater layoutInflr;
    /**
     * Shared by every row's plus and minus handlers; each click overwrites it with the tapped
     * row's quantity before comparing it.
     */
    Integer count;
    ImageView cnAll;
    private int min_buy_num, max_buy_num;

    public ShoppingToCartAdapter(ShoppingCartAty context,
                                 ImageView cnAll,
                                 List<ShoppingCartEntity.DataBean.CnBean.ItemsBean> list) {
        this.mContext = context;
        this.children = list;
        imageManager = new ImageManager(mContext);
        this.layoutInflr = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return children == null ? 0 : children.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflr.inflate(R.layout.adp_shopping_cart_japan_itme_itme, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Captured as final so the click handlers below act on the item this row was bound to.
        final ShoppingCartEntity.DataBean.CnBean.ItemsBean dataBean = children.get(position);
        imageManager.loadUrlImage(dataBean.getProd_image(), viewHolder.shoppingItmeImg);

        //商品名称
        viewHolder.shoppingTitle.setText(dataBean.getProd_name());
        //克
        viewHolder.shoppingKg.setText(dataBean.getProd_weight() + "g");

        viewHolder.shoppongPirct.setText("￥" + dataBean.getProd_price());

        //价格
        viewHolder.shoppongPirct.setText("￥" + dataBean.getProd_price());

        //规格
        if (dataBean.getSpec2_val().equals("")) {
            viewHolder.shoppingGg.setText("规格:" + dataBean.getSpec1_val());
        } else {
            viewHolder.shoppingGg.setText("规格:" + dataBean.getSpec1_val() + "/" + dataBean.getSpec2_val());
        }

        //配送方式
        if (dataBean.getTransport_mode().equals("")) {
            viewHolder.shoppingQud.setVisibility(View.GONE);
        } else {
            viewHolder.shoppingQud.setVisibility(View.VISIBLE);
            viewHolder.shoppingQud.setText(dataBean.getTransport_mode());
        }

        //库存所有0是无选中框 并且变色
        if (dataBean.getProd_stock().equals("0")) {
            // Stock "0" greys the row and hides the selection mark. The else branch restores the
            // layout's own background saved in the holder, which a recycled row needs if it last
            // showed an out-of-stock item.
            viewHolder.cartBg.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            viewHolder.selectedImage.setVisibility(View.GONE);
        } else {
            viewHolder.cartBg.setBackgroundDrawable(viewHolder.cartBgDefault);
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
        }

        //值
        viewHolder.priductNum.setText(dataBean.getProd_number());
        //是否选中1选中  2否
        if (dataBean.getIs_selected().equals("1")) {
            viewHolder.selectedImage.setBackgroundResource(R.mipmap.cart_select);
            // Runs on every bind of this row, including rebinds while scrolling, so the activity
            // hears the flag each time the row is drawn.
            mContext.setcheckcn("1");
        } else {
            viewHolder.selectedImage.setBackgroundResource(R.mipmap.cart_select_normalx);
            mContext.setcheckcn("2");
        }
        //单个商品列表的点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent productList = new Intent(mContext, ShoppingDetailsAty.class);
                productList.putExtra("id", dataBean.getProd_id());
                mContext.startActivity(productList);
            }
        });

        //多选框事件
        viewHolder.rlSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataBean.getIs_selected().equals("1")) {
                    mContext.selectedParams(dataBean.getProd_id(), "product", "2");
                } else {
                    //选中
                    mContext.selectedParams(dataBean.getProd_id(), "product", "1");

                }
            }
        });

        //加
        viewHolder.textJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count < ToolString.stringToInt(dataBean.getMax_buy_num())) {
                    mContext.numupdataParams(dataBean.getProd_id(), ++count);
                } else {
                    ToolsToast.showShort("该商品有加购数上限");
                }
            }
        });
        //减
        viewHolder.textJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = Integer.valueOf(children.get(position).getProd_number());
                if (count > ToolString.stringToInt(dataBean.getMin_buy_num())) {
                    mContext.numupdataParams(dataBean.getProd_id(), --count);
                } else {
                    ToolsToast.showShort("该商品有起卖数量限制");
                }
            }
        });

        // This has to come after the listeners are set, because setOnClickListener makes a view
        // clickable again. For the same reason, an in-stock row recycled from an out-of-stock one
        // becomes clickable again without an explicit reset.
        if (dataBean.getProd_stock().equals("0")) {
            viewHolder.textJia.setClickable(false);
            viewHolder.textJian.setClickable(false);
            viewHolder.rlSelected.setClickable(false);
        }

        //删除
        viewHolder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog)
                        .create();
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
                    public void onClick(View view) {
                        // Only the product id is passed; the list is not changed here.
                        mContext.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlg.dismiss();
                    }
                });
            }
        });
        // Runs the same confirm-and-remove flow as shoppingDelete, and also calls
        // notifyDataSetChanged as soon as the dialog opens, before the user picks either button.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog)
                        .create();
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
                    public void onClick(View view) {
                        mContext.removeParams(dataBean.getProd_id());
                        dlg.dismiss();
                    }
                });
                left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlg.dismiss();
                    }
                });
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Holds the looked-up views of one row so recycled rows skip new lookups; it is stored in the
     * row's tag by getView.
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
         * The row background as inflated from the layout, used to undo the grey out-of-stock
         * colour when the row is bound to an item in stock.
         */
        Drawable cartBgDefault;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow the bind call, since cartBg is null until binding fills it.
            cartBgDefault = cartBg.getBackground();
        }

    }
}
