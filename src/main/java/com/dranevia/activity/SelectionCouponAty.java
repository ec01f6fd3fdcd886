/*
 * Shows the coupons handed over by the order-confirmation screen. The user can back out with no
 * result, or choose "no coupon", which returns an empty cartCouponsid with result code 2. onCreate
 * reads the cartCoupons extra. When it is missing or empty, it swaps the list block for the empty
 * message. Otherwise it counts the usable coupons and gives the list to SelectCouponAdapter.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.adapter.SelectCouponAdapter;
import com.dranevia.base.BaseActivity;
import com.dranevia.entity.OrderConfirmEntity;
import com.dranevia.view.custormView.CustormListView;

import java.util.ArrayList;

/**
 * 选择优惠券
 * extras: cartCoupons 确认订单的优惠券列表(ArrayList&lt;CartCouponsBean&gt;)
 * 选中后 resultCode 2 返回 cartCouponsid；不使用优惠券返回 cartCouponsid ""
 */
public class SelectionCouponAty extends BaseActivity {
    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    /**
     * Block that holds the count and the list; onCreate hides it, and shows wuconpon instead, when
     * there are no coupons.
     */
    @Bind(R.id.rl_)
    RelativeLayout rl;
    @Bind(R.id.deicount_lisview)
    CustormListView deicountLisview;
    @Bind(R.id.wuconpon)
    TextView wuconpon;
    @Bind(R.id.bootnom_rel)
    RelativeLayout bootnomRel;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.preferential_text)
    TextView preferentialText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_selection_coupon);
        ButterKnife.bind(this);
        baseTitle.setText("选择优惠券");
        // Unchecked cast of the Serializable extra; a missing extra gives null, which the next
        // check treats like an empty list.
        ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean> coupons =
                (ArrayList<OrderConfirmEntity.DataBean.CartCouponsBean>) getIntent().getSerializableExtra("cartCoupons");
        if (coupons == null || coupons.size() == 0) {
            rl.setVisibility(View.GONE);
            wuconpon.setVisibility(View.VISIBLE);
        } else {
            // Counts coupons whose is_use is "1"; each bean needs a non-null is_use. For example,
            // three coupons flagged "1", "0", "1" give "可用优惠券2张".
            int count = 0;
            for (OrderConfirmEntity.DataBean.CartCouponsBean bean : coupons) {
                if (bean.getIs_use().equals("1")) {
                    count++;
                }
            }
            preferentialText.setText("可用优惠券" + count + "张");
            deicountLisview.setAdapter(new SelectCouponAdapter(this, coupons));
        }
    }

    /**
     * The back button and the bottom area only finish, so no result is set and the caller gets
     * RESULT_CANCELED.
     */
    @OnClick({R.id.base_back, R.id.bootnom_rel, R.id.all_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
            case R.id.bootnom_rel:
                finish();
                break;
            case R.id.all_text:
                //不使用优惠券
                Intent intent = getIntent();
                // Puts the empty id on the launching intent, so that intent's own extras,
                // including cartCoupons, go back with the result.
                intent.putExtra("cartCouponsid", "");
                setResult(2, intent);
                finish();
                break;
        }
    }
}
