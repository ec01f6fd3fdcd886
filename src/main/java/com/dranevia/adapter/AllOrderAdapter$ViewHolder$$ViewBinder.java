/*
 * Copies views from an inflated order row into the fields of AllOrderAdapter.ViewHolder. bind
 * looks up each layout id in the source view and casts the view to the field's type. unbind clears
 * the same nine fields so the holder stops referencing those views. The holder's constructor
 * reaches this class through ButterKnife.bind.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class AllOrderAdapter$ViewHolder$$ViewBinder<T extends AllOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: the finder throws when an id is absent from the source, and the
   * quoted text names the field in that error. A row layout missing any of these ids therefore
   * fails at bind time, not later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bianhao, "field 'bianhao'");
    target.bianhao = finder.castView(view, R.id.bianhao, "field 'bianhao'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.listview_order, "field 'listviewOrder'");
    target.listviewOrder = finder.castView(view, R.id.listview_order, "field 'listviewOrder'");
    view = finder.findRequiredView(source, R.id.all_ordre_gridview, "field 'allOrdreGridview'");
    target.allOrdreGridview = finder.castView(view, R.id.all_ordre_gridview, "field 'allOrdreGridview'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.manoy, "field 'manoy'");
    target.manoy = finder.castView(view, R.id.manoy, "field 'manoy'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.all_order_fuk, "field 'allOrderFuk'");
    target.allOrderFuk = finder.castView(view, R.id.all_order_fuk, "field 'allOrderFuk'");
    view = finder.findRequiredView(source, R.id.rl_order_gone, "field 'rlOrderGone'");
    target.rlOrderGone = finder.castView(view, R.id.rl_order_gone, "field 'rlOrderGone'");
  }

  /**
   * Nulls exactly the fields that bind sets. A field added to bind without a matching line here
   * keeps its view after unbind.
   */
  @Override public void unbind(T target) {
    target.bianhao = null;
    target.type = null;
    target.listviewOrder = null;
    target.allOrdreGridview = null;
    target.jine = null;
    target.manoy = null;
    target.time = null;
    target.allOrderFuk = null;
    target.rlOrderGone = null;
  }
}
