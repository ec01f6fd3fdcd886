/*
 * Shows the screen that PayErrorActivity opens when Alipay reports status 9000, and offers three
 * ways on: the order list, the shopping cart or quick login from back, and the main screen from
 * continue. Views come from ButterKnife, and the activity finishes itself whenever it is paused.
 */
package com.dranevia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevia.R;
import com.dranevia.activity.my.AllSeeStateAty;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.QuickLoginPpw;
import com.dranevia.tools.ToolSP;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends BaseActivity {
	@Bind(R.id.base_back)
	RelativeLayout baseBack;
	@Bind(R.id.base_share)
	TextView baseShare;
	@Bind(R.id.base_title)
	TextView baseTitle;
	@Bind(R.id.img)
	ImageView img;
	@Bind(R.id.text)
	TextView text;
	@Bind(R.id.rl)
	RelativeLayout rl;
	@Bind(R.id.order)
	TextView order;
	@Bind(R.id.continueon)
	TextView continueon;
	@Bind(R.id.mark_rl)
	RelativeLayout markRl;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_pay_success);
		ButterKnife.bind(this);
		baseTitle.setText("支付成功");

	}

	@OnClick({R.id.base_back, R.id.continueon, R.id.order})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.order:
				getOperation().addParameter("myall", "");
				getOperation().forward(AllSeeStateAty.class);
				break;
			case R.id.base_back:
				// As on the payment-retry screen, a non-empty stored auth_token means logged in;
				// otherwise the quick-login popup opens over markRl.
				if(!ToolSP.get(PaySuccessActivity.this, "auth_token").equals("")){
					getOperation().forward(ShoppingCartAty.class);
				}else{
					new QuickLoginPpw(PaySuccessActivity.this, markRl);
				}

				break;
			case R.id.continueon:

				// Continue goes to the main screen rather than to a payment step.
				getOperation().forward(MainAty.class);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
		MobclickAgent.onPause(this);
		// Finishing on every pause means the screen does not remain in the back stack after the
		// user leaves it.
		finish();
	}
}
