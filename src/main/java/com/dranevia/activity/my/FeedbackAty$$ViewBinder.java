/*
 * Binds the feedback screen's views to the fields of the target activity. Each view is looked up
 * by id and cast to the field's type. Clicks on the back view and the feedbackNext view go to the
 * target's onClick(View). bind needs the target's layout in place, because every lookup is
 * required and throws, naming the field, if the id is absent or the type does not match. unbind
 * later sets each of the eight fields back to null.
 */
package com.dranevia.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class FeedbackAty$$ViewBinder<T extends FeedbackAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // baseShare is bound as a plain field only: no click listener is attached, so taps on it never
    // reach onClick.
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
    // feedbackNext shares the onClick(View) used by the back view. The handler gets the clicked
    // view and has to branch on its id to choose between going back and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last required lookup means bind fails as a whole if this text view is missing, even
    // though all the earlier fields are already set.
    view = finder.findRequiredView(source, R.id.feed_text, "field 'feedText'");
    target.feedText = finder.castView(view, R.id.feed_text, "field 'feedText'");
  }

  @Override public void unbind(T target) {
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
