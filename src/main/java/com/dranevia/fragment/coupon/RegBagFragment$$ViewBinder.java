/*
 * Binds RegBagFragment's list view and empty-state text by id through findRequiredView, so an
 * absent id fails with the quoted field description, then casts each into the target. unbind sets
 * both fields back to null.
 */
package com.dranevia.fragment.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

public class RegBagFragment$$ViewBinder<T extends com.dranevia.fragment.coupon.RegBagFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deicount_lisview, "field 'deicountLisview'");
    target.deicountLisview = finder.castView(view, R.id.deicount_lisview, "field 'deicountLisview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = finder.castView(view, R.id.text_no, "field 'textNo'");
  }

  @Override public void unbind(T target) {
    target.deicountLisview = null;
    target.textNo = null;
  }
}
