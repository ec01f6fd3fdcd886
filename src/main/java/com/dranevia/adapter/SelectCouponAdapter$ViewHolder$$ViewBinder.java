/*
 * Connects each field of the coupon row holder to its view inside an inflated row, and clears
 * those references again. bind looks up every id with findRequiredView and then casts it with
 * castView to the field's declared type. A row layout that lacks any of the nine ids, or holds a
 * view of another type there, therefore fails when the holder is built rather than later in
 * getView. unbind sets the same nine fields back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class SelectCouponAdapter$ViewHolder$$ViewBinder<T extends SelectCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind by the holder's constructor; each quoted
   * field name only labels the error raised when its view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deicount_itme, "field 'deicountItme'");
    target.deicountItme = finder.castView(view, R.id.deicount_itme, "field 'deicountItme'");
    view = finder.findRequiredView(source, R.id.con_c_name, "field 'conCName'");
    target.conCName = finder.castView(view, R.id.con_c_name, "field 'conCName'");
    view = finder.findRequiredView(source, R.id.con_money, "field 'conMoney'");
    target.conMoney = finder.castView(view, R.id.con_money, "field 'conMoney'");
    view = finder.findRequiredView(source, R.id.con_status, "field 'conStatus'");
    target.conStatus = finder.castView(view, R.id.con_status, "field 'conStatus'");
    view = finder.findRequiredView(source, R.id.con_name, "field 'conName'");
    target.conName = finder.castView(view, R.id.con_name, "field 'conName'");
    view = finder.findRequiredView(source, R.id.con_title, "field 'conTitle'");
    target.conTitle = finder.castView(view, R.id.con_title, "field 'conTitle'");
    view = finder.findRequiredView(source, R.id.con_time, "field 'conTime'");
    target.conTime = finder.castView(view, R.id.con_time, "field 'conTime'");
    view = finder.findRequiredView(source, R.id.jiaob, "field 'jiaob'");
    target.jiaob = finder.castView(view, R.id.jiaob, "field 'jiaob'");
    view = finder.findRequiredView(source, R.id.man_img, "field 'manImg'");
    target.manImg = finder.castView(view, R.id.man_img, "field 'manImg'");
  }

  /**
   * Only the holder's references are dropped; the row views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.deicountItme = null;
    target.conCName = null;
    target.conMoney = null;
    target.conStatus = null;
    target.conName = null;
    target.conTitle = null;
    target.conTime = null;
    target.jiaob = null;
    target.manImg = null;
  }
}
