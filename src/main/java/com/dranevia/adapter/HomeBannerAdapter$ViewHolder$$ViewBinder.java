/*
 * Looks up the view with id imageView in the given source, failing if it is missing, and stores it
 * in the holder's ivImage field; unbind sets that field back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class HomeBannerAdapter$ViewHolder$$ViewBinder<T extends HomeBannerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.imageView, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
