/*
 * Binds the four views of a WebBaseAty layout to the activity's fields by resource id, and clears
 * them again. bind looks up each view as required, casts it to the field's type and assigns it.
 * The back view also gets a click listener that calls target.onClick. unbind nulls the same four
 * fields, so the activity stops holding the views.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class WebBaseAty$$ViewBinder<T extends com.dranevia.activity.WebBaseAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores a second tap that lands before the first has been handled,
    // so one press runs the back action once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
  }
}
