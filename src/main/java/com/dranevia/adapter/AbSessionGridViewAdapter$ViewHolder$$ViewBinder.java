/*
 * Fills AbSessionGridViewAdapter.ViewHolder's tab label and indicator view from a grid cell, and
 * clears both in unbind. The indicator is a plain View, so it is stored without a cast.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class AbSessionGridViewAdapter$ViewHolder$$ViewBinder<T extends AbSessionGridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.party_horiz_img, "field 'partyHorizImg'");
    target.partyHorizImg = finder.castView(view, R.id.party_horiz_img, "field 'partyHorizImg'");
    view = finder.findRequiredView(source, R.id.view_match_4, "field 'viewMatch4'");
    target.viewMatch4 = view;
  }

  @Override public void unbind(T target) {
    target.partyHorizImg = null;
    target.viewMatch4 = null;
  }
}
