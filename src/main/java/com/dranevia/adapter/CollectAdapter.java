/*
 * Shows a list of MyXiaBaseEntity results, each with an image, name, price, a group-size label and
 * a delete icon. Tapping the delete icon opens a confirmation dialog whose confirm button passes
 * the item's id and related_id to CollectAty.delParams. Tapping the row opens ShoppingDetailsAty
 * with related_id. Rows are recycled through a ViewHolder in the view tag, and every getView call
 * re-installs both click listeners for the bean now shown.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.ShoppingDetailsAty;
import com.dranevia.activity.my.CollectAty;
import com.dranevia.entity.MyXiaBaseEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class CollectAdapter extends BaseAdapter {

    private LayoutInflater layoutInflr;
    /**
     * Typed as CollectAty, not just Context, because the delete confirmation calls delParams on
     * it.
     */
    CollectAty mContext;
    List<MyXiaBaseEntity.DataBean.ResultBean> rootstr;

    private OnRemoveListener mRemoveListener;

    public interface OnRemoveListener {
        public void onRemoveItem(int i);
    }

    public void setRemoveListener(OnRemoveListener removeListener) {
        mRemoveListener = removeListener;
    }

    public CollectAdapter(CollectAty mContext, List<MyXiaBaseEntity.DataBean.ResultBean> rootstr) {
        this.mContext = mContext;
        this.rootstr = rootstr;
        // The inflater is fetched once from the activity and reused for every new row.
        layoutInflr = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // rootstr must be non-null, since there is no null check here.
        return rootstr.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflr
                    .inflate(R.layout.adp_collect_itme, null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 数据初始化
        final MyXiaBaseEntity.DataBean.ResultBean bean = rootstr.get(position);

        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(bean.getPic_url(), holder.collectItmeImg);
        // The group-size label is cleared when Gb_num is "0". For example, Gb_num "3" reads
        // (3人团）.
        if (!(bean.getGb_num().equals("0"))){
            holder.tuan_price_ren.setText("("+bean.getGb_num()+"人团）");
        } else {
            holder.tuan_price_ren.setText("");
        }
        holder.collectItmeTitle.setText( bean.getC_name());
        // Same rule as the price label elsewhere: tg_price unless it is "0", then price. For
        // example, tg_price "0" with price "25" shows ￥25.
        if (bean.getTg_price().equals("0")){
            holder.collectItmeTime.setText( "￥"+bean.getPrice());
        }else {
            holder.collectItmeTime.setText( "￥"+bean.getTg_price());
        }


        holder.collectItmeDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each delete tap. show() comes before setContentView
                // because AlertDialog installs its own layout when first shown, which would
                // replace a content view set earlier.
                AlertDialog dlg = new AlertDialog.Builder(mContext, R.style.ShareDialog).create();
                dlg.show();
                final Window window = dlg.getWindow();
                // 设置窗口的内容页面,dialog_binding.xml文件中定义view内容
                window.setContentView(R.layout.dialog_binding);
                // These three ids must exist in dialog_binding, or findViewById returns null and
                // the setText calls below fail.
                TextView teltes=(TextView)window.findViewById(R.id.teltes);
                TextView left=(TextView)window.findViewById(R.id.left);
                TextView right=(TextView)window.findViewById(R.id.right);

                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                // Confirm hands both ids to the activity and closes the dialog. This adapter does
                // not change rootstr here, so the visible list stays as it is until rootstr
                // changes and the adapter is notified.
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.delParams( bean.getId(), bean.getRelated_id());
                        dlg.dismiss();
                    }
                });
                //关闭alert对话框
                left.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        //关闭dialog
                        dlg.dismiss();
                    }
                });
            }
        });
        // The row opens details using related_id as the "id" extra. The bean's own id is used only
        // for deletion.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShoppingDetailsAty.class);
                intent.putExtra("id",bean.getRelated_id());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Holds the five row views; the fields are not private because the ViewBinder assigns them
     * directly.
     */
    static class ViewHolder {
        @Bind(R.id.collect_itme_img)
        ImageView collectItmeImg;
        @Bind(R.id.collect_itme_title)
        TextView collectItmeTitle;
        @Bind(R.id.collect_itme_time)
        TextView collectItmeTime;
        @Bind(R.id.collect_itme_delete_img)
        ImageView collectItmeDeleteImg;
        @Bind(R.id.tuan_price_ren)
        TextView tuan_price_ren;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
