/*
 * Wires the six views of a ZMarkSalesListAdapter row holder. bind looks up each required id in
 * source, casts it to the declared field type (two image views and four text views) and assigns
 * it, so the holder is usable as soon as it is constructed. unbind sets all six fields back to
 * null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ZMarkSalesListAdapter$ViewHolder$$ViewBinder<T extends ZMarkSalesListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field label that names the field in the error raised when that id is
    // missing from the row.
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

  /**
   * Mirrors bind field for field, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.Qualifying = null;
    target.orderItmeImg = null;
    target.homeHotweatrherTitle = null;
    target.homeHotweatrherContent = null;
    target.mone = null;
    target.sales = null;
  }
}
