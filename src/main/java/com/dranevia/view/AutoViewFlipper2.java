/*
 * Feeds hot-list beans into the shared carousel as images only. Titles are passed as null, so the
 * title line shows empty text even after setShowTitle(true).
 */
package com.dranevia.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dranevia.entity.PartyHotListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of the community tab's hot pictures.
 */
public class AutoViewFlipper2 extends BaseAutoViewFlipper {

    public AutoViewFlipper2(Context context) {
        super(context);
    }

    public AutoViewFlipper2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Page order follows list order, so the index a tap reports maps straight back to
     * list.get(index).
     */
    public void setShowData(List<PartyHotListEntity.DataBean.SyBean> list) {
        List<String> images = new ArrayList<String>();
        for (PartyHotListEntity.DataBean.SyBean bean : list) {
            images.add(bean.getImage_path());
        }
        setImages(images, null);
    }
}
