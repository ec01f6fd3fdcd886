/*
 * Connects the feedback screen's layout to FeedbackAty. bind looks up each view id in source and
 * casts it into the matching target field. For the back button and the submit button it also
 * installs a listener that forwards clicks to target.onClick. unbind clears the same eight fields,
 * so it pairs with an earlier bind on the same target.
 */
package com.dranevia.activity.my.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class FeedbackAty$$ViewBinder<T extends FeedbackAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this id, so a
    // missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The library's debouncing listener filters rapid repeat taps, so a double tap yields a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.opinion_feedback, "field 'opinionFeedback'");
    target.opinionFeedback = finder.castView(view, R.id.opinion_feedback, "field 'opinionFeedback'");
    view = finder.findRequiredView(source, R.id.feedback_text, "field 'feedbackText'");
    target.feedbackText = finder.castView(view, R.id.feedback_text, "field 'feedbackText'");
    view = finder.findRequiredView(source, R.id.opinion_phone, "field 'opinionPhone'");
    target.opinionPhone = finder.castView(view, R.id.opinion_phone, "field 'opinionPhone'");
    view = finder.findRequiredView(source, R.id.feedback_next, "field 'feedbackNext' and method 'onClick'");
    target.feedbackNext = finder.castView(view, R.id.feedback_next, "field 'feedbackNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feed_text, "field 'feedText'");
    target.feedText = finder.castView(view, R.id.feed_text, "field 'feedText'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once binding ends.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.opinionFeedback = null;
    target.feedbackText = null;
    target.opinionPhone = null;
    target.feedbackNext = null;
    target.feedText = null;
  }
}
