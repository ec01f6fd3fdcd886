/*
 * Wires an ABSessionAty's view fields to the views in its layout and clears them again. bind looks
 * up each id in the source through the Finder, casts the view to the field's declared type and
 * stores it on the target. findRequiredView fails for any id that is absent, and the quoted
 * description names the field in the error. The back, cart and share views also get a debouncing
 * click listener that forwards the clicked view to the target's onClick, which tells them apart by
 * id. unbind nulls each field bound here so the target stops holding the views.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.HorizontalList;
import com.dranevia.view.ObservableScrollView;
import com.dranevia.view.custormView.CustormExListView;
import com.dranevia.view.custormView.CustormGridView;

public class ABSessionAty$$ViewBinder<T extends ABSessionAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.rl_img_top, "field 'rlImgTop'");
    target.rlImgTop = finder.castView(view, R.id.rl_img_top, "field 'rlImgTop'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // This field is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.aaa, "field 'aaa'");
    target.aaa = view;
    view = finder.findRequiredView(source, R.id.home_party_horizon_listview, "field 'homePartyHorizonListview'");
    target.homePartyHorizonListview = finder.castView(view, R.id.home_party_horizon_listview, "field 'homePartyHorizonListview'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.gridView1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.gridView1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.re_la, "field 'reLa'");
    target.reLa = finder.castView(view, R.id.re_la, "field 'reLa'");
    view = finder.findRequiredView(source, R.id.details_scroll, "field 'detailsScroll'");
    target.detailsScroll = finder.castView(view, R.id.details_scroll, "field 'detailsScroll'");
    // The description names both the field and the onClick method because this one view serves
    // both; the same pattern repeats for the cart and share views below.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores clicks that arrive before its reset runs on the main thread,
    // so a rapid double tap reaches onClick once; the final parameters let the anonymous class
    // capture target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_cart, "field 'baseCart' and method 'onClick'");
    target.baseCart = finder.castView(view, R.id.base_cart, "field 'baseCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.basetransparent, "field 'baseTransparent'");
    target.baseTransparent = finder.castView(view, R.id.basetransparent, "field 'baseTransparent'");
    view = finder.findRequiredView(source, R.id.mark_rl, "field 'markRl'");
    target.markRl = finder.castView(view, R.id.mark_rl, "field 'markRl'");
  }

  /**
   * Nulls every field set in bind but leaves the click listeners on the views; the order matches
   * bind, which makes an added or removed field easy to check against both lists.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.rlImgTop = null;
    target.rlTop = null;
    target.title = null;
    target.content = null;
    target.aaa = null;
    target.homePartyHorizonListview = null;
    target.gridview = null;
    target.gridView1 = null;
    target.reLa = null;
    target.detailsScroll = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseCart = null;
    target.baseShare = null;
    target.baseTransparent = null;
    target.markRl = null;
  }
}
