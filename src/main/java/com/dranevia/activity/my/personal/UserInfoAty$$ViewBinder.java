/*
 * Connects UserInfoAty's view fields and its click handler to the inflated layout. bind looks up
 * each required view by id in source, casts it to the field's declared type and stores it on the
 * target. For the ten clickable ids it also attaches a listener that forwards to target.onClick,
 * which then switches on the view id. unbind clears all twenty fields again, so it belongs after
 * bind. ButterKnife.bind(this) in UserInfoAty.onCreate reaches this binder, after setContentView
 * has inflated the layout.
 */
package com.dranevia.activity.my.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.imageutils.RounImage;

/**
 * Typed on T so a subclass of UserInfoAty gets the same field wiring through this one binder.
 */
public class UserInfoAty$$ViewBinder<T extends com.dranevia.activity.my.personal.UserInfoAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call; source is the object the finder searches, which is the activity
   * itself when bound with ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused slot for every lookup; each lookup overwrites it before the cast, so each
    // listener below goes on the view found just above it.
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // bound id stops bind before the later fields are set.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops any click that arrives before the main loop re-enables clicks
    // after the previous one, across all these listeners, so a fast double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.view_in, "field 'viewIn'");
    // view_in needs no cast because the field is declared as a plain View.
    target.viewIn = view;
    // A tap on texximg reaches onClick, which opens the avatar source dialog.
    view = finder.findRequiredView(source, R.id.texximg, "field 'texximg' and method 'onClick'");
    target.texximg = finder.castView(view, R.id.texximg, "field 'texximg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.lin_name, "field 'linName' and method 'onClick'");
    target.linName = finder.castView(view, R.id.lin_name, "field 'linName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.lin_gender, "field 'linGender' and method 'onClick'");
    target.linGender = finder.castView(view, R.id.lin_gender, "field 'linGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.brith, "field 'brith'");
    target.brith = finder.castView(view, R.id.brith, "field 'brith'");
    view = finder.findRequiredView(source, R.id.lin_age, "field 'linAge' and method 'onClick'");
    target.linAge = finder.castView(view, R.id.lin_age, "field 'linAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.lin_phone, "field 'linPhone' and method 'onClick'");
    target.linPhone = finder.castView(view, R.id.lin_phone, "field 'linPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
    target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
    view = finder.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onClick'");
    target.linAddress = finder.castView(view, R.id.lin_address, "field 'linAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // A tap on delete_lin reaches the logout branch of onClick.
    view = finder.findRequiredView(source, R.id.delete_lin, "field 'deleteLin' and method 'onClick'");
    target.deleteLin = finder.castView(view, R.id.delete_lin, "field 'deleteLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // lyAll and baseShare are bound for field access only and get no listener here.
    view = finder.findRequiredView(source, R.id.ly_all, "field 'lyAll'");
    target.lyAll = finder.castView(view, R.id.ly_all, "field 'lyAll'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view = finder.findRequiredView(source, R.id.lin_banding_phone, "field 'linBandingPhone' and method 'onClick'");
    target.linBandingPhone = finder.castView(view, R.id.lin_banding_phone, "field 'linBandingPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_seting_pass, "field 'linSetingPass' and method 'onClick'");
    target.linSetingPass = finder.castView(view, R.id.lin_seting_pass, "field 'linSetingPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set so the target holds no view references; the listeners attached
   * in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.viewIn = null;
    target.texximg = null;
    target.headView = null;
    target.nickname = null;
    target.linName = null;
    target.gender = null;
    target.linGender = null;
    target.brith = null;
    target.linAge = null;
    target.userPhone = null;
    target.linPhone = null;
    target.userAddress = null;
    target.linAddress = null;
    target.deleteLin = null;
    target.lyAll = null;
    target.baseShare = null;
    target.linBandingPhone = null;
    target.linSetingPass = null;
  }
}
