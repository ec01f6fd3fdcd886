/*
 * Lists followed rank entries, each row with an image and a name, and opens MarkSalesListAty with
 * the entry's related_id when tapped. A single ImageManager, made in the constructor, serves every
 * row. Rows are recycled without a holder, so both views are looked up again on each bind.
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

import com.dranevia.R;
import com.dranevia.activity.MarkSalesListAty;
import com.dranevia.entity.MyXiaBaseEntity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 关注的榜单，点击打开榜单详情
 */
public class MonthlyFocusAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyXiaBaseEntity.DataBean.ResultBean> rootstr;
    /**
     * Built once in the constructor and reused by every getView call.
     */
    private ImageManager imageManager;

    public MonthlyFocusAdapter(Context context, List<MyXiaBaseEntity.DataBean.ResultBean> rootstr) {
        this.mContext = context;
        this.rootstr = rootstr;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view.
        return rootstr == null ? 0 : rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        return rootstr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching keeps the row's layout params from the
            // XML, and the list adds the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_focus_itme, parent, false);
        }
        final MyXiaBaseEntity.DataBean.ResultBean bean = rootstr.get(position);
        imageManager.loadUrlImage(bean.getPic_url(), (ImageView) convertView.findViewById(R.id.focus_itme_img));
        ((TextView) convertView.findViewById(R.id.focus_itme_title)).setText(bean.getC_name());
        // The listener is replaced on each bind, so a recycled row opens the entry it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MarkSalesListAty.class);
                // The entry's related_id, not a rank_id, is what goes under the "id" extra.
                intent.putExtra("id", bean.getRelated_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
