/*
 * Feeds a list view with found-section entries. Each row shows an image, a view count, and a title
 * passed through ToolString.filterStr with 16. Tapping a row opens ShoppersAty with the entry's
 * s_id and s_type when the network is available; otherwise it shows the network toast. Rows are
 * recycled through a ViewHolder whose views ButterKnife binds in its constructor, and each click
 * is wrapped by the two tracing agents' enter and exit calls.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.ShoppersAty;
import com.dranevia.entity.Home67Entity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolNetwork;
import com.dranevia.tools.ToolString;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class HomeFoundListviewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Home67Entity.DataBean> ivList;
    public static final int DF_SUCCESS = 1022;
    public static final int DF_ERROR = 1023;
    /**
     * An instance field that getView reassigns for every row before using it, so it always refers
     * to the holder of the row being bound.
     */
    ViewHolder holder = null;

    public HomeFoundListviewAdapter(Context context, List<Home67Entity.DataBean> list) {
        mContext = context;
        ivList = list;

    }

    @Override
    public int getCount() {
        // Requires a non-null list from the constructor, since size is called without a check.
        return ivList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entry, so callers that need the data must read it
        // from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_home_found_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Home67Entity.DataBean ProdsBean = ivList.get(position);
        ImageManager imageManager = new ImageManager(mContext);
        imageManager.loadUrlImageto(ProdsBean.getImage_path(), holder.discussImg);

        // Appending an empty string turns the count into text, so setText receives a CharSequence
        // rather than an int that would be read as a string resource id.
        holder.discussZan.setText(ProdsBean.getView_num() + "");
        ToolString.filterStr(ProdsBean.getTitle(), holder.discussName, 16);
        // The listener is set on the whole row and replaced on each bind, so it always captures
        // the entry for this position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);

                if (ToolNetwork.isAvailable(mContext)) {
                    Intent intent = new Intent(mContext, ShoppersAty.class);
                    // ShoppersAty receives both the shop id and its type as extras.
                    intent.putExtra("id", ProdsBean.getS_id());
                    intent.putExtra("type", ProdsBean.getS_type());
                    mContext.startActivity(intent);
                } else {
                    ToolsToast.showLong(mContext.getResources().getString(R.string.network_str));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }


    static class ViewHolder {

        @Bind(R.id.discuss_img)
        ImageView discussImg;
        @Bind(R.id.rl_discuss)
        RelativeLayout rlDiscuss;
        @Bind(R.id.discuss_xin)
        ImageView discussXin;
        @Bind(R.id.discuss_zan)
        TextView discussZan;
        @Bind(R.id.discuss_name)
        TextView discussName;

        /**
         * Binding runs once per inflated row, through the companion ViewBinder class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
