/*
 * Connects each field of the product row holder to its view inside an inflated row, and clears
 * those references again. bind looks up each of the eight ids with findRequiredView and casts it
 * with castView to the field's declared type. A layout that lacks one, or holds an incompatible
 * view there, makes the holder's construction fail at once. unbind resets the same eight fields to
 * null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ShopAdapter$ViewHolder$$ViewBinder<T extends ShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed by the ViewHolder constructor through ButterKnife.bind; the
   * quoted names serve only to label the error for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_itme_img, "field 'collectItmeImg'");
    target.collectItmeImg = finder.castView(view, R.id.collect_itme_img, "field 'collectItmeImg'");
    view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
    target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
    view = finder.findRequiredView(source, R.id.collect_itme_title, "field 'collectItmeTitle'");
    target.collectItmeTitle = finder.castView(view, R.id.collect_itme_title, "field 'collectItmeTitle'");
    view = finder.findRequiredView(source, R.id.collect_itme_time, "field 'collectItmeTime'");
    target.collectItmeTime = finder.castView(view, R.id.collect_itme_time, "field 'collectItmeTime'");
    view = finder.findRequiredView(source, R.id.collect_itme_name, "field 'collectItmeName'");
    target.collectItmeName = finder.castView(view, R.id.collect_itme_name, "field 'collectItmeName'");
    view = finder.findRequiredView(source, R.id.bai_text, "field 'baiText'");
    target.baiText = finder.castView(view, R.id.bai_text, "field 'baiText'");
    view = finder.findRequiredView(source, R.id.collect_text, "field 'collectText'");
    target.collectText = finder.castView(view, R.id.collect_text, "field 'collectText'");
    view = finder.findRequiredView(source, R.id.tuan_price_ren, "field 'tuan_price_ren'");
    target.tuan_price_ren = finder.castView(view, R.id.tuan_price_ren, "field 'tuan_price_ren'");
  }

  /**
   * Only the holder loses its references; the views in the row are not touched.
   */
  @Override public void unbind(T target) {
    target.collectItmeImg = null;
    target.collectImg = null;
    target.collectItmeTitle = null;
    target.collectItmeTime = null;
    target.collectItmeName = null;
    target.baiText = null;
    target.collectText = null;
    target.tuan_price_ren = null;
  }
}
