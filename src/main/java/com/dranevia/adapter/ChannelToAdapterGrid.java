/*
 * Behaves exactly like ChannelAdapterGrid; the constructor only forwards the context and the list.
 */
package com.dranevia.adapter;

import android.content.Context;

import java.util.List;

/**
 * 第二个频道图片格子，与 ChannelAdapterGrid 相同
 */
public class ChannelToAdapterGrid extends ChannelAdapterGrid {

    public ChannelToAdapterGrid(Context context, List<String> list) {
        super(context, list);
    }
}
