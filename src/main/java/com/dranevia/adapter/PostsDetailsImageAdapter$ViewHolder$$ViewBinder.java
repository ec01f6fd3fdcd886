/*
 * Binds PostsDetailsImageAdapter.ViewHolder's single field topicItmeBig to the ImageView with id
 * topic_itme_big, throwing with the quoted field name if that view is missing or of another type,
 * and nulls the field on unbind.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class PostsDetailsImageAdapter$ViewHolder$$ViewBinder<T extends PostsDetailsImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_itme_big, "field 'topicItmeBig'");
    target.topicItmeBig = (ImageView) finder.castView(view, R.id.topic_itme_big, "field 'topicItmeBig'");
  }

  @Override public void unbind(T target) {
    target.topicItmeBig = null;
  }
}
