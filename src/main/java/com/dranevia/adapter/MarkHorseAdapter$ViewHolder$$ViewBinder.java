/*
 * Fills the view fields of a MarkHorseAdapter.ViewHolder by finding each id in a source view and
 * casting the result to the field's type, and clears those fields in unbind.
 * ButterKnife.bind(this, view) in the holder's constructor reaches this binder. The description
 * string passed with each lookup names the field involved, so a missing id or a wrong view type
 * can be traced to it.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class MarkHorseAdapter$ViewHolder$$ViewBinder<T extends MarkHorseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All eight lookups are required, so the row layout must hold every id listed. A missing id
   * makes binding fail instead of leaving its field null. Each cast takes the declared type of its
   * field, ImageView or TextView.
   */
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
   * Releases the eight view references set in bind, so the holder stops keeping the row's views.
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
