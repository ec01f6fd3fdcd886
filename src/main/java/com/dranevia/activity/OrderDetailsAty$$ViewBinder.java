/*
 * Binds the order-details screen's views to the fields of an OrderDetailsAty, and clears them
 * again. bind looks up each view by its resource id in the given source through the Finder, casts
 * it to the field's declared type and stores it on the target. Four of those views (back, share
 * and the two order-text views) also get a click listener that forwards to target.onClick, which
 * picks its action by view id. unbind later sets every field that bind filled back to null, so it
 * belongs after bind, once the target no longer needs its views.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

/**
 * The type bound lets one binder serve OrderDetailsAty or any subclass. The fields it writes have
 * no access modifier in OrderDetailsAty, so this class has to sit in the same package to reach
 * them.
 */
public class OrderDetailsAty$$ViewBinder<T extends OrderDetailsAty> implements ViewBinder<T> {
  /**
   * Each step pairs findRequiredView, which looks the id up in source, with castView, which
   * converts the view to the field's type. The quoted string names the field, and where present
   * the click method, so the error ButterKnife raises for a missing or wrongly typed view points
   * at the right member. A listener must be attached straight after its own lookup, before the
   * shared local is reassigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for every lookup; at any moment it holds only the view found last, which is why each
    // setOnClickListener follows its lookup directly.
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread after the first click, has run. A quick double tap on back therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick with the clicked view, and that method
        // switches on its id.
        target.onClick(p0);
      }
    });
    // The title is bound as a field only; the activity sets its text in onCreate.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // The share view is both a field and a click source; the activity uses it as the cancel-order
    // button.
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the lookups only fill fields; no listener is attached again until order_text.
    view = finder.findRequiredView(source, R.id.order_ok, "field 'orderOk'");
    target.orderOk = finder.castView(view, R.id.order_ok, "field 'orderOk'");
    // Name, phone, id-card and address views are filled by the activity from the loaded order, or
    // cleared when it has no address.
    view = finder.findRequiredView(source, R.id.order_name_text, "field 'orderNameText'");
    target.orderNameText = finder.castView(view, R.id.order_name_text, "field 'orderNameText'");
    view = finder.findRequiredView(source, R.id.order_phone_text, "field 'orderPhoneText'");
    target.orderPhoneText = finder.castView(view, R.id.order_phone_text, "field 'orderPhoneText'");
    view = finder.findRequiredView(source, R.id.order_sheng_text, "field 'orderShengText'");
    target.orderShengText = finder.castView(view, R.id.order_sheng_text, "field 'orderShengText'");
    view = finder.findRequiredView(source, R.id.lin_order, "field 'linOrder'");
    target.linOrder = finder.castView(view, R.id.lin_order, "field 'linOrder'");
    view = finder.findRequiredView(source, R.id.textview_address, "field 'textviewAddress'");
    target.textviewAddress = finder.castView(view, R.id.textview_address, "field 'textviewAddress'");
    view = finder.findRequiredView(source, R.id.lin_order_addess, "field 'linOrderAddess'");
    target.linOrderAddess = finder.castView(view, R.id.lin_order_addess, "field 'linOrderAddess'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_details, "field 'orderDetails'");
    target.orderDetails = finder.castView(view, R.id.order_details, "field 'orderDetails'");
    // The product list is cast to CustormListView, the field's declared type; a layout that used a
    // different view class under this id would fail in castView.
    view = finder.findRequiredView(source, R.id.order_exlistview, "field 'orderExlistview'");
    target.orderExlistview = finder.castView(view, R.id.order_exlistview, "field 'orderExlistview'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.order_amount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.zonghe, "field 'zonghe'");
    target.zonghe = finder.castView(view, R.id.zonghe, "field 'zonghe'");
    view = finder.findRequiredView(source, R.id.baoshuiqu, "field 'baoshuiqu'");
    target.baoshuiqu = finder.castView(view, R.id.baoshuiqu, "field 'baoshuiqu'");
    view = finder.findRequiredView(source, R.id.zhiyou, "field 'zhiyou'");
    target.zhiyou = finder.castView(view, R.id.zhiyou, "field 'zhiyou'");
    view = finder.findRequiredView(source, R.id.rl_jine_yun, "field 'rlJineYun'");
    target.rlJineYun = finder.castView(view, R.id.rl_jine_yun, "field 'rlJineYun'");
    view = finder.findRequiredView(source, R.id.order_freight, "field 'orderFreight'");
    target.orderFreight = finder.castView(view, R.id.order_freight, "field 'orderFreight'");
    view = finder.findRequiredView(source, R.id.order_tariffs, "field 'orderTariffs'");
    target.orderTariffs = finder.castView(view, R.id.order_tariffs, "field 'orderTariffs'");
    view = finder.findRequiredView(source, R.id.order_coupons, "field 'orderCoupons'");
    target.orderCoupons = finder.castView(view, R.id.order_coupons, "field 'orderCoupons'");
    view = finder.findRequiredView(source, R.id.order_envelope, "field 'orderEnvelope'");
    target.orderEnvelope = finder.castView(view, R.id.order_envelope, "field 'orderEnvelope'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.order_payment, "field 'orderPayment'");
    target.orderPayment = finder.castView(view, R.id.order_payment, "field 'orderPayment'");
    view = finder.findRequiredView(source, R.id.huodong, "field 'huodong'");
    target.huodong = finder.castView(view, R.id.huodong, "field 'huodong'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.rl_jine_sui, "field 'rlJineSui'");
    target.rlJineSui = finder.castView(view, R.id.rl_jine_sui, "field 'rlJineSui'");
    view = finder.findRequiredView(source, R.id.lin_order_details, "field 'linOrderDetails'");
    target.linOrderDetails = finder.castView(view, R.id.lin_order_details, "field 'linOrderDetails'");
    view = finder.findRequiredView(source, R.id.bao, "field 'bao'");
    target.bao = finder.castView(view, R.id.bao, "field 'bao'");
    view = finder.findRequiredView(source, R.id.shui, "field 'shui'");
    target.shui = finder.castView(view, R.id.shui, "field 'shui'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.mun, "field 'mun'");
    target.mun = finder.castView(view, R.id.mun, "field 'mun'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    // This footer is a separate view in the layout from the footers the activity inflates itself
    // for its lists.
    view = finder.findRequiredView(source, R.id.order_view_foot, "field 'orderViewFoot'");
    target.orderViewFoot = finder.castView(view, R.id.order_view_foot, "field 'orderViewFoot'");
    view = finder.findRequiredView(source, R.id.wuliu, "field 'wuliu'");
    target.wuliu = finder.castView(view, R.id.wuliu, "field 'wuliu'");
    view = finder.findRequiredView(source, R.id.order_logistics, "field 'orderLogistics'");
    target.orderLogistics = finder.castView(view, R.id.order_logistics, "field 'orderLogistics'");
    view = finder.findRequiredView(source, R.id.lin_order_logidtics, "field 'linOrderLogidtics'");
    target.linOrderLogidtics = finder.castView(view, R.id.lin_order_logidtics, "field 'linOrderLogidtics'");
    // order_text is bound as both a field and a click source; onClick answers it by sending the
    // confirm request for the first section's sub-order.
    view = finder.findRequiredView(source, R.id.order_text, "field 'orderText' and method 'onClick'");
    target.orderText = finder.castView(view, R.id.order_text, "field 'orderText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fields from here to order_text1 mirror the first section's set with a 1 suffix and fill
    // the second section of the screen.
    view = finder.findRequiredView(source, R.id.lin_order_logidtics1, "field 'linOrderLogidtics1'");
    target.linOrderLogidtics1 = finder.castView(view, R.id.lin_order_logidtics1, "field 'linOrderLogidtics1'");
    view = finder.findRequiredView(source, R.id.bao1, "field 'bao1'");
    target.bao1 = finder.castView(view, R.id.bao1, "field 'bao1'");
    view = finder.findRequiredView(source, R.id.shui1, "field 'shui1'");
    target.shui1 = finder.castView(view, R.id.shui1, "field 'shui1'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.order_exlistview1, "field 'orderExlistview1'");
    target.orderExlistview1 = finder.castView(view, R.id.order_exlistview1, "field 'orderExlistview1'");
    view = finder.findRequiredView(source, R.id.mun1, "field 'mun1'");
    target.mun1 = finder.castView(view, R.id.mun1, "field 'mun1'");
    view = finder.findRequiredView(source, R.id.iv_down1, "field 'ivDown1'");
    target.ivDown1 = finder.castView(view, R.id.iv_down1, "field 'ivDown1'");
    view = finder.findRequiredView(source, R.id.order_view_foot1, "field 'orderViewFoot1'");
    target.orderViewFoot1 = finder.castView(view, R.id.order_view_foot1, "field 'orderViewFoot1'");
    view = finder.findRequiredView(source, R.id.wuliu1, "field 'wuliu1'");
    target.wuliu1 = finder.castView(view, R.id.wuliu1, "field 'wuliu1'");
    view = finder.findRequiredView(source, R.id.order_logistics1, "field 'orderLogistics1'");
    target.orderLogistics1 = finder.castView(view, R.id.order_logistics1, "field 'orderLogistics1'");
    view = finder.findRequiredView(source, R.id.lin_order_logidtics2, "field 'linOrderLogidtics2'");
    target.linOrderLogidtics2 = finder.castView(view, R.id.lin_order_logidtics2, "field 'linOrderLogidtics2'");
    // The second click-bound order text; onClick answers it with the confirm request for the
    // second section's sub-order.
    view = finder.findRequiredView(source, R.id.order_text1, "field 'orderText1' and method 'onClick'");
    target.orderText1 = finder.castView(view, R.id.order_text1, "field 'orderText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_order_logidtics11, "field 'linOrderLogidtics11'");
    target.linOrderLogidtics11 = finder.castView(view, R.id.lin_order_logidtics11, "field 'linOrderLogidtics11'");
    // The progress overlay, which the activity shows while a request runs.
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    // The resource id is scollview while the field is scrollview; the quoted string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.scollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // The empty-state text and its container rl_lin are shown by the activity when the order fails
    // to load.
    view = finder.findRequiredView(source, R.id.base_empty, "field 'baseEmpty'");
    target.baseEmpty = finder.castView(view, R.id.base_empty, "field 'baseEmpty'");
    view = finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin'");
    target.rlLin = finder.castView(view, R.id.rl_lin, "field 'rlLin'");
    view = finder.findRequiredView(source, R.id.cn_lin, "field 'cnLin'");
    target.cnLin = finder.castView(view, R.id.cn_lin, "field 'cnLin'");
    view = finder.findRequiredView(source, R.id.jp_lin, "field 'jpLin'");
    target.jpLin = finder.castView(view, R.id.jp_lin, "field 'jpLin'");
    // The placeholder the activity makes visible when the order has no address.
    view = finder.findRequiredView(source, R.id.no_text_add, "field 'noTextAdd'");
    target.noTextAdd = finder.castView(view, R.id.no_text_add, "field 'noTextAdd'");
  }

  /**
   * Clears the fields in the same order bind filled them. Only the target's references are
   * dropped; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.orderOk = null;
    target.orderNameText = null;
    target.orderPhoneText = null;
    target.orderShengText = null;
    target.linOrder = null;
    target.textviewAddress = null;
    target.linOrderAddess = null;
    target.orderDate = null;
    target.orderTime = null;
    target.orderDetails = null;
    target.orderExlistview = null;
    target.orderAmount = null;
    target.zonghe = null;
    target.baoshuiqu = null;
    target.zhiyou = null;
    target.rlJineYun = null;
    target.orderFreight = null;
    target.orderTariffs = null;
    target.orderCoupons = null;
    target.orderEnvelope = null;
    target.orderMoney = null;
    target.orderPayment = null;
    target.huodong = null;
    target.discount = null;
    target.rlJineSui = null;
    target.linOrderDetails = null;
    target.bao = null;
    target.shui = null;
    target.type = null;
    target.mun = null;
    target.ivDown = null;
    target.orderViewFoot = null;
    target.wuliu = null;
    target.orderLogistics = null;
    target.linOrderLogidtics = null;
    target.orderText = null;
    target.linOrderLogidtics1 = null;
    target.bao1 = null;
    target.shui1 = null;
    target.type1 = null;
    target.orderExlistview1 = null;
    target.mun1 = null;
    target.ivDown1 = null;
    target.orderViewFoot1 = null;
    target.wuliu1 = null;
    target.orderLogistics1 = null;
    target.linOrderLogidtics2 = null;
    target.orderText1 = null;
    target.linOrderLogidtics11 = null;
    target.rlPgMain = null;
    target.scrollview = null;
    target.img = null;
    target.baseEmpty = null;
    target.rlLin = null;
    target.cnLin = null;
    target.jpLin = null;
    target.noTextAdd = null;
  }
}
