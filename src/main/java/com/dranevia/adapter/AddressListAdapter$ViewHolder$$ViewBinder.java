/*
 * Binds the eleven views of one address row onto AddressListAdapter.ViewHolder and releases them.
 * bind reads each id from source with findRequiredView, so a layout lacking any of them fails at
 * bind time rather than at first use. It then casts each view to the field's declared type. unbind
 * nulls the same eleven fields.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class AddressListAdapter$ViewHolder$$ViewBinder<T extends AddressListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up on its own, so the order of lookups does not matter. The quoted text
    // names the field in ButterKnife's error message.
    view = finder.findRequiredView(source, R.id.addressname, "field 'addressname'");
    target.addressname = finder.castView(view, R.id.addressname, "field 'addressname'");
    view = finder.findRequiredView(source, R.id.acquiesce, "field 'acquiesce'");
    target.acquiesce = finder.castView(view, R.id.acquiesce, "field 'acquiesce'");
    view = finder.findRequiredView(source, R.id.addressphone, "field 'addressphone'");
    target.addressphone = finder.castView(view, R.id.addressphone, "field 'addressphone'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.addressaddre, "field 'addressaddre'");
    target.addressaddre = finder.castView(view, R.id.addressaddre, "field 'addressaddre'");
    view = finder.findRequiredView(source, R.id.rel, "field 'rel'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view = finder.findRequiredView(source, R.id.add_img, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
    // addImgRel is the tap area the adapter uses for setting the default address, while addImg
    // inside it shows the default marker.
    view = finder.findRequiredView(source, R.id.add_img_rel, "field 'addImgRel'");
    target.addImgRel = finder.castView(view, R.id.add_img_rel, "field 'addImgRel'");
    view = finder.findRequiredView(source, R.id.addesses_updata, "field 'addessesUpdata'");
    target.addessesUpdata = finder.castView(view, R.id.addesses_updata, "field 'addessesUpdata'");
    view = finder.findRequiredView(source, R.id.addesses_delete, "field 'addessesDelete'");
    target.addessesDelete = finder.castView(view, R.id.addesses_delete, "field 'addessesDelete'");
    view = finder.findRequiredView(source, R.id.nahs, "field 'nahs'");
    target.nahs = finder.castView(view, R.id.nahs, "field 'nahs'");
  }

  /**
   * Clearing every field lets the holder outlive the row without holding references to its views.
   */
  @Override public void unbind(T target) {
    target.addressname = null;
    target.acquiesce = null;
    target.addressphone = null;
    target.top = null;
    target.addressaddre = null;
    target.rel = null;
    target.addImg = null;
    target.addImgRel = null;
    target.addessesUpdata = null;
    target.addessesDelete = null;
    target.nahs = null;
  }
}
