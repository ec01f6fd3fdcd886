/*
 * Binds the views of a MonthlyFocusListAty layout to the activity's fields and routes clicks on
 * selected views to its single onClick method. bind looks up each view by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. For the clickable ids
 * it also installs a debouncing listener that forwards to target.onClick. unbind clears every
 * field set here, so it is meant to run after bind once the views are no longer needed.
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

public class MonthlyFocusListAty$$ViewBinder<T extends com.dranevia.activity.MonthlyFocusListAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so the same code serves whatever source ButterKnife
   * passes in. The description string in each call only feeds the error message raised when a
   * required view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is not in the layout, so every id below must
    // exist in the layout the activity inflates, or binding stops before later fields are set.
    view = finder.findRequiredView(source, R.id.ben_operating, "field 'benOperating' and method 'onClick'");
    target.benOperating = finder.castView(view, R.id.ben_operating, "field 'benOperating'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread. Every clickable view here calls the same target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_operating, "field 'topOperating' and method 'onClick'");
    target.topOperating = finder.castView(view, R.id.top_operating, "field 'topOperating'");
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
    // view_1, view_2 and view are declared as plain View on the target, so no cast is needed and
    // the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.big_img_operating, "field 'bigImgOperating'");
    target.bigImgOperating = finder.castView(view, R.id.big_img_operating, "field 'bigImgOperating'");
    view = finder.findRequiredView(source, R.id.text_operating_attention, "field 'textOperatingAttention'");
    target.textOperatingAttention = finder.castView(view, R.id.text_operating_attention, "field 'textOperatingAttention'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.operating_text, "field 'operatingText'");
    target.operatingText = finder.castView(view, R.id.operating_text, "field 'operatingText'");
    view = finder.findRequiredView(source, R.id.lin_operating, "field 'linOperating'");
    target.linOperating = finder.castView(view, R.id.lin_operating, "field 'linOperating'");
    view = finder.findRequiredView(source, R.id.operating_weeks, "field 'operatingWeeks'");
    target.operatingWeeks = finder.castView(view, R.id.operating_weeks, "field 'operatingWeeks'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // baseBack is cast to the field's RelativeLayout type. The listener is set on the found view
    // itself, so the back area as a whole receives the click.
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
    view = finder.findRequiredView(source, R.id.base_cart, "field 'baseCart' and method 'onClick'");
    target.baseCart = finder.castView(view, R.id.base_cart, "field 'baseCart'");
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
    view = finder.findRequiredView(source, R.id.base_transparent, "field 'baseTransparent'");
    target.baseTransparent = finder.castView(view, R.id.base_transparent, "field 'baseTransparent'");
    view = finder.findRequiredView(source, R.id.detailsscroll, "field 'detailsscroll'");
    target.detailsscroll = finder.castView(view, R.id.detailsscroll, "field 'detailsscroll'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // imgTopFocus is a TextView despite its name. Its click leads the activity to either send a
    // follow request or show the login popup.
    view = finder.findRequiredView(source, R.id.img_top_focus, "field 'imgTopFocus' and method 'onClick'");
    target.imgTopFocus = finder.castView(view, R.id.img_top_focus, "field 'imgTopFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ben_listview, "field 'benListview'");
    target.benListview = finder.castView(view, R.id.ben_listview, "field 'benListview'");
    view = finder.findRequiredView(source, R.id.top_listview, "field 'topListview'");
    target.topListview = finder.castView(view, R.id.top_listview, "field 'topListview'");
    view = finder.findRequiredView(source, R.id.mark_rl, "field 'markRl'");
    target.markRl = finder.castView(view, R.id.mark_rl, "field 'markRl'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds references to the view
   * hierarchy. Click listeners are not removed; they stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.benOperating = null;
    target.topOperating = null;
    target.allOperating = null;
    target.view1 = null;
    target.view2 = null;
    target.bigImgOperating = null;
    target.textOperatingAttention = null;
    target.rlTop = null;
    target.operatingText = null;
    target.linOperating = null;
    target.operatingWeeks = null;
    target.backImg = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseCart = null;
    target.baseShare = null;
    target.baseTransparent = null;
    target.detailsscroll = null;
    target.rlPgMain = null;
    target.view = null;
    target.imgTopFocus = null;
    target.benListview = null;
    target.topListview = null;
    target.markRl = null;
  }
}
