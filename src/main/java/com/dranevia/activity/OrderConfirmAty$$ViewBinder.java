/*
 * Wires the order-confirmation layout into the fields of an OrderConfirmAty. bind looks up each
 * view by resource id in the given source, casts it to the field's declared type and stores it on
 * the target, and unbind clears the same fields. Five views get a click listener that forwards to
 * the target's single onClick, which tells them apart by id: the back button, the address row, the
 * transport label, the pay button and the agreement row. bind must run after the layout is set on
 * the source, because every lookup is required and fails on a missing id.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

/**
 * The binder sits in the activity's package because the bound fields have package access, and it
 * assigns them directly instead of using reflection.
 */
public class OrderConfirmAty$$ViewBinder<T extends OrderConfirmAty> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are searched, and source is that object. findRequiredView throws with
   * the quoted description when the id is absent. castView throws when the view found is not the
   * field's type. So a layout change that drops or retypes any of these ids fails here at bind
   * time, not later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is kept, unlike the plain rows, because the same instance must be stored and
    // must also receive the click listener. It is reassigned for each clickable view below.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the reset posted by the last accepted click. Rapid double taps therefore reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields need one required lookup and one cast per id, and get no listener.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseShare = finder.castView(finder.findRequiredView(source, R.id.base_share, "field 'baseShare'"), R.id.base_share, "field 'baseShare'");
    target.rlPgMain = finder.castView(finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'"), R.id.rl_pg_main, "field 'rlPgMain'");
    target.img = finder.castView(finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.baseEmpty = finder.castView(finder.findRequiredView(source, R.id.base_empty, "field 'baseEmpty'"), R.id.base_empty, "field 'baseEmpty'");
    target.rlLin = finder.castView(finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin'"), R.id.rl_lin, "field 'rlLin'");
    // There is no castView here because the field is declared as a plain View, so the view found
    // is stored as is. The same holds for the field named view further down.
    target.mycartTitleqq = finder.findRequiredView(source, R.id.mycart_titleqq, "field 'mycartTitleqq'");
    target.addressname = finder.castView(finder.findRequiredView(source, R.id.addressname, "field 'addressname'"), R.id.addressname, "field 'addressname'");
    target.addressphone = finder.castView(finder.findRequiredView(source, R.id.addressphone, "field 'addressphone'"), R.id.addressphone, "field 'addressphone'");
    target.addresscard = finder.castView(finder.findRequiredView(source, R.id.addresscard, "field 'addresscard'"), R.id.addresscard, "field 'addresscard'");
    target.top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
    target.addressaddre = finder.castView(finder.findRequiredView(source, R.id.addressaddre, "field 'addressaddre'"), R.id.addressaddre, "field 'addressaddre'");
    // This is the address row; a click on it opens the address picker through the activity's
    // onClick.
    view = finder.findRequiredView(source, R.id.rel, "field 'rel' and method 'onClick'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address block and the rows for the first product group follow. Their types must match
    // the layout or the cast fails.
    target.rlAddess = finder.castView(finder.findRequiredView(source, R.id.rl_addess, "field 'rlAddess'"), R.id.rl_addess, "field 'rlAddess'");
    target.cnbaoyou = finder.castView(finder.findRequiredView(source, R.id.cnbaoyou, "field 'cnbaoyou'"), R.id.cnbaoyou, "field 'cnbaoyou'");
    target.cntitle = finder.castView(finder.findRequiredView(source, R.id.cntitle, "field 'cntitle'"), R.id.cntitle, "field 'cntitle'");
    target.rlMan = finder.castView(finder.findRequiredView(source, R.id.rl_man, "field 'rlMan'"), R.id.rl_man, "field 'rlMan'");
    target.rlCnXiang = finder.castView(finder.findRequiredView(source, R.id.rl_cn_xiang, "field 'rlCnXiang'"), R.id.rl_cn_xiang, "field 'rlCnXiang'");
    // confirmList, confirmListRb and discount must be CustormListView in the layout, or castView
    // fails for them.
    target.confirmList = finder.castView(finder.findRequiredView(source, R.id.confirm_list, "field 'confirmList'"), R.id.confirm_list, "field 'confirmList'");
    target.japbaoyou = finder.castView(finder.findRequiredView(source, R.id.japbaoyou, "field 'japbaoyou'"), R.id.japbaoyou, "field 'japbaoyou'");
    target.japtitle = finder.castView(finder.findRequiredView(source, R.id.japtitle, "field 'japtitle'"), R.id.japtitle, "field 'japtitle'");
    target.rlManRb = finder.castView(finder.findRequiredView(source, R.id.rl_man_rb, "field 'rlManRb'"), R.id.rl_man_rb, "field 'rlManRb'");
    target.rlXiang = finder.castView(finder.findRequiredView(source, R.id.rl_xiang, "field 'rlXiang'"), R.id.rl_xiang, "field 'rlXiang'");
    target.confirmListRb = finder.castView(finder.findRequiredView(source, R.id.confirm_list_rb, "field 'confirmListRb'"), R.id.confirm_list_rb, "field 'confirmListRb'");
    // These are the totals, tax and shipping rows that the activity fills after each cart load.
    target.alljin = finder.castView(finder.findRequiredView(source, R.id.alljin, "field 'alljin'"), R.id.alljin, "field 'alljin'");
    target.rlJineRb = finder.castView(finder.findRequiredView(source, R.id.rl_jine_rb, "field 'rlJineRb'"), R.id.rl_jine_rb, "field 'rlJineRb'");
    target.zonghe = finder.castView(finder.findRequiredView(source, R.id.zonghe, "field 'zonghe'"), R.id.zonghe, "field 'zonghe'");
    target.baoshui = finder.castView(finder.findRequiredView(source, R.id.baoshui, "field 'baoshui'"), R.id.baoshui, "field 'baoshui'");
    target.jiaShui = finder.castView(finder.findRequiredView(source, R.id.jia_shui, "field 'jiaShui'"), R.id.jia_shui, "field 'jiaShui'");
    target.shuiRl = finder.castView(finder.findRequiredView(source, R.id.shui_rl, "field 'shuiRl'"), R.id.shui_rl, "field 'shuiRl'");
    target.zhiyou = finder.castView(finder.findRequiredView(source, R.id.zhiyou, "field 'zhiyou'"), R.id.zhiyou, "field 'zhiyou'");
    target.zhiyouJia = finder.castView(finder.findRequiredView(source, R.id.zhiyou_jia, "field 'zhiyouJia'"), R.id.zhiyou_jia, "field 'zhiyouJia'");
    // This is the transport-mode label; its click shows the transport choice dialog.
    view = finder.findRequiredView(source, R.id.zhuan, "field 'zhuan' and method 'onClick'");
    target.zhuan = finder.castView(view, R.id.zhuan, "field 'zhuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are the second shipping row, the discount block and the grand-total rows.
    target.zhiShuiRl = finder.castView(finder.findRequiredView(source, R.id.zhi_shui_rl, "field 'zhiShuiRl'"), R.id.zhi_shui_rl, "field 'zhiShuiRl'");
    target.rlJineYun = finder.castView(finder.findRequiredView(source, R.id.rl_jine_yun, "field 'rlJineYun'"), R.id.rl_jine_yun, "field 'rlJineYun'");
    target.confirmGuansui = finder.castView(finder.findRequiredView(source, R.id.confirm_guansui, "field 'confirmGuansui'"), R.id.confirm_guansui, "field 'confirmGuansui'");
    target.rlGuansuiRb = finder.castView(finder.findRequiredView(source, R.id.rl_guansui_rb, "field 'rlGuansuiRb'"), R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
    target.huodong = finder.castView(finder.findRequiredView(source, R.id.huodong, "field 'huodong'"), R.id.huodong, "field 'huodong'");
    target.discount = finder.castView(finder.findRequiredView(source, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'");
    target.rlJineSui = finder.castView(finder.findRequiredView(source, R.id.rl_jine_sui, "field 'rlJineSui'"), R.id.rl_jine_sui, "field 'rlJineSui'");
    target.rlYouRb = finder.castView(finder.findRequiredView(source, R.id.rl_you_rb, "field 'rlYouRb'"), R.id.rl_you_rb, "field 'rlYouRb'");
    target.confirmZonge = finder.castView(finder.findRequiredView(source, R.id.confirm_zonge, "field 'confirmZonge'"), R.id.confirm_zonge, "field 'confirmZonge'");
    target.rlZonghe = finder.castView(finder.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe'"), R.id.rl_zonghe, "field 'rlZonghe'");
    target.rlXiangq = finder.castView(finder.findRequiredView(source, R.id.rl_xiangq, "field 'rlXiangq'"), R.id.rl_xiangq, "field 'rlXiangq'");
    target.confirmCount = finder.castView(finder.findRequiredView(source, R.id.confirm_count, "field 'confirmCount'"), R.id.confirm_count, "field 'confirmCount'");
    target.confirmJine = finder.castView(finder.findRequiredView(source, R.id.confirm_jine, "field 'confirmJine'"), R.id.confirm_jine, "field 'confirmJine'");
    target.rlJijian = finder.castView(finder.findRequiredView(source, R.id.rl_jijian, "field 'rlJijian'"), R.id.rl_jijian, "field 'rlJijian'");
    target.rlDatails = finder.castView(finder.findRequiredView(source, R.id.rldatails, "field 'rlDatails'"), R.id.rldatails, "field 'rlDatails'");
    target.acro = finder.castView(finder.findRequiredView(source, R.id.acro, "field 'acro'"), R.id.acro, "field 'acro'");
    // The field named view is stored uncast, like mycartTitleqq; the activity hides it in its
    // empty state.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.checkAllImage = finder.castView(finder.findRequiredView(source, R.id.check_all_image, "field 'checkAllImage'"), R.id.check_all_image, "field 'checkAllImage'");
    target.linearLayout = finder.castView(finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'"), R.id.linear_layout, "field 'linearLayout'");
    // This is the pay button. The activity's onClick checks the agreement box and the address
    // before it submits.
    view = finder.findRequiredView(source, R.id.textview_zhifu, "field 'textviewZhifu' and method 'onClick'");
    target.textviewZhifu = finder.castView(view, R.id.textview_zhifu, "field 'textviewZhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the agreement row; a click toggles checkAllImage, which the pay button checks.
    view = finder.findRequiredView(source, R.id.rl_carts, "field 'rlCarts' and method 'onClick'");
    target.rlCarts = finder.castView(view, R.id.rl_carts, "field 'rlCarts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // noText is shown by the activity when the loaded address has no id card number, and hidden
    // once an address is picked.
    target.noText = finder.castView(finder.findRequiredView(source, R.id.no_text, "field 'noText'"), R.id.no_text, "field 'noText'");
  }

  /**
   * Every bound field is set back to null so the activity no longer holds the view tree. Click
   * listeners already set on the views are not removed here. Any field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.rlPgMain = null;
    target.img = null;
    target.baseEmpty = null;
    target.rlLin = null;
    target.mycartTitleqq = null;
    target.addressname = null;
    target.addressphone = null;
    target.addresscard = null;
    target.top = null;
    target.addressaddre = null;
    target.rel = null;
    target.rlAddess = null;
    target.cnbaoyou = null;
    target.cntitle = null;
    target.rlMan = null;
    target.rlCnXiang = null;
    target.confirmList = null;
    target.japbaoyou = null;
    target.japtitle = null;
    target.rlManRb = null;
    target.rlXiang = null;
    target.confirmListRb = null;
    target.alljin = null;
    target.rlJineRb = null;
    target.zonghe = null;
    target.baoshui = null;
    target.jiaShui = null;
    target.shuiRl = null;
    target.zhiyou = null;
    target.zhiyouJia = null;
    target.zhuan = null;
    target.zhiShuiRl = null;
    target.rlJineYun = null;
    target.confirmGuansui = null;
    target.rlGuansuiRb = null;
    target.huodong = null;
    target.discount = null;
    target.rlJineSui = null;
    target.rlYouRb = null;
    target.confirmZonge = null;
    target.rlZonghe = null;
    target.rlXiangq = null;
    target.confirmCount = null;
    target.confirmJine = null;
    target.rlJijian = null;
    target.rlDatails = null;
    target.acro = null;
    target.view = null;
    target.checkAllImage = null;
    target.linearLayout = null;
    target.textviewZhifu = null;
    target.rlCarts = null;
    target.noText = null;
  }
}
