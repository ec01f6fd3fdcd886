/*
 * Binds SelectionCouponAty's eight view fields from the layout and sends clicks on base_back,
 * bootnom_rel and all_text to the target's onClick(View). Each view is found by id through the
 * Finder, cast to its field's type and stored. A debounced listener is added right after each view
 * that takes clicks. unbind clears the eight fields.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class SelectionCouponAty$$ViewBinder<T extends SelectionCouponAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // The field rl is bound from R.id.rl_, whose name ends in an underscore, so a rename of either
    // one must update this lookup.
    view = finder.findRequiredView(source, R.id.rl_, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl_, "field 'rl'");
    view = finder.findRequiredView(source, R.id.deicount_lisview, "field 'deicountLisview'");
    target.deicountLisview = finder.castView(view, R.id.deicount_lisview, "field 'deicountLisview'");
    view = finder.findRequiredView(source, R.id.wuconpon, "field 'wuconpon'");
    target.wuconpon = finder.castView(view, R.id.wuconpon, "field 'wuconpon'");
    view = finder.findRequiredView(source, R.id.bootnom_rel, "field 'bootnomRel' and method 'onClick'");
    target.bootnomRel = finder.castView(view, R.id.bootnom_rel, "field 'bootnomRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.preferential_text, "field 'preferentialText'");
    target.preferentialText = finder.castView(view, R.id.preferential_text, "field 'preferentialText'");
    // all_text is looked up only to attach its click listener and has no field, which is why
    // unbind does not list it. It is still required, so a layout without it fails here.
    view = finder.findRequiredView(source, R.id.all_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.rl = null;
    target.deicountLisview = null;
    target.wuconpon = null;
    target.bootnomRel = null;
    target.view = null;
    target.preferentialText = null;
  }
}
