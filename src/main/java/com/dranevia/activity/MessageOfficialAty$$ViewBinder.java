/*
 * Connects MessageOfficialAty's fields to the views in its inflated layout and wires the back
 * control's click to the activity's onClick; unbind sets all five fields back to null. Every
 * lookup searches the view tree given as source, so bind is valid only after the layout is set.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MessageOfficialAty$$ViewBinder<T extends com.dranevia.activity.MessageOfficialAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // When the id is missing, findRequiredView fails with the quoted description, so every id
    // bound here must be present in the layout.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The listener is registered before view is reassigned below. The debouncing wrapper ignores
    // extra taps that follow one another rapidly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
    target.messageListview = finder.castView(view, R.id.message_listview, "field 'messageListview'");
    view = finder.findRequiredView(source, R.id.bai_text, "field 'baiText'");
    target.baiText = finder.castView(view, R.id.bai_text, "field 'baiText'");
  }

  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.messageListview = null;
    target.baiText = null;
  }
}
