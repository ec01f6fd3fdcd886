/*
 * Lists message results and routes each tap to a screen chosen by the message type. Row views are
 * reused through a ViewHolder kept in the tag. Each bind sets the title, content and time, then
 * picks an icon from the type code. It then attaches a click listener that maps the same code to
 * one of five message activities. Rows use the same adp_message_itme layout as MessageAdapter, but
 * only four of its views are bound.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.activity.MessageCollectionAty;
import com.dranevia.activity.MessageOfficialAty;
import com.dranevia.activity.MessageOrderAty;
import com.dranevia.activity.MessagePartyAty;
import com.dranevia.activity.MessageSingleAty;
import com.dranevia.entity.MessageEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 消息列表的适配器
 */
public class MessageListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list read by getCount and getView; must be non-null.
     */
    List<MessageEntity.DataBean.ResultBean> rootstr;

    public MessageListAdapter(Context c, List<MessageEntity.DataBean.ResultBean> text) {
        mContext = c;
        rootstr = text;
    }

    @Override
    public int getCount() {
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Inflates and builds a holder only for a fresh row; a reused row gives back the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_message_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageEntity.DataBean.ResultBean bean = rootstr.get(position);
        ImageManager img = new ImageManager(mContext);

        // Text fields are set before the type check, so every row gets title, content and time
        // even when its type matches no branch.
        holder.messageTextTitle.setText(bean.getTitle());
        String str = bean.getContent();
        holder.messageTextContent.setText(str);
        holder.messageTextTime.setText(bean.getAdd_time());

        // Type codes map to icons: 201 official, 202 order, 203 collection, 204 party, 205
        // schedule; a null type throws on equals.
        if (bean.getType().equals("201")) {  //  201 官方消息

            img.loadResImage(R.mipmap.up_guan_smallx, holder.imgMessage);

        } else if (bean.getType().equals("202")) {     //  202 订单消息

            img.loadResImage(R.mipmap.message_orderx, holder.imgMessage);

        } else if (bean.getType().equals("203")) {  //  203 收藏消息

            img.loadResImage(R.mipmap.message_shopx, holder.imgMessage);

        } else if (bean.getType().equals("204")) {  //    204 组局消息

            img.loadResImage(R.mipmap.message_partyx, holder.imgMessage);

        } else if (bean.getType().equals("205")) {  //    205 排期消息

            img.loadResImage(R.mipmap.message_rankx, holder.imgMessage);

        }
        // 跳到指定页面
        final Intent intent = new Intent();
        // The listener is set again on every bind, so a reused row opens the screen for the bean
        // it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // The same codes choose the screen: 201 MessageOfficialAty, 202 MessageOrderAty,
                // 203 MessageCollectionAty, 204 MessagePartyAty, 205 MessageSingleAty; any other
                // type starts nothing.
                if (bean.getType().equals("201")) {  //  201 官方消息

                    intent.setClass(mContext, MessageOfficialAty.class);
                    mContext.startActivity(intent);

                } else if (bean.getType().equals("202")) {     //  202 订单消息

                    intent.setClass(mContext, MessageOrderAty.class);
                    mContext.startActivity(intent);

                } else if (bean.getType().equals("203")) {  //  203 收藏消息

                    intent.setClass(mContext, MessageCollectionAty.class);
                    mContext.startActivity(intent);

                } else if (bean.getType().equals("204")) {  //    204 组局消息

                    intent.setClass(mContext, MessagePartyAty.class);
                    mContext.startActivity(intent);

                } else if (bean.getType().equals("205")) {  //    205 排期消息

                    intent.setClass(mContext, MessageSingleAty.class);
                    mContext.startActivity(intent);

                }
                // Runs on every click, including when no branch matched, closing the trace opened
                // by onClickEventEnter.
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Filled by the generated MessageListAdapter$ViewHolder$$ViewBinder when ButterKnife.bind runs
     * in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.img_message)
        RounImage imgMessage;
        @Bind(R.id.message_text_title)
        TextView messageTextTitle;
        @Bind(R.id.message_text_content)
        TextView messageTextContent;
        @Bind(R.id.message_text_time)
        TextView messageTextTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
