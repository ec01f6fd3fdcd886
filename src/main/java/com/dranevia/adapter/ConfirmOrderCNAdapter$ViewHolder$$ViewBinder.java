/*
 * Fills the eight view fields of a ConfirmOrderCNAdapter.ViewHolder from a row view, and clears
 * them again. bind finds each required id under source through the ButterKnife finder and then
 * casts the view to the field's declared type. unbind sets the same eight fields back to null. The
 * description string passed with each id names the field, so a failed lookup or cast points at
 * that field.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ConfirmOrderCNAdapter$ViewHolder$$ViewBinder<T extends ConfirmOrderCNAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field goes through a lookup and then a cast. findRequiredView is used for all eight ids,
   * so the row view must contain every one of them, including shopping_name and shopping_qud, or
   * binding fails on the first id it cannot find.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
    target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
    view = finder.findRequiredView(source, R.id.order_itme_title, "field 'orderItmeTitle'");
    target.orderItmeTitle = finder.castView(view, R.id.order_itme_title, "field 'orderItmeTitle'");
    view = finder.findRequiredView(source, R.id.order_itme_kg, "field 'orderItmeKg'");
    target.orderItmeKg = finder.castView(view, R.id.order_itme_kg, "field 'orderItmeKg'");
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
   * Releases the references to the row's views that bind stored. The holder's fields read as null
   * after this until bind runs again.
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
