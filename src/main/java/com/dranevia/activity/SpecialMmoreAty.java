/*
 * Shows the topic list for one tag. It reads the "text" extra, uses it as the page title, passes
 * it to a SpecialMmoreFragment as that fragment's "text" argument, and puts the fragment into
 * special_frame. The back button only finishes the screen.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.fragment.SpecialMmoreFragment;

/**
 * 更多专题：标签 text 的专题列表（SpecialMmoreFragment）
 */
public class SpecialMmoreAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.view)
    View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_special_more);
        ButterKnife.bind(this);
        // If the extra is absent, text is null, so the title shows nothing and the fragment
        // receives a null argument.
        String text = getIntent().getStringExtra("text");
        baseTitle.setText(text);
        SpecialMmoreFragment fragment = new SpecialMmoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        fragment.setArguments(bundle);
        // 不在 ViewPager 里，自己标为可见，LazyLoad 才会加载
        fragment.setUserVisibleHint(true);
        // replace drops any fragment already in special_frame, so running onCreate again on
        // recreation leaves one list, not two stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.special_frame, fragment).commit();
    }

    @OnClick(R.id.base_back)
    public void onClick() {
        finish();
    }
}
