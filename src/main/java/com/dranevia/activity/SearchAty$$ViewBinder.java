/*
 * Binds the search activity's views: bind looks up each required view in the layout by resource id
 * and stores it in the matching field of the target, cast to that field's declared type. unbind
 * sets those same twelve fields back to null, so the activity stops holding references to the
 * views.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.XCFlowLayout;

public class SearchAty$$ViewBinder<T extends com.dranevia.activity.SearchAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is not found in source, so
   * every id listed here must exist in the inflated layout; castView then converts the found view
   * to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view = finder.findRequiredView(source, R.id.home_edtext, "field 'homeEdtext'");
    target.homeEdtext = finder.castView(view, R.id.home_edtext, "field 'homeEdtext'");
    view = finder.findRequiredView(source, R.id.quxiao_text, "field 'quxiaoText'");
    target.quxiaoText = finder.castView(view, R.id.quxiao_text, "field 'quxiaoText'");
    view = finder.findRequiredView(source, R.id.lin_gone, "field 'linGone'");
    target.linGone = finder.castView(view, R.id.lin_gone, "field 'linGone'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = finder.findRequiredView(source, R.id.shop_xcfl, "field 'shopXcfl'");
    target.shopXcfl = finder.castView(view, R.id.shop_xcfl, "field 'shopXcfl'");
    // viewS is declared as a plain View, so the found view is assigned directly without a castView
    // step.
    view = finder.findRequiredView(source, R.id.view_s, "field 'viewS'");
    target.viewS = view;
    view = finder.findRequiredView(source, R.id.shopping_listview, "field 'shoppingListview'");
    target.shoppingListview = finder.castView(view, R.id.shopping_listview, "field 'shoppingListview'");
    // The topic_listview id fills the field named bListview; the quoted description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.topic_listview, "field 'bListview'");
    target.bListview = finder.castView(view, R.id.topic_listview, "field 'bListview'");
    view = finder.findRequiredView(source, R.id.hua_listview, "field 'huaListview'");
    target.huaListview = finder.castView(view, R.id.hua_listview, "field 'huaListview'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.wu_goods, "field 'wuGoods'");
    target.wuGoods = finder.castView(view, R.id.wu_goods, "field 'wuGoods'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order; it assumes bind has already
   * run on this target.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.homeEdtext = null;
    target.quxiaoText = null;
    target.linGone = null;
    target.sousuo = null;
    target.shopXcfl = null;
    target.viewS = null;
    target.shoppingListview = null;
    target.bListview = null;
    target.huaListview = null;
    target.rlPgMain = null;
    target.wuGoods = null;
  }
}
