/*
 * Adds nothing to HomeBaseGridviewAdapter; it only forwards the context and the banner list to
 * that constructor.
 */
package com.dranevia.adapter;

import android.content.Context;

import com.dranevia.entity.Banner;

import java.util.List;

/**
 * 九宫格：和 HomeBaseGridviewAdapter 一样的图片格子与 r_type 跳转
 */
public class HomeGriv2Adapter extends HomeBaseGridviewAdapter {

    public HomeGriv2Adapter(Context context, List<Banner.DataBean> ivList) {
        super(context, ivList);
    }
}
