/*
 * Binds the fragment's listview field to the required view with id listview when the fragment's
 * layout is bound, casting it to the field's type, and sets the field back to null on unbind.
 */
package com.dranevia.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class SpecialMmoreFragment$$ViewBinder<T extends SpecialMmoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
