/*
 * Connects a PostsDeailsAty instance to the views of its inflated layout and later detaches it.
 * bind finds each required view by resource id in source, casts it to the type of the matching
 * field and stores it on the target. Five of those views also get a click listener that forwards
 * to the target's single onClick. unbind clears the same twenty fields, so bind must run before
 * any of them is read.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;
import com.dranevia.view.custormView.CustormListView;

/**
 * Typed on T so one binder can serve PostsDeailsAty or a subclass, writing straight into its
 * package-visible fields; it keeps no state of its own between bind and unbind.
 */
public class PostsDeailsAty$$ViewBinder<T extends PostsDeailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error, so a renamed layout id fails here rather than later as a null
    // field.
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    // The text mentions 'onClick' because this view also gets a listener below; castView then
    // checks that the view really is a RelativeLayout and reports a mismatch under the same field
    // name.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, which hands the
    // tapped view to target.onClick, where a switch on the view id picks the action. Because the
    // activity dispatches by id, every listener here can share the same body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.topic_itme_img, "field 'topicItmeImg'");
    target.topicItmeImg = finder.castView(view, R.id.topic_itme_img, "field 'topicItmeImg'");
    view = finder.findRequiredView(source, R.id.topic_itme_title, "field 'topicItmeTitle'");
    target.topicItmeTitle = finder.castView(view, R.id.topic_itme_title, "field 'topicItmeTitle'");
    view = finder.findRequiredView(source, R.id.topic_itme_time, "field 'topicItmeTime'");
    target.topicItmeTime = finder.castView(view, R.id.topic_itme_time, "field 'topicItmeTime'");
    view = finder.findRequiredView(source, R.id.topic_title, "field 'topicTitle'");
    target.topicTitle = finder.castView(view, R.id.topic_title, "field 'topicTitle'");
    view = finder.findRequiredView(source, R.id.topic_itme_big, "field 'topicItmeBig' and method 'onClick'");
    target.topicItmeBig = finder.castView(view, R.id.topic_itme_big, "field 'topicItmeBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.topic_itme_2_listview, "field 'topicItme2Listview'");
    target.topicItme2Listview = finder.castView(view, R.id.topic_itme_2_listview, "field 'topicItme2Listview'");
    view = finder.findRequiredView(source, R.id.huifute, "field 'huifute'");
    target.huifute = finder.castView(view, R.id.huifute, "field 'huifute'");
    view = finder.findRequiredView(source, R.id.topic_itme_listview, "field 'topicItmeListview'");
    target.topicItmeListview = finder.castView(view, R.id.topic_itme_listview, "field 'topicItmeListview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The share icon, the like row reZan and the reply icon huifu are wired the same way;
    // baseShare above is only bound and gets no listener.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.discuss_xin, "field 'discussXin'");
    target.discussXin = finder.castView(view, R.id.discuss_xin, "field 'discussXin'");
    view = finder.findRequiredView(source, R.id.discuss_zan, "field 'discussZan'");
    target.discussZan = finder.castView(view, R.id.discuss_zan, "field 'discussZan'");
    view = finder.findRequiredView(source, R.id.re_zan, "field 'reZan' and method 'onClick'");
    target.reZan = finder.castView(view, R.id.re_zan, "field 'reZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.huifu, "field 'huifu' and method 'onClick'");
    target.huifu = finder.castView(view, R.id.huifu, "field 'huifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bootnom_rel, "field 'bootnomRel'");
    target.bootnomRel = finder.castView(view, R.id.bootnom_rel, "field 'bootnomRel'");
    view = finder.findRequiredView(source, R.id.rl_top_man, "field 'rlTopMan'");
    target.rlTopMan = finder.castView(view, R.id.rl_top_man, "field 'rlTopMan'");
  }

  /**
   * Nulls exactly the twenty fields that bind assigned, in the same order; the click listeners set
   * in bind stay on the views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.topicItmeImg = null;
    target.topicItmeTitle = null;
    target.topicItmeTime = null;
    target.topicTitle = null;
    target.topicItmeBig = null;
    target.topicItme2Listview = null;
    target.huifute = null;
    target.topicItmeListview = null;
    target.scrollview = null;
    target.share = null;
    target.discussXin = null;
    target.discussZan = null;
    target.reZan = null;
    target.huifu = null;
    target.bootnomRel = null;
    target.rlTopMan = null;
  }
}
