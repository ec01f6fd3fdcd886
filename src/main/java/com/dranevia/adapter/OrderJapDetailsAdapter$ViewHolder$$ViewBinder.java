/*
 * Connects the eight views of a direct-mail order product row to the holder's fields. bind fetches
 * each view by resource id from the source via the finder and casts it to the type of the field it
 * fills. The finder raises an error naming the field description when a view is missing. unbind
 * nulls every one of those fields so the holder stops referencing the row.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class OrderJapDetailsAdapter$ViewHolder$$ViewBinder<T extends OrderJapDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
    target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
    view = finder.findRequiredView(source, R.id.order_itme_title, "field 'orderItmeTitle'");
    target.orderItmeTitle = finder.castView(view, R.id.order_itme_title, "field 'orderItmeTitle'");
    view = finder.findRequiredView(source, R.id.order_itme_kg, "field 'orderItmeKg'");
    target.orderItmeKg = finder.castView(view, R.id.order_itme_kg, "field 'orderItmeKg'");
    // shoppingName becomes an ImageView, because the adapter draws a logo picture into it instead
    // of text.
    view = finder.findRequiredView(source, R.id.shopping_gg, "field 'shoppingGg'");
    target.shoppingGg = finder.castView(view, R.id.shopping_gg, "field 'shoppingGg'");
    view = finder.findRequiredView(source, R.id.shopping_name, "field 'shoppingName'");
    target.shoppingName = finder.castView(view, R.id.shopping_name, "field 'shoppingName'");
    view = finder.findRequiredView(source, R.id.shopping_qud, "field 'shoppingQud'");
    target.shoppingQud = finder.castView(view, R.id.shopping_qud, "field 'shoppingQud'");
    view = finder.findRequiredView(source, R.id.order_itme_price, "field 'orderItmePrice'");
    target.orderItmePrice = finder.castView(view, R.id.order_itme_price, "field 'orderItmePrice'");
    view = finder.findRequiredView(source, R.id.order_itme_count, "field 'orderItmeCount'");
    target.orderItmeCount = finder.castView(view, R.id.order_itme_count, "field 'orderItmeCount'");
  }

  /**
   * Clears exactly the fields bind assigned, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.orderItmeImg = null;
    target.orderItmeTitle = null;
    target.orderItmeKg = null;
    target.shoppingGg = null;
    target.shoppingName = null;
    target.shoppingQud = null;
    target.orderItmePrice = null;
    target.orderItmeCount = null;
  }
}
