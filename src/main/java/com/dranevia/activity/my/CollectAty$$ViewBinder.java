/*
 * Wires the views of CollectAty's layout into the activity's fields and releases them again. bind
 * looks up each required view by resource id in the given source, casts it into the matching
 * field, and sends back-button clicks to the activity's onClick. unbind nulls the same six fields
 * so the activity no longer holds the views. bind must run after the layout has been set, since
 * every lookup is required.
 */
package com.dranevia.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class CollectAty$$ViewBinder<T extends com.dranevia.activity.my.CollectAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores a repeat tap that arrives before the current one has been
    // handled, so one quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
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

  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.collectListview = null;
    target.textNo = null;
    target.rlPgMain = null;
  }
}
