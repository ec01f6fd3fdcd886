/*
 * Binds MarkFragmentRevision's views for ButterKnife. bind looks up each view by resource id in
 * the source, casts it to the type of the matching fragment field and stores it there. unbind sets
 * those same fields back to null. Two views, the sidebar icon and the sidebar row, also get a
 * debounced click listener that forwards to the fragment's onClick. The fragment reaches this
 * class through ButterKnife.bind with its inflated layout, so every field written here must stay
 * non-private in the fragment and every id must exist in that layout.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MarkFragmentRevision$$ViewBinder<T extends com.dranevia.fragment.MarkFragmentRevision> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes bind throw with
   * the quoted description, for example "field 'rlPgMain'", instead of leaving a null field.
   * castView then casts the view to the field's declared type, so changing a field's type without
   * changing the layout fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Only the sidebar and lin_sidebar blocks use it again
    // after the cast, to attach their click listener.
    View view;
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    // The description names both the field and the onClick method because this view feeds both.
    // Attaching the listener here is what makes the fragment's @OnClick for R.id.sidebar take
    // effect.
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar' and method 'onClick'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has re-enabled
    // it after the previous click, so a quick double tap reaches target.onClick only once. target
    // is final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_rl, "field 'linRl'");
    target.linRl = finder.castView(view, R.id.lin_rl, "field 'linRl'");
    view = finder.findRequiredView(source, R.id.frgement1, "field 'frgement1'");
    target.frgement1 = finder.castView(view, R.id.frgement1, "field 'frgement1'");
    view = finder.findRequiredView(source, R.id.ll_frgement1, "field 'llFrgement1'");
    target.llFrgement1 = finder.castView(view, R.id.ll_frgement1, "field 'llFrgement1'");
    view = finder.findRequiredView(source, R.id.frgement2, "field 'frgement2'");
    target.frgement2 = finder.castView(view, R.id.frgement2, "field 'frgement2'");
    view = finder.findRequiredView(source, R.id.frgement3, "field 'frgement3'");
    target.frgement3 = finder.castView(view, R.id.frgement3, "field 'frgement3'");
    view = finder.findRequiredView(source, R.id.pray_img0, "field 'prayImg0'");
    target.prayImg0 = finder.castView(view, R.id.pray_img0, "field 'prayImg0'");
    view = finder.findRequiredView(source, R.id.pray_img1, "field 'prayImg1'");
    target.prayImg1 = finder.castView(view, R.id.pray_img1, "field 'prayImg1'");
    view = finder.findRequiredView(source, R.id.pray_img2, "field 'prayImg2'");
    target.prayImg2 = finder.castView(view, R.id.pray_img2, "field 'prayImg2'");
    view = finder.findRequiredView(source, R.id.rl_party_bulletin, "field 'rlPartyBulletin'");
    target.rlPartyBulletin = finder.castView(view, R.id.rl_party_bulletin, "field 'rlPartyBulletin'");
    view = finder.findRequiredView(source, R.id.pary_lin, "field 'paryLin'");
    target.paryLin = finder.castView(view, R.id.pary_lin, "field 'paryLin'");
    view = finder.findRequiredView(source, R.id.frgement4, "field 'frgement4'");
    target.frgement4 = finder.castView(view, R.id.frgement4, "field 'frgement4'");
    view = finder.findRequiredView(source, R.id.frgement5, "field 'frgement5'");
    target.frgement5 = finder.castView(view, R.id.frgement5, "field 'frgement5'");
    view = finder.findRequiredView(source, R.id.frgement6, "field 'frgement6'");
    target.frgement6 = finder.castView(view, R.id.frgement6, "field 'frgement6'");
    // This id and field are spelled fragment7, while the neighbouring ids use frgement; each
    // spelling has to match the layout and the fragment exactly.
    view = finder.findRequiredView(source, R.id.fragment7, "field 'fragment7'");
    target.fragment7 = finder.castView(view, R.id.fragment7, "field 'fragment7'");
    view = finder.findRequiredView(source, R.id.lin_grid, "field 'linGrid'");
    target.linGrid = finder.castView(view, R.id.lin_grid, "field 'linGrid'");
    view = finder.findRequiredView(source, R.id.home_buy_gridview, "field 'homeBuyGridview'");
    target.homeBuyGridview = finder.castView(view, R.id.home_buy_gridview, "field 'homeBuyGridview'");
    view = finder.findRequiredView(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'");
    target.mainPullRefreshView = finder.castView(view, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'");
    view = finder.findRequiredView(source, R.id.qidongduoxuan_textview, "field 'qidongduoxuanTextview'");
    target.qidongduoxuanTextview = finder.castView(view, R.id.qidongduoxuan_textview, "field 'qidongduoxuanTextview'");
    view = finder.findRequiredView(source, R.id.scolin, "field 'scolin'");
    target.scolin = finder.castView(view, R.id.scolin, "field 'scolin'");
    view = finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.exListView, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'rightDrawer'");
    target.rightDrawer = finder.castView(view, R.id.right_drawer, "field 'rightDrawer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.lin_3, "field 'lin3'");
    target.lin3 = finder.castView(view, R.id.lin_3, "field 'lin3'");
    view = finder.findRequiredView(source, R.id.lin_4, "field 'lin4'");
    target.lin4 = finder.castView(view, R.id.lin_4, "field 'lin4'");
    view = finder.findRequiredView(source, R.id.lin_5, "field 'lin5'");
    target.lin5 = finder.castView(view, R.id.lin_5, "field 'lin5'");
    view = finder.findRequiredView(source, R.id.lin_6, "field 'lin6'");
    target.lin6 = finder.castView(view, R.id.lin_6, "field 'lin6'");
    view = finder.findRequiredView(source, R.id.lin_7, "field 'lin7'");
    target.lin7 = finder.castView(view, R.id.lin_7, "field 'lin7'");
    view = finder.findRequiredView(source, R.id.lin_8, "field 'lin8'");
    target.lin8 = finder.castView(view, R.id.lin_8, "field 'lin8'");
    view = finder.findRequiredView(source, R.id.MainGridViewFooterLinear, "field 'MainGridViewFooterLinear'");
    target.MainGridViewFooterLinear = finder.castView(view, R.id.MainGridViewFooterLinear, "field 'MainGridViewFooterLinear'");
    view = finder.findRequiredView(source, R.id.lin_max, "field 'linMax'");
    target.linMax = finder.castView(view, R.id.lin_max, "field 'linMax'");
    // This is the second click target. Both listeners call the same onClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.lin_sidebar, "field 'linSidebar' and method 'onClick'");
    target.linSidebar = finder.castView(view, R.id.lin_sidebar, "field 'linSidebar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment keeps no references
   * to the bound views. The click listeners that bind set on the two sidebar views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.rlPgMain = null;
    target.sidebar = null;
    target.linRl = null;
    target.frgement1 = null;
    target.llFrgement1 = null;
    target.frgement2 = null;
    target.frgement3 = null;
    target.prayImg0 = null;
    target.prayImg1 = null;
    target.prayImg2 = null;
    target.rlPartyBulletin = null;
    target.paryLin = null;
    target.frgement4 = null;
    target.frgement5 = null;
    target.frgement6 = null;
    target.fragment7 = null;
    target.linGrid = null;
    target.homeBuyGridview = null;
    target.mainPullRefreshView = null;
    target.qidongduoxuanTextview = null;
    target.scolin = null;
    target.exListView = null;
    target.rightDrawer = null;
    target.drawerLayout = null;
    target.lin3 = null;
    target.lin4 = null;
    target.lin5 = null;
    target.lin6 = null;
    target.lin7 = null;
    target.lin8 = null;
    target.MainGridViewFooterLinear = null;
    target.linMax = null;
    target.linSidebar = null;
  }
}
