/*
 * ButterKnife view binder for CartMoreAty. bind looks up four views in source by resource id,
 * stores them in the target's fields and routes back-view clicks to the target's no-argument
 * onClick. unbind clears those fields so the target no longer references the views.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class CartMoreAty$$ViewBinder<T extends CartMoreAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description, if the id is absent, so the layout must
    // contain every bound id.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    // castView casts to the field's declared type, so a layout view of another class fails here.
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.mone_gridview, "field 'moneGridview'");
    target.moneGridview = finder.castView(view, R.id.mone_gridview, "field 'moneGridview'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.moneGridview = null;
  }
}
