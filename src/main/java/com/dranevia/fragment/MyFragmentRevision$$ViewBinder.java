/*
 * Connects MyFragmentRevision's view fields to the views of an inflated layout and sends taps on
 * its clickable rows to the fragment's single onClick(View). bind looks up each id in source
 * through the ButterKnife Finder, casts the view to the field's declared type and assigns it. For
 * rows that also take taps, it attaches a DebouncingOnClickListener that forwards the tapped view.
 * unbind sets every field that bind assigned back to null. bind must run before any fragment code
 * reads these fields, and the fragment's field names and onClick signature must match the ones
 * written here.
 */
package com.dranevia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

/**
 * The type parameter lets this binder serve MyFragmentRevision or any subclass of it. Fields are
 * written directly on target, so they must stay visible to classes in this package, which rules
 * out private.
 */
public class MyFragmentRevision$$ViewBinder<T extends MyFragmentRevision> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, quoting the description string, when an id is missing from source.
   * Binding therefore stops at the first absent view rather than leaving a null field. The
   * description text only matters for that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and always holds the view just found, so each click listener
    // below attaches to the same view its field was just given.
    View view;
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    // castView casts to the field's declared type, here RelativeLayout. If the layout puts a
    // different widget under this id, the cast fails and the message names the field.
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.uesr_head, "field 'uesrHead'");
    target.uesrHead = finder.castView(view, R.id.uesr_head, "field 'uesrHead'");
    view = finder.findRequiredView(source, R.id.ma_mane, "field 'maMane'");
    target.maMane = finder.castView(view, R.id.ma_mane, "field 'maMane'");
    view = finder.findRequiredView(source, R.id.laiyuan, "field 'laiyuan'");
    target.laiyuan = finder.castView(view, R.id.laiyuan, "field 'laiyuan'");
    view = finder.findRequiredView(source, R.id.ma_jifen, "field 'maJifen'");
    target.maJifen = finder.castView(view, R.id.ma_jifen, "field 'maJifen'");
    // A description that also mentions method 'onClick' marks a view that both fills a field and
    // forwards taps. relUser is the first of these.
    view = finder.findRequiredView(source, R.id.rel_user, "field 'relUser' and method 'onClick'");
    target.relUser = finder.castView(view, R.id.rel_user, "field 'relUser'");
    // DebouncingOnClickListener ignores taps that arrive before its re-enable step, posted to the
    // main thread, has run. Two very quick taps on a row therefore reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Every listener calls the same onClick and passes the tapped view, and the fragment
          // tells rows apart by view id. Making a new row clickable therefore also needs a
          // matching case in that switch.
          target.onClick(p0         );
        }
      });
    // myPayment, myGoods, myStay, myEvaluation and myAll are the order-status rows. Each gets a
    // field and a forwarding listener, as relUser does.
    view = finder.findRequiredView(source, R.id.my_payment, "field 'myPayment' and method 'onClick'");
    target.myPayment = finder.castView(view, R.id.my_payment, "field 'myPayment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // goodsImg and paymentTx are plain lookups inside the rows. They are bound for reading or
    // restyling only, with no listener.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.payment_tx, "field 'paymentTx'");
    target.paymentTx = finder.castView(view, R.id.payment_tx, "field 'paymentTx'");
    view = finder.findRequiredView(source, R.id.my_goods, "field 'myGoods' and method 'onClick'");
    target.myGoods = finder.castView(view, R.id.my_goods, "field 'myGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.stay_img, "field 'stayImg'");
    target.stayImg = finder.castView(view, R.id.stay_img, "field 'stayImg'");
    view = finder.findRequiredView(source, R.id.delivery_tx, "field 'deliveryTx'");
    target.deliveryTx = finder.castView(view, R.id.delivery_tx, "field 'deliveryTx'");
    view = finder.findRequiredView(source, R.id.my_stay, "field 'myStay' and method 'onClick'");
    target.myStay = finder.castView(view, R.id.my_stay, "field 'myStay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // The image views and labels around the order rows are bound only as fields. Taps on them
    // reach onClick only if they bubble to the enclosing row's listener.
    view = finder.findRequiredView(source, R.id.evaluation, "field 'evaluation'");
    target.evaluation = finder.castView(view, R.id.evaluation, "field 'evaluation'");
    view = finder.findRequiredView(source, R.id.goods_tx, "field 'goodsTx'");
    target.goodsTx = finder.castView(view, R.id.goods_tx, "field 'goodsTx'");
    view = finder.findRequiredView(source, R.id.my_evaluation, "field 'myEvaluation' and method 'onClick'");
    target.myEvaluation = finder.castView(view, R.id.my_evaluation, "field 'myEvaluation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.all_img, "field 'allImg'");
    target.allImg = finder.castView(view, R.id.all_img, "field 'allImg'");
    view = finder.findRequiredView(source, R.id.receiving_tx, "field 'receivingTx'");
    target.receivingTx = finder.castView(view, R.id.receiving_tx, "field 'receivingTx'");
    view = finder.findRequiredView(source, R.id.my_all, "field 'myAll' and method 'onClick'");
    target.myAll = finder.castView(view, R.id.my_all, "field 'myAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // The bv_* containers and the *_ti_tx count badges are field-only bindings. The fragment
    // shows, hides and sets text on the badges after each server response.
    view = finder.findRequiredView(source, R.id.bv_payment, "field 'bvPayment'");
    target.bvPayment = finder.castView(view, R.id.bv_payment, "field 'bvPayment'");
    view = finder.findRequiredView(source, R.id.payment_ti_tx, "field 'paymentTiTx'");
    target.paymentTiTx = finder.castView(view, R.id.payment_ti_tx, "field 'paymentTiTx'");
    view = finder.findRequiredView(source, R.id.bv_send, "field 'bvSend'");
    target.bvSend = finder.castView(view, R.id.bv_send, "field 'bvSend'");
    view = finder.findRequiredView(source, R.id.delivery_ti_tx, "field 'deliveryTiTx'");
    target.deliveryTiTx = finder.castView(view, R.id.delivery_ti_tx, "field 'deliveryTiTx'");
    view = finder.findRequiredView(source, R.id.bv_stay, "field 'bvStay'");
    target.bvStay = finder.castView(view, R.id.bv_stay, "field 'bvStay'");
    view = finder.findRequiredView(source, R.id.goods_ti_tx, "field 'goodsTiTx'");
    target.goodsTiTx = finder.castView(view, R.id.goods_ti_tx, "field 'goodsTiTx'");
    view = finder.findRequiredView(source, R.id.bv_goods, "field 'bvGoods'");
    target.bvGoods = finder.castView(view, R.id.bv_goods, "field 'bvGoods'");
    view = finder.findRequiredView(source, R.id.receiving_ti_tx, "field 'receivingTiTx'");
    target.receivingTiTx = finder.castView(view, R.id.receiving_ti_tx, "field 'receivingTiTx'");
    view = finder.findRequiredView(source, R.id.bv_return, "field 'bvReturn'");
    target.bvReturn = finder.castView(view, R.id.bv_return, "field 'bvReturn'");
    // img, shareTitle, shareRight and jiantou belong to the share row bound just after them. The
    // fragment fills shareTitle and shareRight from the share data in its responses.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.share_title, "field 'shareTitle'");
    target.shareTitle = finder.castView(view, R.id.share_title, "field 'shareTitle'");
    view = finder.findRequiredView(source, R.id.share_right, "field 'shareRight'");
    target.shareRight = finder.castView(view, R.id.share_right, "field 'shareRight'");
    view = finder.findRequiredView(source, R.id.jiantou, "field 'jiantou'");
    target.jiantou = finder.castView(view, R.id.jiantou, "field 'jiantou'");
    // linShare forwards taps so that onClick can start sharing. The fragment may hide this row
    // when the share value is empty.
    view = finder.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onClick'");
    target.linShare = finder.castView(view, R.id.lin_share, "field 'linShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.share_you_text, "field 'shareYouText'");
    target.shareYouText = finder.castView(view, R.id.share_you_text, "field 'shareYouText'");
    // linFavorable and linAdderss are the coupon and address rows. Both forward taps for onClick
    // to open the matching screen.
    view = finder.findRequiredView(source, R.id.lin_favorable, "field 'linFavorable' and method 'onClick'");
    target.linFavorable = finder.castView(view, R.id.lin_favorable, "field 'linFavorable'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.lin_adderss, "field 'linAdderss' and method 'onClick'");
    target.linAdderss = finder.castView(view, R.id.lin_adderss, "field 'linAdderss'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // imgkf, textKf, iconRed, kfTitle and jiantou1 make up the customer-service row. iconRed is
    // the unread badge the fragment toggles in onResume, and kfTitle shows the service status
    // text.
    view = finder.findRequiredView(source, R.id.imgkf, "field 'imgkf'");
    target.imgkf = finder.castView(view, R.id.imgkf, "field 'imgkf'");
    view = finder.findRequiredView(source, R.id.text_kf, "field 'textKf'");
    target.textKf = finder.castView(view, R.id.text_kf, "field 'textKf'");
    view = finder.findRequiredView(source, R.id.icon_red, "field 'iconRed'");
    target.iconRed = finder.castView(view, R.id.icon_red, "field 'iconRed'");
    view = finder.findRequiredView(source, R.id.kf_title, "field 'kfTitle'");
    target.kfTitle = finder.castView(view, R.id.kf_title, "field 'kfTitle'");
    view = finder.findRequiredView(source, R.id.jiantou1, "field 'jiantou1'");
    target.jiantou1 = finder.castView(view, R.id.jiantou1, "field 'jiantou1'");
    // linKf forwards its tap to onClick, which opens the customer-service dialog.
    view = finder.findRequiredView(source, R.id.lin_kf, "field 'linKf' and method 'onClick'");
    target.linKf = finder.castView(view, R.id.lin_kf, "field 'linKf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // Each remaining lin_* row is bound as a field with a forwarding listener, paired where needed
    // with the label the fragment hides or fills.
    view = finder.findRequiredView(source, R.id.collect_tx, "field 'collectTx'");
    target.collectTx = finder.castView(view, R.id.collect_tx, "field 'collectTx'");
    view = finder.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'onClick'");
    target.linCollect = finder.castView(view, R.id.lin_collect, "field 'linCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.monthly_focus_tx, "field 'monthlyFocusTx'");
    target.monthlyFocusTx = finder.castView(view, R.id.monthly_focus_tx, "field 'monthlyFocusTx'");
    view = finder.findRequiredView(source, R.id.lin_monthly_focus, "field 'linMonthlyFocus' and method 'onClick'");
    target.linMonthlyFocus = finder.castView(view, R.id.lin_monthly_focus, "field 'linMonthlyFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.text_cache, "field 'textCache'");
    target.textCache = finder.castView(view, R.id.text_cache, "field 'textCache'");
    view = finder.findRequiredView(source, R.id.lin_cache, "field 'linCache' and method 'onClick'");
    target.linCache = finder.castView(view, R.id.lin_cache, "field 'linCache'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.lin_feed, "field 'linFeed' and method 'onClick'");
    target.linFeed = finder.castView(view, R.id.lin_feed, "field 'linFeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.lin_evaluate, "field 'linEvaluate' and method 'onClick'");
    target.linEvaluate = finder.castView(view, R.id.lin_evaluate, "field 'linEvaluate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    view = finder.findRequiredView(source, R.id.lin_attention, "field 'linAttention' and method 'onClick'");
    target.linAttention = finder.castView(view, R.id.lin_attention, "field 'linAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
    // srttingVersion receives the app version text. myFar is the anchor view the fragment passes
    // to its quick-login popup.
    view = finder.findRequiredView(source, R.id.srtting_version, "field 'srttingVersion'");
    target.srttingVersion = finder.castView(view, R.id.srtting_version, "field 'srttingVersion'");
    view = finder.findRequiredView(source, R.id.my_far, "field 'myFar'");
    target.myFar = finder.castView(view, R.id.my_far, "field 'myFar'");
    // lin_cart is looked up only for its tap. No field receives it, so unbind has nothing to clear
    // for it, but a layout without lin_cart still fails the bind.
    view = finder.findRequiredView(source, R.id.lin_cart, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0         );
        }
      });
  }

  /**
   * Clears each field assigned in bind, in the same order, so the fragment no longer refers to the
   * old views once its layout is discarded. The click listeners stay attached to those views, and
   * lin_cart is absent because it has no field.
   */
  @Override
  public void unbind(T target) {
    target.rlPgMain = null;
    target.uesrHead = null;
    target.maMane = null;
    target.laiyuan = null;
    target.maJifen = null;
    target.relUser = null;
    target.myPayment = null;
    target.goodsImg = null;
    target.paymentTx = null;
    target.myGoods = null;
    target.stayImg = null;
    target.deliveryTx = null;
    target.myStay = null;
    target.evaluation = null;
    target.goodsTx = null;
    target.myEvaluation = null;
    target.allImg = null;
    target.receivingTx = null;
    target.myAll = null;
    target.bvPayment = null;
    target.paymentTiTx = null;
    target.bvSend = null;
    target.deliveryTiTx = null;
    target.bvStay = null;
    target.goodsTiTx = null;
    target.bvGoods = null;
    target.receivingTiTx = null;
    target.bvReturn = null;
    target.img = null;
    target.shareTitle = null;
    target.shareRight = null;
    target.jiantou = null;
    target.linShare = null;
    target.textView2 = null;
    target.shareYouText = null;
    target.linFavorable = null;
    target.linAdderss = null;
    target.imgkf = null;
    target.textKf = null;
    target.iconRed = null;
    target.kfTitle = null;
    target.jiantou1 = null;
    target.linKf = null;
    target.collectTx = null;
    target.linCollect = null;
    target.monthlyFocusTx = null;
    target.linMonthlyFocus = null;
    target.textCache = null;
    target.linCache = null;
    target.linFeed = null;
    target.linEvaluate = null;
    target.linAttention = null;
    target.srttingVersion = null;
    // myFar is the last field cleared. A field added to bind also needs a matching line here, or
    // the fragment keeps pointing at the stale view.
    target.myFar = null;
  }
}
