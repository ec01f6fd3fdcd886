/*
 * Connects the settings screen's layout to SettingAty. bind finds each required view id in source
 * and casts it into its target field. Six of the views (the back, cache, feedback, evaluate,
 * protocol and clean-out rows) also get a listener that forwards clicks to target.onClick. unbind
 * nulls all eleven fields afterwards, so no view stays reachable through the activity.
 */
package com.dranevia.activity.my.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class SettingAty$$ViewBinder<T extends SettingAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string if the layout has no such id, so a layout
    // missing any of these eleven views cannot be bound.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // All six listeners call the same onClick, which tells the rows apart by view id. The
    // library's debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.lin_cache, "field 'linCache' and method 'onClick'");
    target.linCache = finder.castView(view, R.id.lin_cache, "field 'linCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_feed, "field 'linFeed' and method 'onClick'");
    target.linFeed = finder.castView(view, R.id.lin_feed, "field 'linFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_evaluate, "field 'linEvaluate' and method 'onClick'");
    target.linEvaluate = finder.castView(view, R.id.lin_evaluate, "field 'linEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_protocol, "field 'linProtocol' and method 'onClick'");
    target.linProtocol = finder.castView(view, R.id.lin_protocol, "field 'linProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_cleanout, "field 'linCleanout' and method 'onClick'");
    target.linCleanout = finder.castView(view, R.id.lin_cleanout, "field 'linCleanout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textCache gets no listener; it only shows the size text set by the activity.
    view = finder.findRequiredView(source, R.id.text_cache, "field 'textCache'");
    target.textCache = finder.castView(view, R.id.text_cache, "field 'textCache'");
    // The lin_sett id fills the field named linSetting, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.lin_sett, "field 'linSetting'");
    target.linSetting = finder.castView(view, R.id.lin_sett, "field 'linSetting'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    // srtting_version is spelled the same in the id and the field; onCreate writes the version
    // text into it.
    view = finder.findRequiredView(source, R.id.srtting_version, "field 'srttingVersion'");
    target.srttingVersion = finder.castView(view, R.id.srtting_version, "field 'srttingVersion'");
  }

  /**
   * unbind must follow bind on the same target. It only clears fields and leaves the listeners set
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.linCache = null;
    target.linFeed = null;
    target.linEvaluate = null;
    target.linProtocol = null;
    target.linCleanout = null;
    target.textCache = null;
    target.linSetting = null;
    target.baseShare = null;
    target.srttingVersion = null;
  }
}
