/*
 * Fills the fifteen view fields of the topic row holder from the row's layout and clears them
 * again on unbind. For each id it first looks the view up as required, then casts it to the
 * field's declared type, so a missing id or a view of the wrong class fails at bind time with a
 * message naming the field. bind and unbind cover the same fifteen fields, and keeping them in
 * step matters when a field is added or removed.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class PartyFragment$PartyTopicAdapter$ViewHolder$$ViewBinder<T extends com.dranevia.fragment.PartyFragment.PartyTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is the holder whose fields are written and source is what finder searches, so both must
   * belong to the same row for the fields to point at that row's views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed to both calls only labels the error raised when the view is missing or its
    // class does not match the field.
    view = finder.findRequiredView(source, R.id.topic_zhiding, "field 'topiczhiding'");
    target.topiczhiding = finder.castView(view, R.id.topic_zhiding, "field 'topiczhiding'");
    view = finder.findRequiredView(source, R.id.topic_itme_img, "field 'topicItmeImg'");
    target.topicItmeImg = finder.castView(view, R.id.topic_itme_img, "field 'topicItmeImg'");
    view = finder.findRequiredView(source, R.id.topic_itme_title, "field 'topicItmeTitle'");
    target.topicItmeTitle = finder.castView(view, R.id.topic_itme_title, "field 'topicItmeTitle'");
    view = finder.findRequiredView(source, R.id.topic_itme_time, "field 'topicItmeTime'");
    target.topicItmeTime = finder.castView(view, R.id.topic_itme_time, "field 'topicItmeTime'");
    view = finder.findRequiredView(source, R.id.topic_title, "field 'topicTitle'");
    target.topicTitle = finder.castView(view, R.id.topic_title, "field 'topicTitle'");
    view = finder.findRequiredView(source, R.id.topic_itme_big, "field 'topicItmeBig'");
    target.topicItmeBig = finder.castView(view, R.id.topic_itme_big, "field 'topicItmeBig'");
    view = finder.findRequiredView(source, R.id.topic_listview, "field 'topicListview'");
    target.topicListview = finder.castView(view, R.id.topic_listview, "field 'topicListview'");
    view = finder.findRequiredView(source, R.id.topic_itme_listview, "field 'topicItmeListview'");
    target.topicItmeListview = finder.castView(view, R.id.topic_itme_listview, "field 'topicItmeListview'");
    view = finder.findRequiredView(source, R.id.zan_img, "field 'zanImg'");
    target.zanImg = finder.castView(view, R.id.zan_img, "field 'zanImg'");
    view = finder.findRequiredView(source, R.id.lin_zan, "field 'linZan'");
    target.linZan = finder.castView(view, R.id.lin_zan, "field 'linZan'");
    view = finder.findRequiredView(source, R.id.zan_count, "field 'zanCount'");
    target.zanCount = finder.castView(view, R.id.zan_count, "field 'zanCount'");
    view = finder.findRequiredView(source, R.id.pinglun_img, "field 'pinglunImg'");
    target.pinglunImg = finder.castView(view, R.id.pinglun_img, "field 'pinglunImg'");
    view = finder.findRequiredView(source, R.id.pinglun_count, "field 'pinglunCount'");
    target.pinglunCount = finder.castView(view, R.id.pinglun_count, "field 'pinglunCount'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.lin_topic, "field 'linTopic'");
    target.linTopic = finder.castView(view, R.id.lin_topic, "field 'linTopic'");
  }

  /**
   * Nulls every field bind set, so the holder stops referencing its views; any field read after
   * this returns null.
   */
  @Override public void unbind(T target) {
    target.topiczhiding = null;
    target.topicItmeImg = null;
    target.topicItmeTitle = null;
    target.topicItmeTime = null;
    target.topicTitle = null;
    target.topicItmeBig = null;
    target.topicListview = null;
    target.topicItmeListview = null;
    target.zanImg = null;
    target.linZan = null;
    target.zanCount = null;
    target.pinglunImg = null;
    target.pinglunCount = null;
    target.share = null;
    target.linTopic = null;
  }
}
