/*
 * Wires the row holder of the special-session tab adapter to its row layout. bind looks up each of
 * eleven view ids in the source, casts each view to the type of the matching holder field and
 * stores it; unbind sets those same fields back to null. ButterKnife.bind(holder, view) in the
 * holder's constructor reaches this binder, so every one of these ids must exist in the inflated
 * row.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.SquareImageView;

public class ABSessionTabAbapter$ViewHolder$$ViewBinder<T extends ABSessionTabAbapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * source. A layout missing any of these views therefore breaks binding instead of leaving a
   * field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
    target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
    view = finder.findRequiredView(source, R.id.points_name, "field 'pointsName'");
    target.pointsName = finder.castView(view, R.id.points_name, "field 'pointsName'");
    view = finder.findRequiredView(source, R.id.cata_image, "field 'cataImage'");
    // No cast is needed here because cataImage is declared as a plain View.
    target.cataImage = view;
    view = finder.findRequiredView(source, R.id.no_1, "field 'no1'");
    target.no1 = finder.castView(view, R.id.no_1, "field 'no1'");
    view = finder.findRequiredView(source, R.id.rl_mask, "field 'rlMask'");
    target.rlMask = finder.castView(view, R.id.rl_mask, "field 'rlMask'");
    view = finder.findRequiredView(source, R.id.cata_image1, "field 'cataImage1'");
    target.cataImage1 = finder.castView(view, R.id.cata_image1, "field 'cataImage1'");
    view = finder.findRequiredView(source, R.id.rl_lay, "field 'rlLay'");
    target.rlLay = finder.castView(view, R.id.rl_lay, "field 'rlLay'");
    view = finder.findRequiredView(source, R.id.discuss_short_title, "field 'discussShortTitle'");
    target.discussShortTitle = finder.castView(view, R.id.discuss_short_title, "field 'discussShortTitle'");
    view = finder.findRequiredView(source, R.id.discuss_title, "field 'discussTitle'");
    target.discussTitle = finder.castView(view, R.id.discuss_title, "field 'discussTitle'");
    view = finder.findRequiredView(source, R.id.discuss_name, "field 'discussName'");
    target.discussName = finder.castView(view, R.id.discuss_name, "field 'discussName'");
    view = finder.findRequiredView(source, R.id.tuan_price_ren, "field 'tuan_price_ren'");
    target.tuan_price_ren = finder.castView(view, R.id.tuan_price_ren, "field 'tuan_price_ren'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the holder no longer points at the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.discussImg = null;
    target.pointsName = null;
    target.cataImage = null;
    target.no1 = null;
    target.rlMask = null;
    target.cataImage1 = null;
    target.rlLay = null;
    target.discussShortTitle = null;
    target.discussTitle = null;
    target.discussName = null;
    target.tuan_price_ren = null;
  }
}
