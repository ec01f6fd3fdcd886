/*
 * Pages through a list of images given as URLs in the extra "imglistjson", with a "current/total"
 * counter on top. Each page is an ImageView created on demand and removed when the pager destroys
 * it. Tapping any image closes the screen.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.imageutils.ImageManager;

import java.util.List;

/**
 * 查看多张大图
 * extras: imglistjson 图片地址列表，imgIndex 图片总数
 */
public class ImageListViewPagerAty extends BaseActivity {

    ViewPager imageViewpager;
    TextView imageIndex;
    /**
     * Read from the required "imglistjson" extra; getCount reads its size, so the extra must be
     * present.
     */
    private List<String> imgList;
    /**
     * The total shown in the counter comes from the "imgIndex" extra as text, not from the list
     * size.
     */
    private String imgCount = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_image_list_viewpager);
        imageViewpager = (ViewPager) findViewById(R.id.image_viewpager);
        imageIndex = (TextView) findViewById(R.id.image_index);
        imgList = getIntent().getStringArrayListExtra("imglistjson");
        imgCount = getIntent().getStringExtra("imgIndex");
        // Set here because onPageSelected does not fire for the first page shown.
        imageIndex.setText("1/" + imgCount);
        imageViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageListViewPagerAty.this);
                // Each page creates its own ImageManager to load that page's URL.
                new ImageManager(ImageListViewPagerAty.this).loadUrlImageto(imgList.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that the pager discards are removed from the container, so only nearby
                // pages keep views.
                container.removeView((View) object);
            }
        });
        imageViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is zero-based: position 2 with imgCount "5" shows "3/5".
                imageIndex.setText((position + 1) + "/" + imgCount);
            }
        });
    }
}
