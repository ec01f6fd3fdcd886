/*
 * Connects the five views of a CollectAdapter row holder: bind finds each required id under
 * source, casts it to the field's type and names the field in the description string. unbind nulls
 * the same five fields.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_itme_img, "field 'collectItmeImg'");
    target.collectItmeImg = finder.castView(view, R.id.collect_itme_img, "field 'collectItmeImg'");
    view = finder.findRequiredView(source, R.id.collect_itme_title, "field 'collectItmeTitle'");
    target.collectItmeTitle = finder.castView(view, R.id.collect_itme_title, "field 'collectItmeTitle'");
    view = finder.findRequiredView(source, R.id.collect_itme_time, "field 'collectItmeTime'");
    target.collectItmeTime = finder.castView(view, R.id.collect_itme_time, "field 'collectItmeTime'");
    view = finder.findRequiredView(source, R.id.collect_itme_delete_img, "field 'collectItmeDeleteImg'");
    target.collectItmeDeleteImg = finder.castView(view, R.id.collect_itme_delete_img, "field 'collectItmeDeleteImg'");
    view = finder.findRequiredView(source, R.id.tuan_price_ren, "field 'tuan_price_ren'");
    target.tuan_price_ren = finder.castView(view, R.id.tuan_price_ren, "field 'tuan_price_ren'");
  }

  /**
   * Clears the same five fields that bind assigns, so both lists must change together.
   */
  @Override public void unbind(T target) {
    target.collectItmeImg = null;
    target.collectItmeTitle = null;
    target.collectItmeTime = null;
    target.collectItmeDeleteImg = null;
    target.tuan_price_ren = null;
  }
}
