/*
 * Binds each field of a PostsDeailsItmeAdapter.ViewHolder to its view in the inflated comment row,
 * and clears those fields again on unbind. ButterKnife.bind on the holder calls bind with a Finder
 * and the row view as source. Each field takes two steps: a required lookup by id, then a cast to
 * the field's declared type. unbind nulls the same nine fields, so the holder stops referencing
 * the row's views.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

public class PostsDeailsItmeAdapter$ViewHolder$$ViewBinder<T extends PostsDeailsItmeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when the id is absent from the row, so every
   * listed id must exist in the layout. castView throws with the same description when the view
   * found is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_list_itme_img, "field 'topicListItmeImg'");
    target.topicListItmeImg = (RounImage) finder.castView(view, R.id.topic_list_itme_img, "field 'topicListItmeImg'");
    view = finder.findRequiredView(source, R.id.topic_list_itme_title, "field 'topicListItmeTitle'");
    target.topicListItmeTitle = (TextView) finder.castView(view, R.id.topic_list_itme_title, "field 'topicListItmeTitle'");
    view = finder.findRequiredView(source, R.id.topic_list_itme_time, "field 'topicListItmeTime'");
    target.topicListItmeTime = (TextView) finder.castView(view, R.id.topic_list_itme_time, "field 'topicListItmeTime'");
    view = finder.findRequiredView(source, R.id.discuss_xin, "field 'discussXin'");
    target.discussXin = (ImageView) finder.castView(view, R.id.discuss_xin, "field 'discussXin'");
    view = finder.findRequiredView(source, R.id.discuss_zan, "field 'discussZan'");
    target.discussZan = (TextView) finder.castView(view, R.id.discuss_zan, "field 'discussZan'");
    view = finder.findRequiredView(source, R.id.topic_content_list, "field 'topicContentList'");
    target.topicContentList = (TextView) finder.castView(view, R.id.topic_content_list, "field 'topicContentList'");
    view = finder.findRequiredView(source, R.id.topic_content_image, "field 'topicContentImage'");
    target.topicContentImage = (ImageView) finder.castView(view, R.id.topic_content_image, "field 'topicContentImage'");
    view = finder.findRequiredView(source, R.id.re_zan, "field 'reZan'");
    target.reZan = (LinearLayout) finder.castView(view, R.id.re_zan, "field 'reZan'");
    view = finder.findRequiredView(source, R.id.lin_posts, "field 'linPosts'");
    target.linPosts = (LinearLayout) finder.castView(view, R.id.lin_posts, "field 'linPosts'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to bind must be nulled here as
   * well.
   */
  @Override public void unbind(T target) {
    target.topicListItmeImg = null;
    target.topicListItmeTitle = null;
    target.topicListItmeTime = null;
    target.discussXin = null;
    target.discussZan = null;
    target.topicContentList = null;
    target.topicContentImage = null;
    target.reZan = null;
    target.linPosts = null;
  }
}
