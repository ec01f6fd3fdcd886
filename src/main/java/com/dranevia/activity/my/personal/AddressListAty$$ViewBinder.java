/*
 * ButterKnife binder for the address list screen: bind looks up each required view in the source
 * by resource id, casts it into the matching field of the target activity, and wires the back
 * button and the add button to the target's onClick, while unbind clears those same fields so the
 * activity no longer holds the views.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

public class AddressListAty$$ViewBinder<T extends com.dranevia.activity.my.personal.AddressListAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup and before view is reassigned.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = (RelativeLayout) finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener forwards the clicked view to target.onClick, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = (TextView) finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = (CustormListView) finder.castView(view, R.id.address_list, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'textAddress'");
    target.textAddress = (TextView) finder.castView(view, R.id.text_address, "field 'textAddress'");
    view = finder.findRequiredView(source, R.id.addok, "field 'addok' and method 'onClick'");
    target.addok = (TextView) finder.castView(view, R.id.addok, "field 'addok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bootnom_rel, "field 'bootnomRel'");
    target.bootnomRel = (RelativeLayout) finder.castView(view, R.id.bootnom_rel, "field 'bootnomRel'");
  }

  /**
   * Must null exactly the fields that bind sets; keep both lists in step when a view is added.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.addressList = null;
    target.textAddress = null;
    target.addok = null;
    target.bootnomRel = null;
  }
}
