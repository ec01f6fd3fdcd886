/*
 * Shows the user's saved shipping addresses in AddressListAty, one row per entry. Each row can be
 * made the default, opened in an edit screen, or deleted after a confirmation dialog. Deleting and
 * setting the default are handed back to the activity through delParams and defaultParams with the
 * entry's id. When flag is anything other than "1", tapping a row returns that address to the
 * caller as the activity's result and finishes it.
 */
package com.dranevia.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.activity.my.personal.AddAddressAty;
import com.dranevia.activity.my.personal.AddressListAty;
import com.dranevia.entity.AddressEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    List<AddressEntity.DataBean.ResultBean> mBean;
    AddressListAty mContext;
    /**
     * Must be non-null. A value of "1" leaves row bodies untappable; any other value makes a tap
     * pick the address.
     */
    String flag;
    ImageManager imageManager;

    public AddressListAdapter(AddressListAty addressListAty,String flag, List<AddressEntity.DataBean.ResultBean> beans) {
        mContext = addressListAty;
        mBean = beans;
        this.flag=flag;
        imageManager = new ImageManager(addressListAty);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mBean == null ? 0 : mBean.size();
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
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false lets the row's root layout params
            // resolve against the list, while leaving the adding of the row to the list itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_address_list_itme, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final AddressEntity.DataBean.ResultBean bean = mBean.get(position);

        // Only the string "0" shows the unselected marker; any other value, such as "1", shows the
        // selected one. A null value would throw.
        if (bean.getDefaultX().equals("0")) {
            imageManager.loadResImage(R.mipmap.weixuanx, holder.addImg);
        } else {
            imageManager.loadResImage(R.mipmap.xuanzhong_order, holder.addImg);
        }

        holder.addressname.setText(bean.getConsignee());
        holder.addressphone.setText(bean.getMobile());
        holder.addressaddre.setText(bean.getAddress());
        holder.addessesDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dlg = new AlertDialog.Builder(mContext,R.style.ShareDialog).create();
                // The custom layout is set after show(), because showing the dialog installs its
                // own layout in the window, which would replace one set earlier.
                dlg.show();
                Window window=dlg.getWindow();
                window.setContentView(R.layout.dialog_binding);
                TextView teltes= (TextView) window.findViewById(R.id.teltes);
                TextView left= (TextView) window.findViewById(R.id.left);
                TextView right= (TextView) window.findViewById(R.id.right);

                teltes.setText("您确定要删除吗！");
                left.setText("取消");
                right.setText("确定");
                right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity performs the deletion for this id, and the dialog closes
                        // right after the call.
                        mContext.delParams(bean.getId());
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
        holder.addImgRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the marker area asks the activity to make this id the
                // default. The row's marker only changes once the list is rebound with new data.
                mContext.defaultParams(bean.getId());
            }
        });
        holder.addessesUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressAty.class);
                // Opens AddAddressAty with an "updata" marker and the address id, so that screen
                // receives which entry was picked.
                intent.putExtra("updata", "updata");
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });


        if (!flag.equals("1")) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择收货地址时，把所选地址回传给调用方

                        Intent intentt = mContext.getIntent();
                        intentt.putExtra("addressId", bean.getId());
                        intentt.putExtra("addressName", bean.getConsignee());
                        intentt.putExtra("addressMobile", bean.getMobile());
                        intentt.putExtra("addressAdress", bean.getAddress());
                        intentt.putExtra("addressIdcard", bean.getId_card());
                        // Result code 1, sent with the activity's own launching intent, carries
                        // the five address fields; finish() then returns to the caller.
                        mContext.setResult(1, intentt);
                        mContext.finish();

                }
            });

        } else if (flag.equals("1")) {
            // With flag "1", any listener on the row body is removed, so taps on it do nothing
            // while the edit, delete and default controls still work.
            convertView.setOnClickListener(null);
        }


        return convertView;

    }

    static class ViewHolder {
        @Bind(R.id.addressname)
        TextView addressname;
        @Bind(R.id.acquiesce)
        ImageView acquiesce;
        @Bind(R.id.addressphone)
        TextView addressphone;
        @Bind(R.id.top)
        RelativeLayout top;
        @Bind(R.id.addressaddre)
        TextView addressaddre;
        @Bind(R.id.rel)
        RelativeLayout rel;
        @Bind(R.id.add_img)
        ImageView addImg;
        @Bind(R.id.add_img_rel)
        RelativeLayout addImgRel;
        @Bind(R.id.addesses_updata)
        TextView addessesUpdata;
        @Bind(R.id.addesses_delete)
        TextView addessesDelete;
        @Bind(R.id.nahs)
        RelativeLayout nahs;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
