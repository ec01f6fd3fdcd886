/*
 * Wires ShoppersAty's views. bind looks up eleven required views by id in source, casts each one
 * to the type of its target field and stores it there. The back and share views also get click
 * listeners that forward to target.onClick. unbind clears the same eleven fields, so target no
 * longer holds the views.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.custormView.CustormListView;

/**
 * The bound T lets one binder serve ShoppersAty or any subclass of it, with every field reached
 * directly on target.
 */
public class ShoppersAty$$ViewBinder<T extends ShoppersAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // does not fit the field's type; the quoted text names the field in either error.
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.rl_img_top, "field 'rlImgTop'");
    target.rlImgTop = finder.castView(view, R.id.rl_img_top, "field 'rlImgTop'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.top_list, "field 'topList'");
    target.topList = finder.castView(view, R.id.top_list, "field 'topList'");
    view = finder.findRequiredView(source, R.id.details_scroll, "field 'detailsScroll'");
    target.detailsScroll = finder.castView(view, R.id.details_scroll, "field 'detailsScroll'");
    // The description names both the field and the method because this one view feeds the baseBack
    // field and the onClick handler.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // ButterKnife's debouncing listener drops rapid repeat taps before calling doClick, which
    // passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    // Same routing as the back button; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.base_transparent, "field 'baseTransparent'");
    target.baseTransparent = finder.castView(view, R.id.base_transparent, "field 'baseTransparent'");
  }

  /**
   * Only the field references are cleared here; unbind should run after the views are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.rlImgTop = null;
    target.rlTop = null;
    target.title = null;
    target.content = null;
    target.topList = null;
    target.detailsScroll = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.baseTransparent = null;
  }
}
