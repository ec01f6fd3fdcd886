/*
 * Connects the views of an order details screen to fields of an OrderDetailsActivity and sends
 * their clicks to it, following ButterKnife's ViewBinder contract. bind looks up each view by its
 * R.id inside the given source, casts it to the declared type of the matching target field and
 * stores it there. Eight of those views also get a debouncing click listener that forwards to the
 * target's one onClick(View) method. unbind sets every field that bind filled back to null. The
 * activity must not use these fields before bind has run, because until then they keep their Java
 * default of null.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

/**
 * The type bound T accepts OrderDetailsActivity or any subclass, so a subclass gets the same view
 * fields filled. Because this class reads and writes the target's fields directly from the same
 * package, those fields cannot be private, and renaming or retyping any of them means changing the
 * matching lines here as well.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with one reusable local, view. Each step finds a required view, casts it
   * into a field and sometimes attaches a listener. If any lookup or cast throws, the method stops
   * there: fields assigned earlier keep their new views, and every later field keeps its previous
   * value.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws an IllegalStateException when the id is missing from
    // source, and the quoted description is put into that message. castView then checks the view
    // against the field's type and reports a mismatch the same way, so a layout change shows up as
    // a clear error at bind time.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The listener must be set here, while view still refers to the base_back view, because the
    // very next lookup reassigns the shared local. ButterKnife's DebouncingOnClickListener ignores
    // further clicks from any such listener until the main thread has posted its re-enable, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler captures target, which is why bind declares it final. Since all eight
        // listeners call this same method, onClick has to tell the views apart by the View it
        // receives.
        target.onClick(p0);
      }
    });
    // base_title is bound only as a field with no click handling, unlike base_back and base_share
    // on either side of it.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through lin_order_addess the views are plain field bindings with no listeners, so
    // any handling of them has to live in the activity itself.
    view = finder.findRequiredView(source, R.id.no_text_add, "field 'noTextAdd'");
    target.noTextAdd = finder.castView(view, R.id.no_text_add, "field 'noTextAdd'");
    view = finder.findRequiredView(source, R.id.order_name_text, "field 'orderNameText'");
    target.orderNameText = finder.castView(view, R.id.order_name_text, "field 'orderNameText'");
    view = finder.findRequiredView(source, R.id.order_phone_text, "field 'orderPhoneText'");
    target.orderPhoneText = finder.castView(view, R.id.order_phone_text, "field 'orderPhoneText'");
    view = finder.findRequiredView(source, R.id.lin_order, "field 'linOrder'");
    target.linOrder = finder.castView(view, R.id.lin_order, "field 'linOrder'");
    view = finder.findRequiredView(source, R.id.textview_address, "field 'textviewAddress'");
    target.textviewAddress = finder.castView(view, R.id.textview_address, "field 'textviewAddress'");
    view = finder.findRequiredView(source, R.id.lin_order_addess, "field 'linOrderAddess'");
    target.linOrderAddess = finder.castView(view, R.id.lin_order_addess, "field 'linOrderAddess'");
    // The field is named cnshui but the id is shui. The description string and the error message
    // use the field name, while the lookup uses the id.
    view = finder.findRequiredView(source, R.id.shui, "field 'cnshui'");
    target.cnshui = finder.castView(view, R.id.shui, "field 'cnshui'");
    view = finder.findRequiredView(source, R.id.order_exlistview, "field 'orderExlistview'");
    target.orderExlistview = finder.castView(view, R.id.order_exlistview, "field 'orderExlistview'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.lin_gender, "field 'linGender'");
    target.linGender = finder.castView(view, R.id.lin_gender, "field 'linGender'");
    view = finder.findRequiredView(source, R.id.order_ok, "field 'orderOk'");
    target.orderOk = finder.castView(view, R.id.order_ok, "field 'orderOk'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.wuliu, "field 'wuliu'");
    target.wuliu = finder.castView(view, R.id.wuliu, "field 'wuliu'");
    view = finder.findRequiredView(source, R.id.order_logistics, "field 'orderLogistics'");
    target.orderLogistics = finder.castView(view, R.id.order_logistics, "field 'orderLogistics'");
    // lin_order_logidtics and order_text, which follows it, are the two clickable views in this
    // group. Both forward to the same onClick as the header buttons.
    view = finder.findRequiredView(source, R.id.lin_order_logidtics, "field 'linOrderLogidtics' and method 'onClick'");
    target.linOrderLogidtics = finder.castView(view, R.id.lin_order_logidtics, "field 'linOrderLogidtics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_text, "field 'orderText' and method 'onClick'");
    target.orderText = finder.castView(view, R.id.order_text, "field 'orderText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linOrderLogidtics1 and cnLin close the first group. Neither has a listener.
    view = finder.findRequiredView(source, R.id.lin_order_logidtics1, "field 'linOrderLogidtics1'");
    target.linOrderLogidtics1 = finder.castView(view, R.id.lin_order_logidtics1, "field 'linOrderLogidtics1'");
    view = finder.findRequiredView(source, R.id.cn_lin, "field 'cnLin'");
    target.cnLin = finder.castView(view, R.id.cn_lin, "field 'cnLin'");
    // From jp_shui through jp_lin the bindings mirror the group from shui through cn_lin in the
    // same order. The ids carry a jp_ prefix or an added 1, and the clickable ones sit in the same
    // positions, lin_order_logidtics2 and order_text1. The two groups must therefore stay aligned
    // with the layout's two id sets.
    view = finder.findRequiredView(source, R.id.jp_shui, "field 'jpShui'");
    target.jpShui = finder.castView(view, R.id.jp_shui, "field 'jpShui'");
    view = finder.findRequiredView(source, R.id.order_exlistview1, "field 'orderExlistview1'");
    target.orderExlistview1 = finder.castView(view, R.id.order_exlistview1, "field 'orderExlistview1'");
    view = finder.findRequiredView(source, R.id.jp_order_date, "field 'jpOrderDate'");
    target.jpOrderDate = finder.castView(view, R.id.jp_order_date, "field 'jpOrderDate'");
    view = finder.findRequiredView(source, R.id.jp_order_time, "field 'jpOrderTime'");
    target.jpOrderTime = finder.castView(view, R.id.jp_order_time, "field 'jpOrderTime'");
    view = finder.findRequiredView(source, R.id.jp_lin_gender, "field 'jpLinGender'");
    target.jpLinGender = finder.castView(view, R.id.jp_lin_gender, "field 'jpLinGender'");
    view = finder.findRequiredView(source, R.id.jp_order_ok, "field 'jpOrderOk'");
    target.jpOrderOk = finder.castView(view, R.id.jp_order_ok, "field 'jpOrderOk'");
    view = finder.findRequiredView(source, R.id.jp_order_status, "field 'jpOrderStatus'");
    target.jpOrderStatus = finder.castView(view, R.id.jp_order_status, "field 'jpOrderStatus'");
    view = finder.findRequiredView(source, R.id.wuliu1, "field 'wuliu1'");
    target.wuliu1 = finder.castView(view, R.id.wuliu1, "field 'wuliu1'");
    view = finder.findRequiredView(source, R.id.order_logistics1, "field 'orderLogistics1'");
    target.orderLogistics1 = finder.castView(view, R.id.order_logistics1, "field 'orderLogistics1'");
    // lin_order_logidtics2 is the counterpart of lin_order_logidtics. Its listener calls the same
    // target.onClick, so the id seen there is the only thing that tells the two groups apart.
    view = finder.findRequiredView(source, R.id.lin_order_logidtics2, "field 'linOrderLogidtics2' and method 'onClick'");
    target.linOrderLogidtics2 = finder.castView(view, R.id.lin_order_logidtics2, "field 'linOrderLogidtics2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_text1, "field 'orderText1' and method 'onClick'");
    target.orderText1 = finder.castView(view, R.id.order_text1, "field 'orderText1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_order_logidtics11, "field 'linOrderLogidtics11'");
    target.linOrderLogidtics11 = finder.castView(view, R.id.lin_order_logidtics11, "field 'linOrderLogidtics11'");
    // jpLin ends the mirrored group. The lookups after it bind the views from jine onward, which
    // have no counterpart in the first group.
    view = finder.findRequiredView(source, R.id.jp_lin, "field 'jpLin'");
    target.jpLin = finder.castView(view, R.id.jp_lin, "field 'jpLin'");
    // From jine to confirm_jine every binding is a plain field, and all of them are required.
    // Removing any of these ids from the layout makes bind throw even if the activity never shows
    // that view.
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.order_amount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.order_amount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.baoshuiqu, "field 'baoshuiqu'");
    target.baoshuiqu = finder.castView(view, R.id.baoshuiqu, "field 'baoshuiqu'");
    view = finder.findRequiredView(source, R.id.jp_shopping, "field 'jpShopping'");
    target.jpShopping = finder.castView(view, R.id.jp_shopping, "field 'jpShopping'");
    view = finder.findRequiredView(source, R.id.zhiyou, "field 'zhiyou'");
    target.zhiyou = finder.castView(view, R.id.zhiyou, "field 'zhiyou'");
    view = finder.findRequiredView(source, R.id.zhiyou_title, "field 'zhiyouTitle'");
    target.zhiyouTitle = finder.castView(view, R.id.zhiyou_title, "field 'zhiyouTitle'");
    view = finder.findRequiredView(source, R.id.zhiyou_pir, "field 'zhiyouPir'");
    target.zhiyouPir = finder.castView(view, R.id.zhiyou_pir, "field 'zhiyouPir'");
    view = finder.findRequiredView(source, R.id.rl_jine_yun, "field 'rlJineYun'");
    target.rlJineYun = finder.castView(view, R.id.rl_jine_yun, "field 'rlJineYun'");
    view = finder.findRequiredView(source, R.id.guanshui, "field 'guanshui'");
    target.guanshui = finder.castView(view, R.id.guanshui, "field 'guanshui'");
    view = finder.findRequiredView(source, R.id.order_tariffs, "field 'orderTariffs'");
    target.orderTariffs = finder.castView(view, R.id.order_tariffs, "field 'orderTariffs'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.you, "field 'you'");
    target.you = finder.castView(view, R.id.you, "field 'you'");
    view = finder.findRequiredView(source, R.id.you_title, "field 'youTitle'");
    target.youTitle = finder.castView(view, R.id.you_title, "field 'youTitle'");
    view = finder.findRequiredView(source, R.id.order_coupons, "field 'orderCoupons'");
    target.orderCoupons = finder.castView(view, R.id.order_coupons, "field 'orderCoupons'");
    view = finder.findRequiredView(source, R.id.rel_coupons, "field 'relCoupons'");
    target.relCoupons = finder.castView(view, R.id.rel_coupons, "field 'relCoupons'");
    view = finder.findRequiredView(source, R.id.order_payment, "field 'orderPayment'");
    target.orderPayment = finder.castView(view, R.id.order_payment, "field 'orderPayment'");
    view = finder.findRequiredView(source, R.id.yingfu, "field 'yingfu'");
    target.yingfu = finder.castView(view, R.id.yingfu, "field 'yingfu'");
    view = finder.findRequiredView(source, R.id.confirm_jine, "field 'confirmJine'");
    target.confirmJine = finder.castView(view, R.id.confirm_jine, "field 'confirmJine'");
    // textview_zhifu is the only clickable view among the bindings from jine to rl_carts. Its
    // listener is attached before the next lookup reassigns view.
    view = finder.findRequiredView(source, R.id.textview_zhifu, "field 'textviewZhifu' and method 'onClick'");
    target.textviewZhifu = finder.castView(view, R.id.textview_zhifu, "field 'textviewZhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From rl_carts to confirm_title the bindings are again plain casts into fields.
    view = finder.findRequiredView(source, R.id.rl_carts, "field 'rlCarts'");
    target.rlCarts = finder.castView(view, R.id.rl_carts, "field 'rlCarts'");
    view = finder.findRequiredView(source, R.id.acro, "field 'acro'");
    target.acro = finder.castView(view, R.id.acro, "field 'acro'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.base_empty, "field 'baseEmpty'");
    target.baseEmpty = finder.castView(view, R.id.base_empty, "field 'baseEmpty'");
    view = finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin'");
    target.rlLin = finder.castView(view, R.id.rl_lin, "field 'rlLin'");
    view = finder.findRequiredView(source, R.id.jin_right, "field 'jinRight'");
    target.jinRight = finder.castView(view, R.id.jin_right, "field 'jinRight'");
    view = finder.findRequiredView(source, R.id.shui_rl, "field 'shuiRl'");
    target.shuiRl = finder.castView(view, R.id.shui_rl, "field 'shuiRl'");
    view = finder.findRequiredView(source, R.id.jp_yun, "field 'jpYun'");
    target.jpYun = finder.castView(view, R.id.jp_yun, "field 'jpYun'");
    view = finder.findRequiredView(source, R.id.zhi_shui_rl, "field 'zhiShuiRl'");
    target.zhiShuiRl = finder.castView(view, R.id.zhi_shui_rl, "field 'zhiShuiRl'");
    view = finder.findRequiredView(source, R.id.confirm_title, "field 'confirmTitle'");
    target.confirmTitle = finder.castView(view, R.id.confirm_title, "field 'confirmTitle'");
    // couponView is stored without castView. The assignment compiles only if that field is
    // declared as View or a supertype of it, so the found view needs no type check.
    view = finder.findRequiredView(source, R.id.coupon_view, "field 'couponView'");
    target.couponView = view;
    view = finder.findRequiredView(source, R.id.rl_order_pay, "field 'rlOrderPay'");
    target.rlOrderPay = finder.castView(view, R.id.rl_order_pay, "field 'rlOrderPay'");
    view = finder.findRequiredView(source, R.id.tuan_off, "field 'tuanOff'");
    target.tuanOff = finder.castView(view, R.id.tuan_off, "field 'tuanOff'");
    // tuan_share is the last of the eight views whose clicks go to target.onClick.
    view = finder.findRequiredView(source, R.id.tuan_share, "field 'tuanShare' and method 'onClick'");
    target.tuanShare = finder.castView(view, R.id.tuan_share, "field 'tuanShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tuan, "field 'rlTuan'");
    target.rlTuan = finder.castView(view, R.id.rl_tuan, "field 'rlTuan'");
    // textView is the final binding. It is filled only if every lookup and cast above it
    // succeeded.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
  }

  /**
   * Clears the same fields in the same order as bind assigns them, so that field count and
   * unbind's nulling stay in step. It only drops the target's references. The listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Every assignment is an unconditional null, so running unbind twice, or on a target that was
    // never bound, just leaves all these fields null.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.noTextAdd = null;
    target.orderNameText = null;
    target.orderPhoneText = null;
    target.linOrder = null;
    target.textviewAddress = null;
    target.linOrderAddess = null;
    target.cnshui = null;
    target.orderExlistview = null;
    target.orderDate = null;
    target.orderTime = null;
    target.linGender = null;
    target.orderOk = null;
    target.orderStatus = null;
    target.wuliu = null;
    target.orderLogistics = null;
    target.linOrderLogidtics = null;
    target.orderText = null;
    target.linOrderLogidtics1 = null;
    target.cnLin = null;
    target.jpShui = null;
    target.orderExlistview1 = null;
    target.jpOrderDate = null;
    target.jpOrderTime = null;
    target.jpLinGender = null;
    target.jpOrderOk = null;
    target.jpOrderStatus = null;
    target.wuliu1 = null;
    target.orderLogistics1 = null;
    target.linOrderLogidtics2 = null;
    target.orderText1 = null;
    target.linOrderLogidtics11 = null;
    target.jpLin = null;
    target.jine = null;
    target.orderAmount = null;
    target.baoshuiqu = null;
    target.jpShopping = null;
    target.zhiyou = null;
    target.zhiyouTitle = null;
    target.zhiyouPir = null;
    target.rlJineYun = null;
    target.guanshui = null;
    target.orderTariffs = null;
    target.discount = null;
    target.you = null;
    target.youTitle = null;
    target.orderCoupons = null;
    target.relCoupons = null;
    target.orderPayment = null;
    target.yingfu = null;
    target.confirmJine = null;
    target.textviewZhifu = null;
    target.rlCarts = null;
    target.acro = null;
    target.rlPgMain = null;
    target.img = null;
    target.baseEmpty = null;
    target.rlLin = null;
    target.jinRight = null;
    target.shuiRl = null;
    target.jpYun = null;
    target.zhiShuiRl = null;
    target.confirmTitle = null;
    // couponView is cleared like the cast fields, even though bind stored it without castView.
    target.couponView = null;
    target.rlOrderPay = null;
    target.tuanOff = null;
    target.tuanShare = null;
    target.rlTuan = null;
    // After this point any use of these fields in the activity will see null, so code that runs
    // after unbind must not read them.
    target.textView = null;
  }
}
