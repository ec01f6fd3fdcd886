/*
 * Connects the five views of a featured-product row to the fields of its view holder. bind asks
 * the finder for each view by resource id inside the source. If an id is absent it fails with an
 * error that quotes the field description; otherwise it casts the view into the field. unbind
 * clears the same five fields so the holder no longer refers to the row's views.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class MarkJapFeaturedOneAdapter$ViewHolder$$ViewBinder<T extends MarkJapFeaturedOneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each cast takes the type of the field it fills, so Qualifying and orderItmeImg become
   * ImageViews and the other three become TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  @Override public void unbind(T target) {
    target.Qualifying = null;
    target.orderItmeImg = null;
    target.homeHotweatrherTitle = null;
    target.homeHotweatrherContent = null;
    target.mone = null;
  }
}
