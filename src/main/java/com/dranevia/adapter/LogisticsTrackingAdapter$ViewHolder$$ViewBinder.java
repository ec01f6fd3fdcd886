/*
 * Binds three typed views and one plain View of a logistics row to LogisticsTrackingAdapter's
 * holder, and nulls them all on unbind. findRequiredView stops binding with an error naming the
 * quoted field when an id is missing from the layout.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class LogisticsTrackingAdapter$ViewHolder$$ViewBinder<T extends LogisticsTrackingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_img, "field 'logisticsImg'");
    target.logisticsImg = finder.castView(view, R.id.logistics_img, "field 'logisticsImg'");
    view = finder.findRequiredView(source, R.id.logistics_time_text, "field 'logisticsTimeText'");
    target.logisticsTimeText = finder.castView(view, R.id.logistics_time_text, "field 'logisticsTimeText'");
    view = finder.findRequiredView(source, R.id.logistics_content_text, "field 'logisticsContentText'");
    target.logisticsContentText = finder.castView(view, R.id.logistics_content_text, "field 'logisticsContentText'");
    // Assigned directly, because the holder field is declared as View and needs no castView
    // conversion.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.logisticsImg = null;
    target.logisticsTimeText = null;
    target.logisticsContentText = null;
    target.view = null;
  }
}
