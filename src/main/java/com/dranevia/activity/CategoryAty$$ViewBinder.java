/*
 * Connects CategoryAty's back, title and share header views and its categor_lay grid to the
 * same-named fields, and sends back clicks to onClick with the clicked view. Every lookup is
 * required, so a layout missing any id fails bind; unbind nulls the four fields.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormGridView;

public class CategoryAty$$ViewBinder<T extends CategoryAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passing the view lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    // The grid gets no listener here; the activity attaches its adapter once data arrives.
    view = finder.findRequiredView(source, R.id.categor_lay, "field 'categorLay'");
    target.categorLay = finder.castView(view, R.id.categor_lay, "field 'categorLay'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.categorLay = null;
  }
}
