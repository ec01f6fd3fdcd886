/*
 * Connects the three header views of BulletinAty's layout to its baseBack, baseTitle and baseShare
 * fields, and makes a click on any of them call onClick1 with the clicked view. Each lookup is
 * required, so bind fails if the layout lacks one of the ids, and unbind only nulls the fields.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class BulletinAty$$ViewBinder<T extends BulletinAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick1'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // Passes the clicked view through, so onClick1 can tell the three header views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onClick1'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick1'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
  }
}
