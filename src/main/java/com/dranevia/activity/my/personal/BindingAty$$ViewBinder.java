/*
 * ButterKnife binder for the account binding screen: bind finds each required view by id and casts
 * it into the matching field of the target. It attaches debouncing click listeners to the back
 * button and to the three binding rows, and every listener calls the target's onClick with the
 * clicked view, so the activity's single switch on view id handles all four. unbind nulls the same
 * twelve fields that bind assigns, so the activity no longer holds references to the views.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class BindingAty$$ViewBinder<T extends com.dranevia.activity.my.personal.BindingAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener must follow its own findRequiredView
    // before view is reassigned.
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the layout must
    // contain every id below, including base_share, which gets no listener.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = (RelativeLayout) finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing base class drops rapid repeat clicks, and each accepted click goes to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = (TextView) finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = (TextView) finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.wx_text_h, "field 'wxTextH'");
    target.wxTextH = (TextView) finder.castView(view, R.id.wx_text_h, "field 'wxTextH'");
    view = finder.findRequiredView(source, R.id.wx_text_b, "field 'wxTextB'");
    target.wxTextB = (TextView) finder.castView(view, R.id.wx_text_b, "field 'wxTextB'");
    // The row layout, not its text views, receives the click, so a tap anywhere on the row counts.
    view = finder.findRequiredView(source, R.id.lin_weixin_binding, "field 'linWeixinBinding' and method 'onClick'");
    target.linWeixinBinding = (LinearLayout) finder.castView(view, R.id.lin_weixin_binding, "field 'linWeixinBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sina_text_h, "field 'sinaTextH'");
    target.sinaTextH = (TextView) finder.castView(view, R.id.sina_text_h, "field 'sinaTextH'");
    view = finder.findRequiredView(source, R.id.sina_text_b, "field 'sinaTextB'");
    target.sinaTextB = (TextView) finder.castView(view, R.id.sina_text_b, "field 'sinaTextB'");
    view = finder.findRequiredView(source, R.id.lin_sina_binding, "field 'linSinaBinding' and method 'onClick'");
    target.linSinaBinding = (LinearLayout) finder.castView(view, R.id.lin_sina_binding, "field 'linSinaBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qq_text_h, "field 'qqTextH'");
    target.qqTextH = (TextView) finder.castView(view, R.id.qq_text_h, "field 'qqTextH'");
    view = finder.findRequiredView(source, R.id.qq_text_b, "field 'qqTextB'");
    target.qqTextB = (TextView) finder.castView(view, R.id.qq_text_b, "field 'qqTextB'");
    view = finder.findRequiredView(source, R.id.lin_qq_binding, "field 'linQqBinding' and method 'onClick'");
    target.linQqBinding = (LinearLayout) finder.castView(view, R.id.lin_qq_binding, "field 'linQqBinding'");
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
   * Clears exactly the fields bind sets; keep both lists in step when adding a view.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.wxTextH = null;
    target.wxTextB = null;
    target.linWeixinBinding = null;
    target.sinaTextH = null;
    target.sinaTextB = null;
    target.linSinaBinding = null;
    target.qqTextH = null;
    target.qqTextB = null;
    target.linQqBinding = null;
  }
}
