/*
 * Binds and releases the autoView field of a ChannelAdapter.ViewHolder, looking the view up in the
 * given source and casting it into the field.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.AutoViewFlipper;

// Generated code from Butter Knife. Do not modify!
public class ChannelAdapter$ViewHolder$$ViewBinder<T extends ChannelAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without auto_view makes binding fail instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.auto_view, "field 'autoView'");
    target.autoView = finder.castView(view, R.id.auto_view, "field 'autoView'");
  }

  @Override public void unbind(T target) {
    target.autoView = null;
  }
}
