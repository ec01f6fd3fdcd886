/*
 * Binds the password-login screen's views and click handlers onto a PassLoginAty instance through
 * Butter Knife, and releases them again. bind looks up each view by id in source, casts it to the
 * target's field type and stores it in that field. Five of the views also get a click listener
 * that forwards to target.onClick, which switches on the view id. unbind clears the same nine
 * fields.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class PassLoginAty$$ViewBinder<T extends com.dranevia.activity.my.personal.PassLoginAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, after the activity's content view is set. Every lookup uses
   * findRequiredView, so a layout lacking any of these ids makes binding fail instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the field or method in the failure message raised when the id
    // is missing or the cast fails.
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first one's doClick
    // has been handled, so a quick double tap on back does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // The share slot in the title bar is reused here as the forgot-password entry, so it gets a
    // click listener like back.
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.ed_code, "field 'edCode'");
    // Clicking the login button starts validation and the network request in PassLoginAty.
    view = finder.findRequiredView(source, R.id.updata_phone_but, "field 'updataPhoneBut' and method 'onClick'");
    target.updataPhoneBut = finder.castView(view, R.id.updata_phone_but, "field 'updataPhoneBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_image_exit, "field 'searchImageExit' and method 'onClick'");
    target.searchImageExit = finder.castView(view, R.id.search_image_exit, "field 'searchImageExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_image_exit1, "field 'searchImageExit1' and method 'onClick'");
    target.searchImageExit1 = finder.castView(view, R.id.search_image_exit1, "field 'searchImageExit1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, and the listeners stay on the views; the target must
   * not touch these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.edPhone = null;
    target.edCode = null;
    target.updataPhoneBut = null;
    target.searchImageExit = null;
    target.searchImageExit1 = null;
  }
}
