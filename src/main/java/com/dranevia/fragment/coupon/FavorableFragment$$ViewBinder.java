/*
 * Binds FavorableFragment's list view, empty-state text and loading overlay from source by id.
 * Each one goes through findRequiredView, so an absent id fails with the quoted field description
 * before the cast. unbind sets all three fields to null, and bind must run again before they are
 * used.
 */
package com.dranevia.fragment.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

public class FavorableFragment$$ViewBinder<T extends com.dranevia.fragment.coupon.FavorableFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deicount_lisview, "field 'deicountLisview'");
    target.deicountLisview = finder.castView(view, R.id.deicount_lisview, "field 'deicountLisview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
  }

  @Override public void unbind(T target) {
    target.deicountLisview = null;
    target.textNo = null;
    target.rlPgMain = null;
  }
}
