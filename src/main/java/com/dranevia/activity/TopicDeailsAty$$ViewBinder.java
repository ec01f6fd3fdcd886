/*
 * Copies each view named by a resource id from the inflated layout into the matching field of a
 * TopicDeailsAty and wires three of them to its onClick, then clears those fields again on unbind.
 * Each field is looked up with findRequiredView and cast to the field's declared type. The text
 * passed with each lookup names the field, and the method where there is one, for the error raised
 * when the view is missing.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class TopicDeailsAty$$ViewBinder<T extends TopicDeailsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per activity, after its layout is set. A missing id makes findRequiredView throw
   * instead of leaving a null field. A view of the wrong class fails in castView. Both cases stop
   * binding at that view, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.rl_img_top, "field 'rlImgTop'");
    target.rlImgTop = finder.castView(view, R.id.rl_img_top, "field 'rlImgTop'");
    // imgTopFocus, baseBack and baseShare are the only views given listeners here. All three pass
    // the clicked view to the same target.onClick, which switches on its id.
    view = finder.findRequiredView(source, R.id.img_top_focus, "field 'imgTopFocus' and method 'onClick'");
    target.imgTopFocus = finder.castView(view, R.id.img_top_focus, "field 'imgTopFocus'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap on follow or share triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu'");
    target.guanzhu = finder.castView(view, R.id.guanzhu, "field 'guanzhu'");
    view = finder.findRequiredView(source, R.id.nierong, "field 'nierong'");
    target.nierong = finder.castView(view, R.id.nierong, "field 'nierong'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.top_list, "field 'topList'");
    target.topList = finder.castView(view, R.id.top_list, "field 'topList'");
    view = finder.findRequiredView(source, R.id.details_scroll, "field 'detailsScroll'");
    target.detailsScroll = finder.castView(view, R.id.details_scroll, "field 'detailsScroll'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.base_transparent, "field 'baseTransparent'");
    target.baseTransparent = finder.castView(view, R.id.base_transparent, "field 'baseTransparent'");
    view = finder.findRequiredView(source, R.id.rl_top_man, "field 'rlTopMan'");
    target.rlTopMan = finder.castView(view, R.id.rl_top_man, "field 'rlTopMan'");
  }

  /**
   * Nulls only the fields; the click listeners set in bind stay on the views. After this call any
   * code reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.rlImgTop = null;
    target.imgTopFocus = null;
    target.guanzhu = null;
    target.nierong = null;
    target.rlTop = null;
    target.content = null;
    target.topList = null;
    target.detailsScroll = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.baseTransparent = null;
    target.rlTopMan = null;
  }
}
