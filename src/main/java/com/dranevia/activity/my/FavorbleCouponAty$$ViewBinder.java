/*
 * Looks up each view this coupon screen needs by resource id, casts it to the type of the matching
 * field on the target and stores it there. It also routes clicks on the back and share views to
 * the target's one onClick(View) handler. bind must run after the target's layout exists: a
 * missing id or a view of the wrong type throws an exception whose message uses the quoted field
 * text. unbind clears all eight fields so the target stops holding the views.
 */
package com.dranevia.activity.my;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.smoothlistview.RefreshLayout;

public class FavorbleCouponAty$$ViewBinder<T extends FavorbleCouponAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, so each listener must be attached right after
    // its lookup and before the next lookup reassigns the variable.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops a repeat click that comes before clicks are re-enabled on the
    // main thread. Back and share both hand their own view to onClick, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.deicount_lisview, "field 'deicountLisview'");
    target.deicountLisview = finder.castView(view, R.id.deicount_lisview, "field 'deicountLisview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
    view = finder.findRequiredView(source, R.id.rela, "field 'rela'");
    target.rela = finder.castView(view, R.id.rela, "field 'rela'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    // The id name and the field name differ here, and the quoted text only serves to name the
    // field if the lookup fails.
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.deicountLisview = null;
    target.textNo = null;
    target.rela = null;
    target.rlPgMain = null;
    target.swipeLayout = null;
  }
}
