/*
 * Binds the fifteen ViewHolder fields of an order row to the views with matching ids when
 * ButterKnife.bind runs, and clears them again on unbind. bind looks up each view in the row and
 * then casts it to the field's declared type, so a changed layout id or widget class shows up as
 * an error that names the field. unbind resets exactly the fields that bind assigns.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

/**
 * The class name is the holder's binary name plus "$$ViewBinder", and ButterKnife finds the binder
 * by that name. Moving or renaming ViewHolder means renaming this class too. The type bound lets
 * bind write the holder's package-private fields directly.
 */
public class OrderBaseAdapter$ViewHolder$$ViewBinder<T extends OrderBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first gets the view with findRequiredView, which fails instead of returning
   * null when the id is absent. castView then converts it to the field's type. The quoted
   * description only appears in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.listview_order, "field 'listviewOrder'");
    target.listviewOrder = finder.castView(view, R.id.listview_order, "field 'listviewOrder'");
    view = finder.findRequiredView(source, R.id.all_ordre_gridview, "field 'allOrdreGridview'");
    target.allOrdreGridview = finder.castView(view, R.id.all_ordre_gridview, "field 'allOrdreGridview'");
    view = finder.findRequiredView(source, R.id.order_cn, "field 'orderCn'");
    target.orderCn = finder.castView(view, R.id.order_cn, "field 'orderCn'");
    view = finder.findRequiredView(source, R.id.order_status_cn, "field 'orderStatusCn'");
    target.orderStatusCn = finder.castView(view, R.id.order_status_cn, "field 'orderStatusCn'");
    view = finder.findRequiredView(source, R.id.rel_cn, "field 'relCn'");
    target.relCn = finder.castView(view, R.id.rel_cn, "field 'relCn'");
    view = finder.findRequiredView(source, R.id.order_jp, "field 'orderJp'");
    target.orderJp = finder.castView(view, R.id.order_jp, "field 'orderJp'");
    view = finder.findRequiredView(source, R.id.order_status_jp, "field 'orderStatusJp'");
    target.orderStatusJp = finder.castView(view, R.id.order_status_jp, "field 'orderStatusJp'");
    view = finder.findRequiredView(source, R.id.rel_jp, "field 'relJp'");
    target.relJp = finder.castView(view, R.id.rel_jp, "field 'relJp'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.manoy, "field 'manoy'");
    target.manoy = finder.castView(view, R.id.manoy, "field 'manoy'");
    view = finder.findRequiredView(source, R.id.rl_order_gone, "field 'rlOrderGone'");
    target.rlOrderGone = finder.castView(view, R.id.rl_order_gone, "field 'rlOrderGone'");
    view = finder.findRequiredView(source, R.id.all_order_zf, "field 'allOrderZf'");
    target.allOrderZf = finder.castView(view, R.id.all_order_zf, "field 'allOrderZf'");
    view = finder.findRequiredView(source, R.id.all_order_cd, "field 'allOrderCd'");
    target.allOrderCd = finder.castView(view, R.id.all_order_cd, "field 'allOrderCd'");
    view = finder.findRequiredView(source, R.id.tuan, "field 'tuan'");
    target.tuan = finder.castView(view, R.id.tuan, "field 'tuan'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views; a later
   * bind fills them again.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.listviewOrder = null;
    target.allOrdreGridview = null;
    target.orderCn = null;
    target.orderStatusCn = null;
    target.relCn = null;
    target.orderJp = null;
    target.orderStatusJp = null;
    target.relJp = null;
    target.jine = null;
    target.manoy = null;
    target.rlOrderGone = null;
    target.allOrderZf = null;
    target.allOrderCd = null;
    target.tuan = null;
  }
}
