/*
 * Looks up each view of the sales-ranking screen by id in the given source, casts it, and stores
 * it in the matching field of the target activity. It also attaches click listeners that all
 * forward to the target's single onClick method, which then dispatches on the view id. bind must
 * run before the activity reads any of these fields, and unbind clears them again.
 * findRequiredView fails when an id is absent from the layout, and the description string names
 * the field or method that needed it.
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
 * Writes the target's package-visible fields directly, so the activity's bound fields must not be
 * private; T admits MarkSalesListAty or a subclass.
 */
public class MarkSalesListAty$$ViewBinder<T extends com.dranevia.activity.MarkSalesListAty> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how a view is searched for inside source. For example, the activity passes
   * itself and its window is searched. castView checks the view against the field's type, so a
   * layout holding a different widget class fails here at bind time instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qidongduoxuan_textview, "field 'qidongduoxuanTextview'");
    target.qidongduoxuanTextview = finder.castView(view, R.id.qidongduoxuan_textview, "field 'qidongduoxuanTextview'");
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    target.rightDrawer = finder.castView(view, R.id.right_drawer, "field 'rightDrawer'");
    view = finder.findRequiredView(source, R.id.text_operating_attention, "field 'textOperatingAttention'");
    target.textOperatingAttention = finder.castView(view, R.id.text_operating_attention, "field 'textOperatingAttention'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.ben_operating, "field 'benOperating' and method 'onClick'");
    target.benOperating = finder.castView(view, R.id.ben_operating, "field 'benOperating'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later pass
    // of the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_operating, "field 'allOperating' and method 'onClick'");
    target.allOperating = finder.castView(view, R.id.all_operating, "field 'allOperating'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.operating_weeks, "field 'operatingWeeks'");
    target.operatingWeeks = finder.castView(view, R.id.operating_weeks, "field 'operatingWeeks'");
    view = finder.findRequiredView(source, R.id.operating_text, "field 'operatingText'");
    target.operatingText = finder.castView(view, R.id.operating_text, "field 'operatingText'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onClick'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.big_img_operating, "field 'bigImgOperating'");
    target.bigImgOperating = finder.castView(view, R.id.big_img_operating, "field 'bigImgOperating'");
    view = finder.findRequiredView(source, R.id.base_title1, "field 'baseTitle1'");
    target.baseTitle1 = finder.castView(view, R.id.base_title1, "field 'baseTitle1'");
    view = finder.findRequiredView(source, R.id.base_transparent, "field 'baseTransparent'");
    target.baseTransparent = finder.castView(view, R.id.base_transparent, "field 'baseTransparent'");
    view = finder.findRequiredView(source, R.id.detailsscroll, "field 'detailsscroll'");
    target.detailsscroll = finder.castView(view, R.id.detailsscroll, "field 'detailsscroll'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.zhou_listview, "field 'zhouListview'");
    target.zhouListview = finder.castView(view, R.id.zhou_listview, "field 'zhouListview'");
    view = finder.findRequiredView(source, R.id.zong_listview, "field 'zongListview'");
    target.zongListview = finder.castView(view, R.id.zong_listview, "field 'zongListview'");
    view = finder.findRequiredView(source, R.id.img_top_focus, "field 'imgTopFocus' and method 'onClick'");
    target.imgTopFocus = finder.castView(view, R.id.img_top_focus, "field 'imgTopFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sidebar gets only a click binding and no field. onCreate later sets its own listener on
    // the same view, which replaces this one.
    view = finder.findRequiredView(source, R.id.sidebar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nineteen fields bind assigned. The click listeners stay on the views, and
   * the sidebar, having no field, is not touched.
   */
  @Override public void unbind(T target) {
    target.qidongduoxuanTextview = null;
    target.rightDrawer = null;
    target.textOperatingAttention = null;
    target.rlTop = null;
    target.benOperating = null;
    target.allOperating = null;
    target.operatingWeeks = null;
    target.operatingText = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.bigImgOperating = null;
    target.baseTitle1 = null;
    target.baseTransparent = null;
    target.detailsscroll = null;
    target.rlPgMain = null;
    target.zhouListview = null;
    target.zongListview = null;
    target.imgTopFocus = null;
  }
}
