/*
 * Looks up the view with id discuss_img in the given source, failing if it is missing, and stores
 * it in the holder's discussImg field; unbind sets that field back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class HomeBaseGridviewAdapter$ViewHolder$$ViewBinder<T extends HomeBaseGridviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
    target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
  }

  @Override public void unbind(T target) {
    target.discussImg = null;
  }
}
