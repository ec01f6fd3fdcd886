/*
 * Connects TopicAty's fields to its layout. bind finds each of six required views by id and casts
 * it to the field's type, including the XListView used for the list. It also hooks the back view's
 * clicks to onClick, and unbind sets those same fields to null. It runs through ButterKnife.bind,
 * so the activity's layout must already hold every id or binding throws.
 */
package com.dranevia.activity.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.SmoothListView.XListView;

public class TopicAty$$ViewBinder<T extends com.dranevia.activity.my.TopicAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names both the field and the method, and appears in the error message if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // Clicks are debounced, and the clicked view is passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.collect_listview, "field 'collectListview'");
    target.collectListview = finder.castView(view, R.id.collect_listview, "field 'collectListview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
  }

  /**
   * Clearing the fields leaves the back view's listener and the list's adapter in place.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.collectListview = null;
    target.textNo = null;
    target.rlPgMain = null;
  }
}
