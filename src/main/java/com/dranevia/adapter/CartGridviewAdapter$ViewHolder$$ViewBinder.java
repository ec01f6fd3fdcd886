/*
 * Connects the three views of a CartGridviewAdapter row holder: bind finds each required id under
 * source and casts it to the field's type, naming the field in the description string. unbind
 * nulls the same three fields.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class CartGridviewAdapter$ViewHolder$$ViewBinder<T extends CartGridviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
    target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.discuss_name, "field 'discussName'");
    target.discussName = finder.castView(view, R.id.discuss_name, "field 'discussName'");
  }

  /**
   * Must clear the same fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.discussImg = null;
    target.discussTitle = null;
    target.discussName = null;
  }
}
