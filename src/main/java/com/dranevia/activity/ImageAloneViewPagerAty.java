/*
 * Shows one full-screen image loaded from the URL passed in the extra "imgIndex"; tapping the
 * image closes the screen.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.imageutils.ImageManager;

/**
 * 查看单张大图
 * extras: imgIndex 图片地址
 */
public class ImageAloneViewPagerAty extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_image_alone);
        ImageView imageAlone = (ImageView) findViewById(R.id.image_alone);
        // Here "imgIndex" holds the image URL, while ImageListViewPagerAty uses the same key for
        // the image count.
        new ImageManager(this).loadUrlImageto(getIntent().getStringExtra("imgIndex"), imageAlone);
        imageAlone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
