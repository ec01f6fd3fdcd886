/*
 * Binds the code-login screen's views to the target activity's fields by looking each up by id and
 * casting it to the field's type. Six views send their clicks to the target's single
 * onClick(View): close, the password button, send-code, save and the two search_image_exit views.
 * The two edit fields and rlPgMain are bound without listeners. Every lookup is required, so bind
 * must follow the layout being set, or it throws naming the field. unbind clears all nine fields.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class CodeLoginAty$$ViewBinder<T extends CodeLoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each listener is set on the view just looked up, before the shared local is reassigned by
    // the next lookup.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // The debouncing wrapper swallows a second click that lands before clicks are re-enabled on
    // the main thread, so a quick double tap on any of these six views calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnPass goes to the same onClick as close, so the handler must switch on the view's id to
    // act differently for each.
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onClick'");
    target.btnPass = finder.castView(view, R.id.btn_pass, "field 'btnPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    // sendCode is both a field and a click source, so onClick can change its state through the
    // field when a code is requested.
    view = finder.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.send_code, "field 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_save, "field 'linSave' and method 'onClick'");
    target.linSave = finder.castView(view, R.id.lin_save, "field 'linSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    // The two exit views have separate ids and fields but the same handler, and the id is what
    // distinguishes them inside onClick.
    view = finder.findRequiredView(source, R.id.search_image_exit, "field 'searchImageExit' and method 'onClick'");
    target.searchImageExit = finder.castView(view, R.id.search_image_exit, "field 'searchImageExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_image_exit1, "field 'searchImageExit1' and method 'onClick'");
    target.searchImageExit1 = finder.castView(view, R.id.search_image_exit1, "field 'searchImageExit1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The EditText and layout fields are nulled along with the clickable ones, so none of the nine
   * survive unbind.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.btnPass = null;
    target.edPhone = null;
    target.edCode = null;
    target.sendCode = null;
    target.linSave = null;
    target.rlPgMain = null;
    target.searchImageExit = null;
    target.searchImageExit1 = null;
  }
}
