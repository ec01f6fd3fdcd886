/*
 * Connects an AddAddressAty instance to its layout. bind looks up each view by resource id, casts
 * it into the matching field of the target, and wires the two photo views to the target's onClick.
 * unbind clears those same fields. bind must run before any field is read, which is why the
 * activity calls ButterKnife.bind right after setting its content view.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class AddAddressAty$$ViewBinder<T extends AddAddressAty> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched, here the activity itself. Each lookup is followed by a
   * cast into the field's declared type, so a layout view of a different class fails during bind
   * rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not hand back null: when the id is absent from the layout it throws,
    // and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.consignee_name, "field 'consigneeName'");
    target.consigneeName = finder.castView(view, R.id.consignee_name, "field 'consigneeName'");
    view = finder.findRequiredView(source, R.id.identity_number, "field 'identityNumber'");
    target.identityNumber = finder.castView(view, R.id.identity_number, "field 'identityNumber'");
    view = finder.findRequiredView(source, R.id.addess_phone, "field 'addessPhone'");
    target.addessPhone = finder.castView(view, R.id.addess_phone, "field 'addessPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.detailed_address, "field 'detailedAddress'");
    target.detailedAddress = finder.castView(view, R.id.detailed_address, "field 'detailedAddress'");
    view = finder.findRequiredView(source, R.id.linlogin, "field 'linlogin'");
    target.linlogin = finder.castView(view, R.id.linlogin, "field 'linlogin'");
    view = finder.findRequiredView(source, R.id.rl_addess_ok, "field 'rlAddessOk'");
    target.rlAddessOk = finder.castView(view, R.id.rl_addess_ok, "field 'rlAddessOk'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.addess_code, "field 'addessCode'");
    target.addessCode = finder.castView(view, R.id.addess_code, "field 'addessCode'");
    // For the two photo views the description also names the click method, because a missing view
    // would leave both the field and its listener unset.
    view = finder.findRequiredView(source, R.id.photo_one, "field 'photoOne' and method 'onClick'");
    target.photoOne = finder.castView(view, R.id.photo_one, "field 'photoOne'");
    // The debouncing listener forwards a tap to target.onClick, and ButterKnife's base class drops
    // further taps that arrive before it re-enables itself on the main thread, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.photo_tow, "field 'photoTow' and method 'onClick'");
    target.photoTow = finder.castView(view, R.id.photo_tow, "field 'photoTow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null so the activity stops holding its views; the
   * click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.consigneeName = null;
    target.identityNumber = null;
    target.addessPhone = null;
    target.address = null;
    target.detailedAddress = null;
    target.linlogin = null;
    target.rlAddessOk = null;
    target.root = null;
    target.addessCode = null;
    target.photoOne = null;
    target.photoTow = null;
  }
}
