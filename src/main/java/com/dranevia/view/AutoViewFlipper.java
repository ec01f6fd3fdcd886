/*
 * Feeds a list of banner beans into the shared carousel: each bean gives its image path and title
 * at the same index, so page i shows image i with title i.
 */
package com.dranevia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dranevia.entity.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel of the home channel rows.
 */
public class AutoViewFlipper extends BaseAutoViewFlipper {

    public AutoViewFlipper(Context context) {
        super(context);
    }

    public AutoViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * List order becomes page order. An empty list yields no pages, and the base class then starts
     * no auto-advance.
     */
    public void setShowData(List<Banner.DataBean> list) {
        List<String> images = new ArrayList<String>();
        List<String> titles = new ArrayList<String>();
        for (Banner.DataBean bean : list) {
            images.add(bean.getImage_path());
            titles.add(bean.getTitle());
        }
        setImages(images, titles);
    }
}
