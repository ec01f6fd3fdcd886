/*
 * Looks up the city label and the marker view by id for a TextAdapter row, and clears both
 * references on unbind.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class TextAdapter$ViewHolder$$ViewBinder<T extends TextAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required. A layout without either one, or with a view that cannot be cast to
    // the field's type, fails here.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.view_match_4, "field 'ViewM'");
    target.ViewM = finder.castView(view, R.id.view_match_4, "field 'ViewM'");
  }

  @Override public void unbind(T target) {
    target.tvCity = null;
    target.ViewM = null;
  }
}
