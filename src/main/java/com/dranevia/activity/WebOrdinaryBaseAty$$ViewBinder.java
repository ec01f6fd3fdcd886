/*
 * Binds WebOrdinaryBaseAty's web view, back button, title, share view and two container fields
 * from the layout, and forwards back-button clicks to the target's no-argument onClick(). unbind
 * nulls all six fields, dropping the target's reference to the web view along with the rest.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class WebOrdinaryBaseAty$$ViewBinder<T extends WebOrdinaryBaseAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // web_view is looked up first, so a layout missing it fails before any other field is set.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // base_share is bound as a field only; no listener is attached, so taps on it do not reach
    // onClick.
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rlWeb'");
    target.rlWeb = finder.castView(view, R.id.rl_web, "field 'rlWeb'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.rlWeb = null;
    target.rlPgMain = null;
  }
}
