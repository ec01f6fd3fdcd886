/*
 * Connects the eight views of a BlacKHorseAdapter row holder to their layout ids, and disconnects
 * them again. bind looks up each id under source through the finder, which requires the view to be
 * present, then casts it to the holder field's type. The quoted description names the field if the
 * lookup or cast fails. unbind sets the same eight fields back to null so the holder stops
 * referencing the row's views. ButterKnife.bind in the holder's constructor is what leads to bind
 * running for that holder.
 */
package com.dranevia.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dranevia.R;

public class BlacKHorseAdapter$ViewHolder$$ViewBinder<T extends BlacKHorseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.horse_img_itme, "field 'horseImgItme'");
    target.horseImgItme = finder.castView(view, R.id.horse_img_itme, "field 'horseImgItme'");
    view = finder.findRequiredView(source, R.id.horse_title_itme, "field 'horseTitleItme'");
    target.horseTitleItme = finder.castView(view, R.id.horse_title_itme, "field 'horseTitleItme'");
    view = finder.findRequiredView(source, R.id.horse_price_itme, "field 'horsePriceItme'");
    target.horsePriceItme = finder.castView(view, R.id.horse_price_itme, "field 'horsePriceItme'");
    view = finder.findRequiredView(source, R.id.horse_img, "field 'horseImg'");
    target.horseImg = finder.castView(view, R.id.horse_img, "field 'horseImg'");
    view = finder.findRequiredView(source, R.id.horse_right_text, "field 'horseRightText'");
    target.horseRightText = finder.castView(view, R.id.horse_right_text, "field 'horseRightText'");
    view = finder.findRequiredView(source, R.id.whay_text_itme1, "field 'whayTextItme1'");
    target.whayTextItme1 = finder.castView(view, R.id.whay_text_itme1, "field 'whayTextItme1'");
    view = finder.findRequiredView(source, R.id.whay_text_itme2, "field 'whayTextItme2'");
    target.whayTextItme2 = finder.castView(view, R.id.whay_text_itme2, "field 'whayTextItme2'");
    view = finder.findRequiredView(source, R.id.whay_text_itme3, "field 'whayTextItme3'");
    target.whayTextItme3 = finder.castView(view, R.id.whay_text_itme3, "field 'whayTextItme3'");
  }

  /**
   * Clears exactly the fields bind assigned, so the two methods must be kept in step when a field
   * is added or removed.
   */
  @Override public void unbind(T target) {
    target.horseImgItme = null;
    target.horseTitleItme = null;
    target.horsePriceItme = null;
    target.horseImg = null;
    target.horseRightText = null;
    target.whayTextItme1 = null;
    target.whayTextItme2 = null;
    target.whayTextItme3 = null;
  }
}
