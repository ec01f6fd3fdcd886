/*
 * Wires the five views of a TransportDialogAdapter row holder. bind finds each required id in
 * source in turn, casts it to the field's declared type (three text views, an image view and a
 * RelativeLayout) and assigns it. unbind sets all five fields back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class TransportDialogAdapter$ViewHolder$$ViewBinder<T extends TransportDialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_zfb_text, "field 'paymentZfbText'");
    target.paymentZfbText = finder.castView(view, R.id.payment_zfb_text, "field 'paymentZfbText'");
    view = finder.findRequiredView(source, R.id.payment_zfb_text_con, "field 'paymentZfbTextCon'");
    target.paymentZfbTextCon = finder.castView(view, R.id.payment_zfb_text_con, "field 'paymentZfbTextCon'");
    // Here the id payment_zfb_month fills the field named paymentZfbTextMonth, so the id and field
    // names do not match.
    view = finder.findRequiredView(source, R.id.payment_zfb_month, "field 'paymentZfbTextMonth'");
    target.paymentZfbTextMonth = finder.castView(view, R.id.payment_zfb_month, "field 'paymentZfbTextMonth'");
    view = finder.findRequiredView(source, R.id.z_img_o, "field 'zImgO'");
    target.zImgO = finder.castView(view, R.id.z_img_o, "field 'zImgO'");
    view = finder.findRequiredView(source, R.id.lin_zhuan, "field 'linZhuan'");
    target.linZhuan = finder.castView(view, R.id.lin_zhuan, "field 'linZhuan'");
  }

  /**
   * Mirrors bind field for field, so a field added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.paymentZfbText = null;
    target.paymentZfbTextCon = null;
    target.paymentZfbTextMonth = null;
    target.zImgO = null;
    target.linZhuan = null;
  }
}
