/*
 * Connects HomeOneFragment's view fields to the views of an inflated layout and routes clicks on
 * the search text and the cart icon to the fragment's onClick. bind looks up each id in source,
 * casts the view to the field's type, and assigns it. The two clickable views get a
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind sets all
 * six fields back to null, so the fragment must not use them between unbind and the next bind.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class HomeOneFragment$$ViewBinder<T extends com.dranevia.fragment.HomeOneFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.home_edtext, "field 'homeEdtext' and method 'onClick'");
    target.homeEdtext = finder.castView(view, R.id.home_edtext, "field 'homeEdtext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'onClick'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin'");
    target.rlLin = finder.castView(view, R.id.rl_lin, "field 'rlLin'");
    view = finder.findRequiredView(source, R.id.home_recycler, "field 'homeRecycler'");
    target.homeRecycler = finder.castView(view, R.id.home_recycler, "field 'homeRecycler'");
    view = finder.findRequiredView(source, R.id.home_rl, "field 'homeRl'");
    target.homeRl = finder.castView(view, R.id.home_rl, "field 'homeRl'");
  }

  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.homeEdtext = null;
    target.imgCart = null;
    target.rlLin = null;
    target.homeRecycler = null;
    target.homeRl = null;
  }
}
