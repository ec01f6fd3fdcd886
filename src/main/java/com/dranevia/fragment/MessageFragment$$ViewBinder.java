/*
 * Binds a MessageFragment's view fields to views looked up by id in the given source, and sends
 * clicks on five of the entry rows to the fragment's onClick. bind must run before the fragment
 * touches any of these fields. unbind clears the same set of fields again. Each description string
 * names the field and, where there is one, the click method, so a missing or mistyped view can be
 * reported by name.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the fourteen ids goes through the same two steps in turn, reusing one view local:
   * findRequiredView, which fails instead of returning null, then castView to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.lin_official, "field 'linOfficial' and method 'onClick'");
    target.linOfficial = finder.castView(view, R.id.lin_official, "field 'linOfficial'");
    // ButterKnife's debouncing listener ignores taps that follow too quickly on one another, so a
    // double tap on a row opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five row listeners call the same onClick with the tapped view, and onClick chooses
        // the screen from the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_remind, "field 'linRemind' and method 'onClick'");
    target.linRemind = finder.castView(view, R.id.lin_remind, "field 'linRemind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onClick'");
    target.linCollection = finder.castView(view, R.id.lin_collection, "field 'linCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_focus, "field 'linFocus' and method 'onClick'");
    target.linFocus = finder.castView(view, R.id.lin_focus, "field 'linFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_monthly, "field 'linMonthly' and method 'onClick'");
    target.linMonthly = finder.castView(view, R.id.lin_monthly, "field 'linMonthly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound to fields only, with no click handler.
    view = finder.findRequiredView(source, R.id.aaaa, "field 'aaaa'");
    target.aaaa = finder.castView(view, R.id.aaaa, "field 'aaaa'");
    view = finder.findRequiredView(source, R.id.lin_massage, "field 'linMassage'");
    target.linMassage = finder.castView(view, R.id.lin_massage, "field 'linMassage'");
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = finder.castView(view, R.id.aaa, "field 'aaa'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment keeps no references into a torn-down
   * view tree; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.messageList = null;
    target.linOfficial = null;
    target.linRemind = null;
    target.linCollection = null;
    target.linFocus = null;
    target.linMonthly = null;
    target.aaaa = null;
    target.linMassage = null;
    target.aaa = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.rlPgMain = null;
    target.scrollview = null;
  }
}
