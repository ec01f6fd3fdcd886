/*
 * Lists the cart's failed goods as rows of a ListView-style adapter, each row filled from a
 * FailureGoodsBean in the list passed to the constructor. getView reuses a row and its ViewHolder
 * when one is handed back. It hides the quantity controls, shows the text_qh label and fills the
 * image, price, spec, transport mode, name and weight. Tapping the delete icon opens a confirm
 * dialog whose confirm button asks the shared CartFragment instance to remove the product by id.
 * Tapping the row opens ShoppingDetailsAty with the product id.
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

import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.entity.ShoppingCartEntity;
import com.dranevia.fragment.CartFragment;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class ShoppingCartFailureAdapter  extends BaseAdapter {
    Context mContext;
    Integer number = 1;
    /**
     * The adapter holds this list itself and reads it on every getCount and getView call, so
     * changes to it appear only after the list view redraws.
     */
    List<ShoppingCartEntity.DataBean.FailureGoodsBean> children;
    public ShoppingCartFailureAdapter(Context context,  List<ShoppingCartEntity.DataBean.FailureGoodsBean> list) {
        mContext = context;
        children=list;
    }
    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return children == null ? 0 : children.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns the position number itself, not the bean at that position, so callers of getItem
        // get an index.
        return position;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no row is being reused, so one is inflated and its holder is
        // stored as the tag. Otherwise the holder is taken back from the tag and no views are
        // looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_shopping_cart_japan_itme_itme, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listeners made below can capture the bean for this position.
        final ShoppingCartEntity.DataBean.FailureGoodsBean dataBean = children.get(position);

        // Failed goods cannot change quantity, so the add and subtract controls are hidden and the
        // text_qh label is shown in their place. Both are set on every call because a reused row
        // keeps its previous visibility.
        viewHolder.linearLayoutAdd.setVisibility(View.GONE);
        viewHolder.text_qh.setVisibility(View.VISIBLE);

        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(dataBean.getImage_path(), viewHolder.shoppingItmeImg);
        viewHolder.shoppongPirct.setText("￥"+dataBean.getProd_price());
        // An empty second spec shows only the first, while two values are joined by a slash: spec1
        // "A" with spec2 "" gives "规格:A", and with spec2 "B" it gives "规格:A/B".
        if (dataBean.getSpec2_val().equals("")){
            viewHolder.shoppingGg.setText("规格:"+dataBean.getSpec1_val());
        }else {
            viewHolder.shoppingGg.setText("规格:"+dataBean.getSpec1_val()+"/"+dataBean.getSpec2_val());
        }

        // The transport label is hidden when the mode is empty and otherwise shown in parentheses.
        // Visibility is set in both branches so that a reused row does not keep the last row's
        // state.
        if (dataBean.getTransport_mode().equals("")){
            viewHolder.shoppingQud.setVisibility(View.GONE);
        }else {
            viewHolder.shoppingQud.setVisibility(View.VISIBLE);
            viewHolder.shoppingQud.setText("(" + dataBean.getTransport_mode() + ")");
        }
        viewHolder.shoppingTitle.setText(dataBean.getProd_name());
        // Adds a gram suffix to the weight, so a weight of 500 shows as "500g".
        viewHolder.shoppingKg.setText(dataBean.getProd_weight()+"g");
        viewHolder.shoppingDelete.setOnClickListener(new View.OnClickListener() {
            Integer number;

            @Override
            public void onClick(View v) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext,R.style.ShareDialog).create();
                // The dialog is shown before its window's content is replaced with the custom
                // layout. The title, cancel and confirm views are only looked up after that
                // replacement, because they belong to that layout.
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(R.layout.dialog_binding);
                TextView teltes = (TextView)window.findViewById(R.id.teltes);
                TextView left = (TextView)window.findViewById(R.id.left);
                TextView right = (TextView)window.findViewById(R.id.right);
                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal is handed to the shared CartFragment instance by product id, and
                        // the dialog is closed only after that call returns.
                        CartFragment.mCartFragment.removeParams(dataBean.getProd_id());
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
        // Sets a new listener on every bind, so a reused row opens the product for its current
        // position, passed as the "id" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id",dataBean.getProd_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views so that reused rows skip the id lookups, and is stored as the row's
     * tag.
     */
    static class ViewHolder {
        @Bind(R.id.tvDelete)
        TextView tvDelete;
        @Bind(R.id.selected_image)
        ImageView selectedImage;//点击按钮选中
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
        @Bind(R.id.text_qh)
        TextView text_qh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
