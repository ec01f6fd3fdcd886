/*
 * Wires PayErrorActivity's views for ButterKnife. bind looks up each required view by id in the
 * source through the Finder, casts it to the field's type and stores it on the target, and unbind
 * clears the same nine fields. Three of the views (back, order and continueon) also get a click
 * listener that forwards to the target's single onClick, which tells them apart by view id.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class PayErrorActivity$$ViewBinder<T extends PayErrorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing, and the description string names the field and
   * method so the error says which binding broke. Binding must therefore run after the layout is
   * set, since the views are found in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // A DebouncingOnClickListener drops any further click that arrives before the previous one has
    // finished, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.order, "field 'order' and method 'onClick'");
    target.order = finder.castView(view, R.id.order, "field 'order'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.continueon, "field 'continueon' and method 'onClick'");
    target.continueon = finder.castView(view, R.id.continueon, "field 'continueon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mark_rl, "field 'markRl'");
    target.markRl = finder.castView(view, R.id.mark_rl, "field 'markRl'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referencing the views after
   * unbinding; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.img = null;
    target.text = null;
    target.rl = null;
    target.order = null;
    target.continueon = null;
    target.markRl = null;
  }
}
