/*
 * Connects MessageAdapter.ViewHolder to a row view for ButterKnife. bind looks up each of the five
 * ids in the source view and casts it into the matching holder field. unbind sets the same fields
 * back to null. The quoted field names appear only in the error text used when a lookup or cast
 * fails.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, so the row layout must contain all five ids;
    // castView turns the view into the field's declared type, RounImage for the icon.
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.message_text_title, "field 'messageTextTitle'");
    target.messageTextTitle = finder.castView(view, R.id.message_text_title, "field 'messageTextTitle'");
    view = finder.findRequiredView(source, R.id.message_text_content, "field 'messageTextContent'");
    target.messageTextContent = finder.castView(view, R.id.message_text_content, "field 'messageTextContent'");
    view = finder.findRequiredView(source, R.id.message_text_content1, "field 'messageTextContent1'");
    target.messageTextContent1 = finder.castView(view, R.id.message_text_content1, "field 'messageTextContent1'");
    view = finder.findRequiredView(source, R.id.message_text_time, "field 'messageTextTime'");
    target.messageTextTime = finder.castView(view, R.id.message_text_time, "field 'messageTextTime'");
  }

  /**
   * Clears every bound field so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.imgMessage = null;
    target.messageTextTitle = null;
    target.messageTextContent = null;
    target.messageTextContent1 = null;
    target.messageTextTime = null;
  }
}
