/*
 * Shows message results in a list, reusing row views through a ViewHolder kept in each row's tag.
 * For each row, the message type code picks the icon and which content field receives the text.
 * Type 201 writes to messageTextContent1, while 202 to 205 write to messageTextContent. The title
 * is handed to ToolString.filterStr with a limit of 18, and the time is set as given.
 */
package com.dranevia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.entity.MessageEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolString;

import java.util.List;

/**
 * 消息适配器
 */

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing list read by getCount and getView; position indexes into it.
     */
    List<MessageEntity.DataBean.ResultBean> rootstr;

    public MessageAdapter(Context c, List<MessageEntity.DataBean.ResultBean> text) {
        mContext = c;
        rootstr = text;
    }

    @Override
    public int getCount() {
        return rootstr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the message bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder built only when no view is offered for reuse;
        // otherwise the holder stored in the tag is taken back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adp_message_itme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageEntity.DataBean.ResultBean bean = rootstr.get(position);
        // A new ImageManager is created on each bind.
        ImageManager img = new ImageManager(mContext);
        // The type is compared as a string, so a null type throws here; a type outside 201 to 205
        // sets neither icon nor content in this call.
        if (bean.getType().equals("201")) {  //  201 官方消息

            img.loadResImage(R.mipmap.up_guan_smallx, holder.imgMessage);
            holder.messageTextContent1.setText(bean.getContent());

        } else if (bean.getType().equals("202")) {  //   202 订单消息

            img.loadResImage(R.mipmap.message_orderx, holder.imgMessage);
            holder.messageTextContent.setText(bean.getContent());

        } else if (bean.getType().equals("203")) {     //  203 收藏消息

            img.loadResImage(R.mipmap.message_shopx, holder.imgMessage);
            holder.messageTextContent.setText(bean.getContent());

        } else if (bean.getType().equals("204")) {  //  204 组局消息

            img.loadResImage(R.mipmap.message_partyx, holder.imgMessage);
            holder.messageTextContent.setText(bean.getContent());

        } else if (bean.getType().equals("205")) {  //    205 排期消息

            img.loadResImage(R.mipmap.message_rankx, holder.imgMessage);
            holder.messageTextContent.setText(bean.getContent());

        }

        // The title goes through ToolString.filterStr with the view and the number 18, not through
        // setText directly.
        ToolString.filterStr(bean.getTitle(), holder.messageTextTitle, 18);
        holder.messageTextTime.setText(bean.getAdd_time());

        return convertView;
    }

    /**
     * Fields are filled by the generated MessageAdapter$ViewHolder$$ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.img_message)
        RounImage imgMessage;
        @Bind(R.id.message_text_title)
        TextView messageTextTitle;
        @Bind(R.id.message_text_content)
        TextView messageTextContent;
        @Bind(R.id.message_text_content1)
        TextView messageTextContent1;
        @Bind(R.id.message_text_time)
        TextView messageTextTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
