/*
 * Binds the gvChannel GridView of a ChannelAdapter.ViewHolder2 from the same R.id.gv_channel as
 * ViewHolder1's binder, and unbind sets it back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dranevia.R;

// Generated code from Butter Knife. Do not modify!
public class ChannelAdapter$ViewHolder2$$ViewBinder<T extends ChannelAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * Works because each row layout supplies its own gv_channel, so the shared id never clashes
   * within one view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_channel, "field 'gvChannel'");
    target.gvChannel = finder.castView(view, R.id.gv_channel, "field 'gvChannel'");
  }

  @Override public void unbind(T target) {
    target.gvChannel = null;
  }
}
