/*
 * Wires the two views of a TextAdapter2 row holder from an inflated row: bind looks up each
 * required id in source, casts it and stores it on the target, and unbind sets both fields back to
 * null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class TextAdapter2$ViewHolder$$ViewBinder<T extends TextAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
