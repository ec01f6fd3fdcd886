/*
 * Binds the markImgGv ImageView of a ChannelImteGridAdapter.ViewHolder from R.id.mark_img_gv when
 * bind runs, and unbind sets the field back to null.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dranevia.R;

// Generated code from Butter Knife. Do not modify!
public class ChannelImteGridAdapter$ViewHolder$$ViewBinder<T extends ChannelImteGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookup, so the cell layout must contain mark_img_gv or binding fails.
    view = finder.findRequiredView(source, R.id.mark_img_gv, "field 'markImgGv'");
    target.markImgGv = finder.castView(view, R.id.mark_img_gv, "field 'markImgGv'");
  }

  @Override public void unbind(T target) {
    target.markImgGv = null;
  }
}
