/*
 * Binds the fragment's markRl field to the required view with id mark_rl when its layout is bound,
 * casting it to the field's type, and sets the field back to null on unbind.
 */
package com.dranevia.fragment.revisionhome;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranevia.R;

public class RevisionHomeFragment$$ViewBinder<T extends RevisionHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mark_rl, "field 'markRl'");
    target.markRl = finder.castView(view, R.id.mark_rl, "field 'markRl'");
  }

  @Override
  public void unbind(T target) {
    target.markRl = null;
  }
}
