/*
 * Binds a MarkUserAdapter row holder for ButterKnife. bind looks up three required views by id and
 * casts each into the matching holder field. unbind clears those fields so the holder no longer
 * refers to the row's views.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.StartCustomTextView;

public class MarkAdapter1$MarkUserAdapter$ViewHolder$$ViewBinder<T extends MarkAdapter1.MarkUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here, with the quoted
   * field name in the message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
    target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.discuss_name, "field 'discussName'");
    target.discussName = finder.castView(view, R.id.discuss_name, "field 'discussName'");
  }

  @Override public void unbind(T target) {
    target.discussImg = null;
    target.discussTitle = null;
    target.discussName = null;
  }
}
