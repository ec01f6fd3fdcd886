/*
 * Connects OrderPromptlyConfirmAty's 42 view fields to the views of its layout, and routes clicks
 * on five of them (base_back, base_share, textview_zhifu, rel and chak_img) to the target's
 * onClick(View). bind looks up each view by its R.id through the Finder, casts it to the field's
 * type and stores it on the target. The local variable view is reused for every lookup, so each
 * listener is attached right after its own view is found and before the variable moves on. unbind
 * clears the same fields so the target stops referencing the views.
 */
package com.dranevia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

public class OrderPromptlyConfirmAty$$ViewBinder<T extends OrderPromptlyConfirmAty> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, for example the activity or a root view.
   * findRequiredView throws IllegalStateException when the id is not in that hierarchy, and the
   * quoted text names the field and method in the message, so a layout lacking any of these ids
   * fails here instead of leaving a null field. Lookups run in order, so a failure leaves the
   * earlier fields set and the later ones null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    // castView hands the view back typed as the field; if the layout puts a different view class
    // under base_back, this assignment fails with a cast exception.
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores a click while its enabled flag is off. Each accepted click
    // turns the flag off, and a task posted to the view turns it back on. The flag is shared by
    // every such listener, so two quick taps on any debounced views yield a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on, so the one onClick serves all five listening views and
        // has to tell them apart from its argument.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // Like base_back, base_share is bound both as a field and as a click source, and its
    // description names both uses so a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare' and method 'onClick'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // There is no castView call here: the field accepts a plain View, so any view class under
    // R.id.view is stored as is.
    target.view = view;
    view = finder.findRequiredView(source, R.id.yingfu, "field 'yingfu'");
    target.yingfu = finder.castView(view, R.id.yingfu, "field 'yingfu'");
    view = finder.findRequiredView(source, R.id.confirm_jine, "field 'confirmJine'");
    target.confirmJine = finder.castView(view, R.id.confirm_jine, "field 'confirmJine'");
    // textview_zhifu is the third view that forwards its clicks to onClick(View).
    view = finder.findRequiredView(source, R.id.textview_zhifu, "field 'textviewZhifu' and method 'onClick'");
    target.textviewZhifu = finder.castView(view, R.id.textview_zhifu, "field 'textviewZhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_carts, "field 'rlCarts'");
    target.rlCarts = finder.castView(view, R.id.rl_carts, "field 'rlCarts'");
    view = finder.findRequiredView(source, R.id.mycart_titleqq, "field 'mycartTitleqq'");
    // mycart_titleqq, like view above and jpview and jp_yun_view below, is stored uncast as a
    // plain View.
    target.mycartTitleqq = view;
    view = finder.findRequiredView(source, R.id.no_text, "field 'noText'");
    target.noText = finder.castView(view, R.id.no_text, "field 'noText'");
    view = finder.findRequiredView(source, R.id.addressname, "field 'addressname'");
    target.addressname = finder.castView(view, R.id.addressname, "field 'addressname'");
    view = finder.findRequiredView(source, R.id.addressphone, "field 'addressphone'");
    target.addressphone = finder.castView(view, R.id.addressphone, "field 'addressphone'");
    view = finder.findRequiredView(source, R.id.addresscard, "field 'addresscard'");
    target.addresscard = finder.castView(view, R.id.addresscard, "field 'addresscard'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.addressaddre, "field 'addressaddre'");
    target.addressaddre = finder.castView(view, R.id.addressaddre, "field 'addressaddre'");
    view = finder.findRequiredView(source, R.id.aaaa, "field 'aaaa'");
    target.aaaa = finder.castView(view, R.id.aaaa, "field 'aaaa'");
    // rel is the fourth click source; its listener is set before view is reassigned to rl_addess
    // on the next line.
    view = finder.findRequiredView(source, R.id.rel, "field 'rel' and method 'onClick'");
    target.rel = finder.castView(view, R.id.rel, "field 'rel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_addess, "field 'rlAddess'");
    target.rlAddess = finder.castView(view, R.id.rl_addess, "field 'rlAddess'");
    view = finder.findRequiredView(source, R.id.jpview, "field 'jpview'");
    target.jpview = view;
    view = finder.findRequiredView(source, R.id.japbaoyou, "field 'japbaoyou'");
    target.japbaoyou = finder.castView(view, R.id.japbaoyou, "field 'japbaoyou'");
    view = finder.findRequiredView(source, R.id.rl_man_rb, "field 'rlManRb'");
    target.rlManRb = finder.castView(view, R.id.rl_man_rb, "field 'rlManRb'");
    view = finder.findRequiredView(source, R.id.confirm_list_rb, "field 'confirmListRb'");
    target.confirmListRb = finder.castView(view, R.id.confirm_list_rb, "field 'confirmListRb'");
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.alljin, "field 'alljin'");
    target.alljin = finder.castView(view, R.id.alljin, "field 'alljin'");
    view = finder.findRequiredView(source, R.id.rl_jine_rb, "field 'rlJineRb'");
    target.rlJineRb = finder.castView(view, R.id.rl_jine_rb, "field 'rlJineRb'");
    view = finder.findRequiredView(source, R.id.baoshui, "field 'baoshui'");
    target.baoshui = finder.castView(view, R.id.baoshui, "field 'baoshui'");
    view = finder.findRequiredView(source, R.id.jia_shui, "field 'jiaShui'");
    target.jiaShui = finder.castView(view, R.id.jia_shui, "field 'jiaShui'");
    view = finder.findRequiredView(source, R.id.shui_rl, "field 'shuiRl'");
    target.shuiRl = finder.castView(view, R.id.shui_rl, "field 'shuiRl'");
    view = finder.findRequiredView(source, R.id.jp_yun_view, "field 'jpYunView'");
    target.jpYunView = view;
    view = finder.findRequiredView(source, R.id.jp_shopping, "field 'jpShopping'");
    target.jpShopping = finder.castView(view, R.id.jp_shopping, "field 'jpShopping'");
    view = finder.findRequiredView(source, R.id.jp_shopping_jia, "field 'jpShoppingJia'");
    target.jpShoppingJia = finder.castView(view, R.id.jp_shopping_jia, "field 'jpShoppingJia'");
    view = finder.findRequiredView(source, R.id.jp_yun, "field 'jpYun'");
    target.jpYun = finder.castView(view, R.id.jp_yun, "field 'jpYun'");
    view = finder.findRequiredView(source, R.id.guanshui, "field 'guanshui'");
    target.guanshui = finder.castView(view, R.id.guanshui, "field 'guanshui'");
    view = finder.findRequiredView(source, R.id.confirm_guansui, "field 'confirmGuansui'");
    target.confirmGuansui = finder.castView(view, R.id.confirm_guansui, "field 'confirmGuansui'");
    view = finder.findRequiredView(source, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
    target.rlGuansuiRb = finder.castView(view, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
    // chak_img is the last of the five click sources; after this point bind only assigns fields.
    view = finder.findRequiredView(source, R.id.chak_img, "field 'chakImg' and method 'onClick'");
    target.chakImg = finder.castView(view, R.id.chak_img, "field 'chakImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tong, "field 'tong'");
    target.tong = finder.castView(view, R.id.tong, "field 'tong'");
    view = finder.findRequiredView(source, R.id.confirm_zonge, "field 'confirmZonge'");
    target.confirmZonge = finder.castView(view, R.id.confirm_zonge, "field 'confirmZonge'");
    view = finder.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe'");
    target.rlZonghe = finder.castView(view, R.id.rl_zonghe, "field 'rlZonghe'");
    view = finder.findRequiredView(source, R.id.acro, "field 'acro'");
    target.acro = finder.castView(view, R.id.acro, "field 'acro'");
    // rldatails is the final lookup. Any field added to bind needs a matching null assignment in
    // unbind to keep the two in step.
    view = finder.findRequiredView(source, R.id.rldatails, "field 'rldatails'");
    target.rldatails = finder.castView(view, R.id.rldatails, "field 'rldatails'");
  }

  /**
   * Nulls each of the 42 fields that bind set, in the same order, so the target no longer holds
   * the views. The click listeners from bind are not removed here and keep their reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.rlPgMain = null;
    target.view = null;
    target.yingfu = null;
    target.confirmJine = null;
    target.textviewZhifu = null;
    target.rlCarts = null;
    target.mycartTitleqq = null;
    target.noText = null;
    target.addressname = null;
    target.addressphone = null;
    target.addresscard = null;
    target.top = null;
    target.addressaddre = null;
    target.aaaa = null;
    target.rel = null;
    target.rlAddess = null;
    target.jpview = null;
    target.japbaoyou = null;
    target.rlManRb = null;
    target.confirmListRb = null;
    target.jine = null;
    target.alljin = null;
    target.rlJineRb = null;
    target.baoshui = null;
    target.jiaShui = null;
    target.shuiRl = null;
    target.jpYunView = null;
    target.jpShopping = null;
    target.jpShoppingJia = null;
    target.jpYun = null;
    target.guanshui = null;
    target.confirmGuansui = null;
    target.rlGuansuiRb = null;
    target.chakImg = null;
    target.tong = null;
    target.confirmZonge = null;
    target.rlZonghe = null;
    target.acro = null;
    target.rldatails = null;
  }
}
