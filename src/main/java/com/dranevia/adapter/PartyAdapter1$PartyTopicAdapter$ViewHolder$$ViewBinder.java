/*
 * Fills the fourteen view fields of a post-row holder from an inflated row, looking up each one by
 * resource id, and clears the same fields on unbind. ButterKnife calls bind when the holder is
 * built, so the fields are only usable after that call and until unbind.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;
import com.dranevia.view.custormView.CustormListView;

public class PartyAdapter1$PartyTopicAdapter$ViewHolder$$ViewBinder<T extends PartyAdapter1.PartyTopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first finds the view under source by id, then casts it to the field's
   * declared type. ButterKnife's required lookup throws, with the quoted field text in its
   * message, when the id is absent. So a row layout that lacks any of these ids fails here, while
   * the holder is built, and not later as a null field in getView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This local is reused for every lookup; only the typed field keeps each view.
    View view;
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
    view = finder.findRequiredView(source, R.id.pinglun_img, "field 'pinglunImg'");
    target.pinglunImg = finder.castView(view, R.id.pinglun_img, "field 'pinglunImg'");
    view = finder.findRequiredView(source, R.id.pinglun_count, "field 'pinglunCount'");
    target.pinglunCount = finder.castView(view, R.id.pinglun_count, "field 'pinglunCount'");
    view = finder.findRequiredView(source, R.id.lin_topic, "field 'linTopic'");
    target.linTopic = finder.castView(view, R.id.lin_topic, "field 'linTopic'");
    view = finder.findRequiredView(source, R.id.zan_img, "field 'zanImg'");
    target.zanImg = finder.castView(view, R.id.zan_img, "field 'zanImg'");
    view = finder.findRequiredView(source, R.id.zan_count, "field 'zanCount'");
    target.zanCount = finder.castView(view, R.id.zan_count, "field 'zanCount'");
    view = finder.findRequiredView(source, R.id.lin_zan, "field 'linZan'");
    target.linZan = finder.castView(view, R.id.lin_zan, "field 'linZan'");
    view = finder.findRequiredView(source, R.id.topic_listview, "field 'topicListview'");
    target.topicListview = finder.castView(view, R.id.topic_listview, "field 'topicListview'");
    view = finder.findRequiredView(source, R.id.topic_itme_listview, "field 'topicItmeListview'");
    target.topicItmeListview = finder.castView(view, R.id.topic_itme_listview, "field 'topicItmeListview'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
  }

  /**
   * Nulls exactly the fields that bind set, so a holder that outlives its row view no longer
   * refers to it. Any field read after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.topicItmeImg = null;
    target.topicItmeTitle = null;
    target.topicItmeTime = null;
    target.topicTitle = null;
    target.topicItmeBig = null;
    target.pinglunImg = null;
    target.pinglunCount = null;
    target.linTopic = null;
    target.zanImg = null;
    target.zanCount = null;
    target.linZan = null;
    target.topicListview = null;
    target.topicItmeListview = null;
    target.share = null;
  }
}
