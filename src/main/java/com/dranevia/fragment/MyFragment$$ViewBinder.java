/*
 * Connects a MyFragment instance to its inflated views. bind looks up each id in source through
 * the Finder, casts the view to the field's declared type and stores it on the target. For
 * fourteen of the ids it also installs a click listener that forwards to target.onClick. unbind
 * later nulls the same twenty-six fields. bind must run after the layout exists and before any
 * bound field is read, and unbind undoes only the field assignments.
 */
package com.dranevia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

/**
 * T may be MyFragment or a subclass, so one binder serves any subclass that inherits these fields
 * and the onClick method.
 */
public class MyFragment$$ViewBinder<T extends com.dranevia.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Every lookup is required, so a layout that
   * lacks one of these ids stops binding with an exception whose message includes the quoted
   * description. Fields assigned before that point stay set, and the later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each lookup overwrites it before the listener is attached, so a
    // listener always lands on the view just found.
    View view;
    view = finder.findRequiredView(source, R.id.lin_favorable, "field 'linFavorable' and method 'onClick'");
    // castView checks the found view against the field's declared type, here LinearLayout, and
    // fails with the field description if the layout uses another widget class.
    target.linFavorable = finder.castView(view, R.id.lin_favorable, "field 'linFavorable'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs on the
    // main thread, and that flag is shared by every such listener, so rapid taps across rows
    // produce one onClick. target is final so each anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // Every listener calls the same target.onClick with the clicked view, and onClick then
        // switches on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'onClick'");
    target.linCollect = finder.castView(view, R.id.lin_collect, "field 'linCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_monthly_focus, "field 'linMonthlyFocus' and method 'onClick'");
    target.linMonthlyFocus = finder.castView(view, R.id.lin_monthly_focus, "field 'linMonthlyFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_topic, "field 'linTopic' and method 'onClick'");
    target.linTopic = finder.castView(view, R.id.lin_topic, "field 'linTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_setting, "field 'linSetting' and method 'onClick'");
    target.linSetting = finder.castView(view, R.id.lin_setting, "field 'linSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_payment, "field 'myPayment' and method 'onClick'");
    target.myPayment = finder.castView(view, R.id.my_payment, "field 'myPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_goods, "field 'myGoods' and method 'onClick'");
    target.myGoods = finder.castView(view, R.id.my_goods, "field 'myGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_stay, "field 'myStay' and method 'onClick'");
    target.myStay = finder.castView(view, R.id.my_stay, "field 'myStay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_all, "field 'myall' and method 'onClick'");
    target.myall = finder.castView(view, R.id.my_all, "field 'myall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // uesrHead is only looked up and cast, with no listener attached.
    view = finder.findRequiredView(source, R.id.uesr_head, "field 'uesrHead'");
    target.uesrHead = finder.castView(view, R.id.uesr_head, "field 'uesrHead'");
    view = finder.findRequiredView(source, R.id.rel_user, "field 'relUser' and method 'onClick'");
    target.relUser = finder.castView(view, R.id.rel_user, "field 'relUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // maMane and maJifen are display fields that the fragment rewrites from network results, so
    // neither gets a listener.
    view = finder.findRequiredView(source, R.id.ma_mane, "field 'maMane'");
    target.maMane = finder.castView(view, R.id.ma_mane, "field 'maMane'");
    view = finder.findRequiredView(source, R.id.ma_jifen, "field 'maJifen'");
    target.maJifen = finder.castView(view, R.id.ma_jifen, "field 'maJifen'");
    view = finder.findRequiredView(source, R.id.my_evaluation, "field 'myEvaluation' and method 'onClick'");
    target.myEvaluation = finder.castView(view, R.id.my_evaluation, "field 'myEvaluation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_cart, "field 'shoppingCart' and method 'onClick'");
    target.shoppingCart = finder.castView(view, R.id.shopping_cart, "field 'shoppingCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // laiyuan through topicTx are likewise bound without listeners.
    view = finder.findRequiredView(source, R.id.laiyuan, "field 'laiyuan'");
    target.laiyuan = finder.castView(view, R.id.laiyuan, "field 'laiyuan'");
    view = finder.findRequiredView(source, R.id.my_far, "field 'myFar'");
    target.myFar = finder.castView(view, R.id.my_far, "field 'myFar'");
    view = finder.findRequiredView(source, R.id.collect_tx, "field 'collectTx'");
    target.collectTx = finder.castView(view, R.id.collect_tx, "field 'collectTx'");
    view = finder.findRequiredView(source, R.id.monthly_focus_tx, "field 'monthlyFocusTx'");
    target.monthlyFocusTx = finder.castView(view, R.id.monthly_focus_tx, "field 'monthlyFocusTx'");
    view = finder.findRequiredView(source, R.id.topic_tx, "field 'topicTx'");
    target.topicTx = finder.castView(view, R.id.topic_tx, "field 'topicTx'");
    // linKf gets a listener like the other rows. In MyFragment.onClick its case, together with
    // lin_question and lin_setting, skips the login check.
    view = finder.findRequiredView(source, R.id.lin_kf, "field 'linKf' and method 'onClick'");
    target.linKf = finder.castView(view, R.id.lin_kf, "field 'linKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    // The four order-status labels that follow are display-only.
    view = finder.findRequiredView(source, R.id.payment_tx, "field 'paymentTx'");
    target.paymentTx = finder.castView(view, R.id.payment_tx, "field 'paymentTx'");
    view = finder.findRequiredView(source, R.id.delivery_tx, "field 'deliveryTx'");
    target.deliveryTx = finder.castView(view, R.id.delivery_tx, "field 'deliveryTx'");
    view = finder.findRequiredView(source, R.id.goods_tx, "field 'goodsTx'");
    target.goodsTx = finder.castView(view, R.id.goods_tx, "field 'goodsTx'");
    view = finder.findRequiredView(source, R.id.receiving_tx, "field 'receivingTx'");
    target.receivingTx = finder.castView(view, R.id.receiving_tx, "field 'receivingTx'");
    view = finder.findRequiredView(source, R.id.lin_question, "field 'linQuestion' and method 'onClick'");
    target.linQuestion = finder.castView(view, R.id.lin_question, "field 'linQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same twenty-six fields that bind assigned, so the target no longer holds these
   * views. The listeners set in bind are not removed and still reach the target through their
   * captured variable.
   */
  @Override public void unbind(T target) {
    target.linFavorable = null;
    target.linCollect = null;
    target.linMonthlyFocus = null;
    target.linTopic = null;
    target.linSetting = null;
    target.myPayment = null;
    target.myGoods = null;
    target.myStay = null;
    target.myall = null;
    target.uesrHead = null;
    target.relUser = null;
    target.maMane = null;
    target.maJifen = null;
    target.myEvaluation = null;
    target.shoppingCart = null;
    target.laiyuan = null;
    target.myFar = null;
    target.collectTx = null;
    target.monthlyFocusTx = null;
    target.topicTx = null;
    target.linKf = null;
    target.paymentTx = null;
    target.deliveryTx = null;
    target.goodsTx = null;
    target.receivingTx = null;
    target.linQuestion = null;
  }
}
