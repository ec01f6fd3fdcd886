/*
 * Connects each field of the shopper product row holder to its view inside an inflated row, and
 * clears those references again. bind resolves the seven ids with findRequiredView and casts each
 * with castView. The picture slot is cast to SquareImageView, so the layout must hold that view
 * type at rl_img_itme. unbind nulls the same seven fields.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.imageutils.SquareImageView;

public class ShoppersAdapter$ViewHolder$$ViewBinder<T extends ShoppersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind by the holder's constructor; the quoted names
   * only label the error for a missing or mistyped view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.rl_img_itme, "field 'rlImgItme'");
    target.rlImgItme = finder.castView(view, R.id.rl_img_itme, "field 'rlImgItme'");
    view = finder.findRequiredView(source, R.id.noe_money, "field 'noeMoney'");
    target.noeMoney = finder.castView(view, R.id.noe_money, "field 'noeMoney'");
    view = finder.findRequiredView(source, R.id.before_money, "field 'beforeMoney'");
    target.beforeMoney = finder.castView(view, R.id.before_money, "field 'beforeMoney'");
    view = finder.findRequiredView(source, R.id.buy_text, "field 'buyText'");
    target.buyText = finder.castView(view, R.id.buy_text, "field 'buyText'");
    view = finder.findRequiredView(source, R.id.tuan_price_ren, "field 'tuan_price_ren'");
    target.tuan_price_ren = finder.castView(view, R.id.tuan_price_ren, "field 'tuan_price_ren'");
  }

  /**
   * Clears only the holder's references, leaving the row's views in place.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.content = null;
    target.rlImgItme = null;
    target.noeMoney = null;
    target.beforeMoney = null;
    target.buyText = null;
    target.tuan_price_ren = null;
  }
}
