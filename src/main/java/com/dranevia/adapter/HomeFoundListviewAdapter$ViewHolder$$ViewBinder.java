/*
 * Implements ButterKnife's ViewBinder for HomeFoundListviewAdapter.ViewHolder. bind looks up five
 * views by id in the source and casts each one into the matching holder field, and unbind clears
 * the same five fields. findRequiredView fails when an id is absent and uses the quoted field name
 * in its message, so the row layout must contain all five ids.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class HomeFoundListviewAdapter$ViewHolder$$ViewBinder<T extends HomeFoundListviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.discuss_img, "field 'discussImg'");
        target.discussImg = finder.castView(view, R.id.discuss_img, "field 'discussImg'");
        view = finder.findRequiredView(source, R.id.rl_discuss, "field 'rlDiscuss'");
        target.rlDiscuss = finder.castView(view, R.id.rl_discuss, "field 'rlDiscuss'");
        view = finder.findRequiredView(source, R.id.discuss_xin, "field 'discussXin'");
        target.discussXin = finder.castView(view, R.id.discuss_xin, "field 'discussXin'");
        view = finder.findRequiredView(source, R.id.discuss_zan, "field 'discussZan'");
        target.discussZan = finder.castView(view, R.id.discuss_zan, "field 'discussZan'");
        view = finder.findRequiredView(source, R.id.discuss_name, "field 'discussName'");
        target.discussName = finder.castView(view, R.id.discuss_name, "field 'discussName'");
    }

    /**
     * Nulls each field so that the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.discussImg = null;
        target.rlDiscuss = null;
        target.discussXin = null;
        target.discussZan = null;
        target.discussName = null;
    }
}
