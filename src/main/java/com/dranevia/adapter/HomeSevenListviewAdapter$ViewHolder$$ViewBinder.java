/*
 * Binds the four views of one HomeSevenListviewAdapter row to its ViewHolder fields when
 * ButterKnife.bind runs in the holder's constructor, and clears them again in unbind. Each lookup
 * uses findRequiredView, so an id missing from the inflated layout stops binding with an error
 * naming the quoted field; castView then converts the found view to the field's declared type.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormGridView;

public class HomeSevenListviewAdapter$ViewHolder$$ViewBinder<T extends HomeSevenListviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
    target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
    view = finder.findRequiredView(source, R.id.rl_discuss, "field 'rlDiscuss'");
    target.rlDiscuss = finder.castView(view, R.id.rl_discuss, "field 'rlDiscuss'");
    view = finder.findRequiredView(source, R.id.home_seven_horizon_listview, "field 'homeSevenHorizonListview'");
    target.homeSevenHorizonListview = finder.castView(view, R.id.home_seven_horizon_listview, "field 'homeSevenHorizonListview'");
    view = finder.findRequiredView(source, R.id.horiz, "field 'horiz'");
    target.horiz = finder.castView(view, R.id.horiz, "field 'horiz'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.discussImg = null;
    target.rlDiscuss = null;
    target.homeSevenHorizonListview = null;
    target.horiz = null;
  }
}
