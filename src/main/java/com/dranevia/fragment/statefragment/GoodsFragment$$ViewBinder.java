package com.dranevia.fragment.statefragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

/**
 * Copies four views out of the fragment's inflated layout into its package-visible fields by
 * resource ID. The fragment's ButterKnife.bind call runs bind, and unbind nulls those same fields.
 */
public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the field if the ID is absent from the layout, and
    // castView throws if the view has a different type.
    view = finder.findRequiredView(source, R.id.listview_order, "field 'listviewOrder'");
    target.listviewOrder = (CustormListView) finder.castView(view, R.id.listview_order, "field 'listviewOrder'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = (RelativeLayout) finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.text_no, "field 'textNo'");
    target.textNo = (TextView) finder.castView(view, R.id.text_no, "field 'textNo'");
  }

  /**
   * Clears exactly the fields bind assigned, releasing the fragment's references to the view tree.
   */
  @Override
  public void unbind(T target) {
    target.listviewOrder = null;
    target.rlPgMain = null;
    target.scrollview = null;
    target.textNo = null;
  }
}
