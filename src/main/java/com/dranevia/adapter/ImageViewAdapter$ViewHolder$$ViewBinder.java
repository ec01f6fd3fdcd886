/*
 * Binds the single image view with id imageView to ImageViewAdapter's holder field ivImage,
 * failing with the quoted field name if the layout lacks it, and clears it on unbind.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ImageViewAdapter$ViewHolder$$ViewBinder<T extends ImageViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.imageView, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
