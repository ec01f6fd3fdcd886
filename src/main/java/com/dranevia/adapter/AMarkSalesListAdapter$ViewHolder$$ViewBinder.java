/*
 * Binds and releases the six views of one sales-ranking row for AMarkSalesListAdapter.ViewHolder.
 * bind looks up each id in source, failing when a view is missing, and casts it to its field's
 * type. unbind sets the same six fields back to null, so the holder stops referencing the row's
 * views.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class AMarkSalesListAdapter$ViewHolder$$ViewBinder<T extends AMarkSalesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field pairs a required lookup with a cast. The quoted field text is what ButterKnife
    // puts in its error when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.Qualifying, "field 'Qualifying'");
    target.Qualifying = finder.castView(view, R.id.Qualifying, "field 'Qualifying'");
    view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
    target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
    view = finder.findRequiredView(source, R.id.home_hotweatrher_title, "field 'homeHotweatrherTitle'");
    target.homeHotweatrherTitle = finder.castView(view, R.id.home_hotweatrher_title, "field 'homeHotweatrherTitle'");
    view = finder.findRequiredView(source, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
    target.homeHotweatrherContent = finder.castView(view, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
    view = finder.findRequiredView(source, R.id.mone, "field 'mone'");
    target.mone = finder.castView(view, R.id.mone, "field 'mone'");
    view = finder.findRequiredView(source, R.id.sales, "field 'sales'");
    target.sales = finder.castView(view, R.id.sales, "field 'sales'");
  }

  @Override public void unbind(T target) {
    target.Qualifying = null;
    target.orderItmeImg = null;
    target.homeHotweatrherTitle = null;
    target.homeHotweatrherContent = null;
    target.mone = null;
    target.sales = null;
  }
}
