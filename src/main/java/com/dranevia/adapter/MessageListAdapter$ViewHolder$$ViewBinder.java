/*
 * Connects MessageListAdapter.ViewHolder to a row view for ButterKnife. bind looks up the icon,
 * title, content and time ids in the source view and casts each into its field. unbind sets those
 * four fields back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the row layout must provide all four ids;
    // the icon is cast to RounImage.
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.message_text_title, "field 'messageTextTitle'");
    target.messageTextTitle = finder.castView(view, R.id.message_text_title, "field 'messageTextTitle'");
    view = finder.findRequiredView(source, R.id.message_text_content, "field 'messageTextContent'");
    target.messageTextContent = finder.castView(view, R.id.message_text_content, "field 'messageTextContent'");
    view = finder.findRequiredView(source, R.id.message_text_time, "field 'messageTextTime'");
    target.messageTextTime = finder.castView(view, R.id.message_text_time, "field 'messageTextTime'");
  }

  /**
   * Drops every reference the holder kept to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgMessage = null;
    target.messageTextTitle = null;
    target.messageTextContent = null;
    target.messageTextTime = null;
  }
}
