/*
 * Binds the five fields of SearchTopicAdapter.ViewHolder to the views of a search result row. Each
 * field is found by its required id and then cast to the field's type; a missing id or a wrong
 * type stops bind with an exception naming the quoted field. unbind nulls the same five fields.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class SearchTopicAdapter$ViewHolder$$ViewBinder<T extends SearchTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = (ImageView) finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.message_text_title, "field 'messageTextTitle'");
    target.messageTextTitle = (TextView) finder.castView(view, R.id.message_text_title, "field 'messageTextTitle'");
    view = finder.findRequiredView(source, R.id.message_text_content, "field 'messageTextContent'");
    target.messageTextContent = (TextView) finder.castView(view, R.id.message_text_content, "field 'messageTextContent'");
    view = finder.findRequiredView(source, R.id.message_text_time, "field 'messageTextTime'");
    target.messageTextTime = (TextView) finder.castView(view, R.id.message_text_time, "field 'messageTextTime'");
    view = finder.findRequiredView(source, R.id.jian, "field 'jian'");
    target.jian = (ImageView) finder.castView(view, R.id.jian, "field 'jian'");
  }

  /**
   * Clears exactly the fields bind set, so the holder releases the row's views; keep both lists in
   * step when adding a field.
   */
  @Override public void unbind(T target) {
    target.imgMessage = null;
    target.messageTextTitle = null;
    target.messageTextContent = null;
    target.messageTextTime = null;
    target.jian = null;
  }
}
