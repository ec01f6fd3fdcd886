/*
 * Binds the views of GroupResultAty into its fields by resource id, then wires four of them to one
 * shared handler. Each listener passes the clicked view into onClick(View), so the target's
 * handler learns which view was tapped. unbind reverses bind by nulling each assigned field, and
 * the target must not use them until it is bound again.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class GroupResultAty$$ViewBinder<T extends GroupResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A missing id in the inflated layout aborts binding with the quoted
    // field name in the message, and the lookups after it never run.
    view = finder.findRequiredView(source, R.id.shui, "field 'shui'");
    // castView converts to the stored field's type at this point, so changing a field's declared
    // class without changing the layout breaks binding here.
    target.shui = finder.castView(view, R.id.shui, "field 'shui'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
    target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
    view = finder.findRequiredView(source, R.id.order_itme_title, "field 'orderItmeTitle'");
    target.orderItmeTitle = finder.castView(view, R.id.order_itme_title, "field 'orderItmeTitle'");
    view = finder.findRequiredView(source, R.id.order_itme_kg, "field 'orderItmeKg'");
    target.orderItmeKg = finder.castView(view, R.id.order_itme_kg, "field 'orderItmeKg'");
    view = finder.findRequiredView(source, R.id.shopping_gg, "field 'shoppingGg'");
    target.shoppingGg = finder.castView(view, R.id.shopping_gg, "field 'shoppingGg'");
    view = finder.findRequiredView(source, R.id.shopping_name, "field 'shoppingName'");
    target.shoppingName = finder.castView(view, R.id.shopping_name, "field 'shoppingName'");
    view = finder.findRequiredView(source, R.id.shopping_qud, "field 'shoppingQud'");
    target.shoppingQud = finder.castView(view, R.id.shopping_qud, "field 'shoppingQud'");
    view = finder.findRequiredView(source, R.id.order_itme_price, "field 'orderItmePrice'");
    target.orderItmePrice = finder.castView(view, R.id.order_itme_price, "field 'orderItmePrice'");
    view = finder.findRequiredView(source, R.id.order_itme_count, "field 'orderItmeCount'");
    target.orderItmeCount = finder.castView(view, R.id.order_itme_count, "field 'orderItmeCount'");
    view = finder.findRequiredView(source, R.id.rl_two, "field 'rlTwo'");
    target.rlTwo = finder.castView(view, R.id.rl_two, "field 'rlTwo'");
    // Views from tuanImg through rlTuan are plain fields with no listeners. Only views whose
    // description says "and method" get a click listener.
    view = finder.findRequiredView(source, R.id.tuan_img, "field 'tuanImg'");
    target.tuanImg = finder.castView(view, R.id.tuan_img, "field 'tuanImg'");
    view = finder.findRequiredView(source, R.id.tuan_name, "field 'tuanName'");
    target.tuanName = finder.castView(view, R.id.tuan_name, "field 'tuanName'");
    view = finder.findRequiredView(source, R.id.tuan_off_no, "field 'tuanOffNo'");
    target.tuanOffNo = finder.castView(view, R.id.tuan_off_no, "field 'tuanOffNo'");
    view = finder.findRequiredView(source, R.id.tuan_ren, "field 'tuanRen'");
    target.tuanRen = finder.castView(view, R.id.tuan_ren, "field 'tuanRen'");
    view = finder.findRequiredView(source, R.id.tuan_time, "field 'tuanTime'");
    target.tuanTime = finder.castView(view, R.id.tuan_time, "field 'tuanTime'");
    view = finder.findRequiredView(source, R.id.lin_tuan, "field 'linTuan'");
    target.linTuan = finder.castView(view, R.id.lin_tuan, "field 'linTuan'");
    view = finder.findRequiredView(source, R.id.tuan_off_but, "field 'tuanOffBut'");
    target.tuanOffBut = finder.castView(view, R.id.tuan_off_but, "field 'tuanOffBut'");
    view = finder.findRequiredView(source, R.id.rl_tuan, "field 'rlTuan'");
    target.rlTuan = finder.castView(view, R.id.rl_tuan, "field 'rlTuan'");
    // deleteLin is the first of four views sharing one handler. Each gets its own listener object,
    // but all call the same target.onClick(p0).
    view = finder.findRequiredView(source, R.id.delete_lin, "field 'deleteLin' and method 'onClick'");
    target.deleteLin = finder.castView(view, R.id.delete_lin, "field 'deleteLin'");
    // ButterKnife's debouncing listeners share one static enabled flag. A tap on any of these four
    // views blocks taps on all of them until the posted re-enable runs, so a double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // p0 is the clicked view, here orderdetals, which lets the shared onClick(View) tell this tap
    // apart from delete, back or share.
    view = finder.findRequiredView(source, R.id.orderdetals, "field 'orderdetals' and method 'onClick'");
    target.orderdetals = finder.castView(view, R.id.orderdetals, "field 'orderdetals'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // Unlike in the other binders, base_share here also gets a click listener, so the share view
    // responds to taps on this screen.
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuanc, "field 'tuanc'");
    target.tuanc = finder.castView(view, R.id.tuanc, "field 'tuanc'");
    view = finder.findRequiredView(source, R.id.tuanren, "field 'tuanren'");
    target.tuanren = finder.castView(view, R.id.tuanren, "field 'tuanren'");
    // Field names and ids differ here: text takes R.id.text_ and lin takes R.id.lin_. Match by id,
    // not field name, when editing the layout.
    view = finder.findRequiredView(source, R.id.text_, "field 'text'");
    target.text = finder.castView(view, R.id.text_, "field 'text'");
    view = finder.findRequiredView(source, R.id.lin_, "field 'lin'");
    target.lin = finder.castView(view, R.id.lin_, "field 'lin'");
  }

  /**
   * Nulls each field bind assigned, in the same order, dropping the target's references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.shui = null;
    target.rlOne = null;
    target.orderItmeImg = null;
    target.orderItmeTitle = null;
    target.orderItmeKg = null;
    target.shoppingGg = null;
    target.shoppingName = null;
    target.shoppingQud = null;
    target.orderItmePrice = null;
    target.orderItmeCount = null;
    target.rlTwo = null;
    target.tuanImg = null;
    target.tuanName = null;
    target.tuanOffNo = null;
    target.tuanRen = null;
    target.tuanTime = null;
    target.linTuan = null;
    target.tuanOffBut = null;
    target.rlTuan = null;
    target.deleteLin = null;
    target.orderdetals = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.tuanc = null;
    target.tuanren = null;
    target.text = null;
    target.lin = null;
  }
}
