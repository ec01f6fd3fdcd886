/*
 * Fills the view fields of a MarkCnFeaturedOneAdapter.ViewHolder by finding each id in a source
 * view and casting the result to the field's type, and clears those fields again in unbind.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this binder. Each lookup and
 * its cast carry a description naming the field, so a failure can say which view caused it.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class MarkCnFeaturedOneAdapter$ViewHolder$$ViewBinder<T extends MarkCnFeaturedOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so each of these seven ids must exist in the row layout the
   * holder is built from. If one is absent, binding fails rather than leaving that field null. The
   * cast takes the declared type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
    target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
    view = finder.findRequiredView(source, R.id.home_hotweatrher_title, "field 'homeHotweatrherTitle'");
    target.homeHotweatrherTitle = finder.castView(view, R.id.home_hotweatrher_title, "field 'homeHotweatrherTitle'");
    view = finder.findRequiredView(source, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
    target.homeHotweatrherContent = finder.castView(view, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
    view = finder.findRequiredView(source, R.id.mone, "field 'mone'");
    target.mone = finder.castView(view, R.id.mone, "field 'mone'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.nameno, "field 'nameno'");
    target.nameno = finder.castView(view, R.id.nameno, "field 'nameno'");
    view = finder.findRequiredView(source, R.id.sales, "field 'sales'");
    target.sales = finder.castView(view, R.id.sales, "field 'sales'");
  }

  /**
   * Drops the seven view references that bind set, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.orderItmeImg = null;
    target.homeHotweatrherTitle = null;
    target.homeHotweatrherContent = null;
    target.mone = null;
    target.name = null;
    target.nameno = null;
    target.sales = null;
  }
}
