/*
 * Fills the target activity's back, title and share fields and its three list fields from its
 * layout, each found by id and cast to the field's type. Only the back view gets a click listener.
 * unbind nulls all six fields.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class AddAddressListAty$$ViewBinder<T extends AddAddressListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onClick takes no argument, so the clicked view is discarded. That works only
        // because the back view is the single view wired to it.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    // The id has a trailing underscore that the field name lacks, and the quoted text is used only
    // in the exception when the lookup fails.
    view = finder.findRequiredView(source, R.id.listview_, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview_, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview_1, "field 'listview1'");
    target.listview1 = finder.castView(view, R.id.listview_1, "field 'listview1'");
    view = finder.findRequiredView(source, R.id.listview_2, "field 'listview2'");
    target.listview2 = finder.castView(view, R.id.listview_2, "field 'listview2'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.listview = null;
    target.listview1 = null;
    target.listview2 = null;
  }
}
