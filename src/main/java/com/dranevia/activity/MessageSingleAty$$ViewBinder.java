/*
 * Connects the activity's fields and click handler to the inflated layout, and releases them
 * again. bind looks up each required view by resource id in the source, casts it into the matching
 * field of the target, and routes clicks on the back view to target.onClick. unbind nulls the same
 * five fields so the target no longer holds the views.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class MessageSingleAty$$ViewBinder<T extends com.dranevia.activity.MessageSingleAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string becomes part of that error message.
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
        target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
        // The debouncing listener drops further clicks that arrive right after one has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        // The single view variable is reused for every lookup, since each result is stored in its
        // field straight away.
        view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
        target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
        view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
        target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
        view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
        target.messageListview = finder.castView(view, R.id.message_listview, "field 'messageListview'");
        view = finder.findRequiredView(source, R.id.bai_text, "field 'baiText'");
        target.baiText = finder.castView(view, R.id.bai_text, "field 'baiText'");
    }

    @Override public void unbind(T target) {
        // This clears exactly the fields that bind assigned, so a target used after unbind sees
        // null views.
        target.baseBack = null;
        target.baseTitle = null;
        target.baseShare = null;
        target.messageListview = null;
        target.baiText = null;
    }
}
