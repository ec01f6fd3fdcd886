/*
 * Binds and releases the markRl field of a HomeFragment: bind finds the view with id mark_rl in
 * the given source and casts it into the field, and unbind sets the field back to null.
 */
package com.dranevia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dranevia.R;

public class HomeFragment$$ViewBinder<T extends com.dranevia.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mark_rl, "field 'markRl'");
        target.markRl = finder.castView(view, R.id.mark_rl, "field 'markRl'");
    }

    @Override public void unbind(T target) {
        target.markRl = null;
    }
}
