/*
 * Inflates the discount list layout, binds its list and text views, and shows only the empty-state
 * text; it sends no request and never sets an adapter. The inflated view is kept in layout, so the
 * fragment hands back one view for its whole lifetime.
 */
package com.dranevia.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.base.BaseFragment;
import com.dranevia.view.custormView.CustormListView;

public class CouponFragment extends BaseFragment {
     private View layout;
    @Bind(R.id.deicount_lisview)
    CustormListView deicountLisview;
    @Bind(R.id.text_no)
    TextView textNo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A later call returns the cached view without binding again, so textNo keeps the
        // visibility set on the first pass.
        if (layout != null) {
            return layout;
        }
        layout = inflater.inflate(R.layout.frag_deicount, container, false);
        ButterKnife.bind(this, layout);

        textNo.setVisibility(View.VISIBLE);
        return layout;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
