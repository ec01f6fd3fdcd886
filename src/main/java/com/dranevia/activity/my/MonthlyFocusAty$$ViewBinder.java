/*
 * Wires the views of MonthlyFocusAty's layout into its fields and back again. bind looks up each
 * required view by id and casts it into the matching field. It also gives the back view a click
 * listener that calls the activity's onClick, and unbind clears the same six fields.
 * ButterKnife.bind in the activity reaches this binder, so it only works after setContentView has
 * inflated a layout holding all six ids.
 */
package com.dranevia.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MonthlyFocusAty$$ViewBinder<T extends com.dranevia.activity.my.MonthlyFocusAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // and method in that error message.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.focusw_listview, "field 'focuswListview'");
    target.focuswListview = finder.castView(view, R.id.focusw_listview, "field 'focuswListview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the back view.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.focuswListview = null;
    target.textNo = null;
    target.rlPgMain = null;
  }
}
