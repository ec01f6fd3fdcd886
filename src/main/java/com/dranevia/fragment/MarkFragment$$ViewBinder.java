/*
 * Wires the home_edtext and img_cart views of MarkFragment's layout to the fragment's single
 * onClick through ButterKnife's debouncing listener, which filters rapid repeat clicks; a missing
 * id makes findRequiredView throw.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MarkFragment$$ViewBinder<T extends com.dranevia.fragment.MarkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_edtext, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Left empty because bind stores no view in any field of the target; it only attaches listeners.
   */
  @Override public void unbind(T target) {
  }
}
