/*
 * Wires CartFragment's view fields and its click handling to an inflated cart layout for
 * ButterKnife. bind goes through a fixed list of resource ids in order. For each id it finds the
 * required view inside source through the Finder, casts it to the declared field type and stores
 * it on the target. For ids that carry a click handler it also attaches a debouncing listener that
 * forwards to target.onClick. unbind later clears the same fields. bind has to run after the
 * layout is inflated, which CartFragment does in onCreateView by calling ButterKnife.bind on its
 * root view.
 */
package com.dranevia.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;

/**
 * Writes straight into CartFragment's fields and calls its onClick. This only compiles because the
 * class sits in the fragment's package and those fields and that method are not private.
 */
public class CartFragment$$ViewBinder<T extends CartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment as target and its root view as source. findRequiredView throws when
   * an id is missing from the layout, and castView throws when the found view has another type.
   * Both errors name the description string, so removing or retyping one of these ids in the
   * layout makes view creation fail instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached to the view just found, so
    // setOnClickListener has to stay between its own castView and the next findRequiredView, which
    // overwrites view.
    View view;
    // A description that mentions both a field and onClick marks an id that also gets a listener;
    // the text itself only appears in error messages.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    // castView returns the view typed as the field, here a RelativeLayout; the resource id is
    // passed again only so an error can name it.
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores a click that comes before a re-enable step it posts to the
    // view has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view unchanged; the fragment tells the sources apart
        // by view.getId() in a single switch.
        target.onClick(p0);
      }
    });
    // Ids without a click handler are only looked up, cast and stored.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
    target.baseShare = finder.castView(view, R.id.base_share, "field 'baseShare'");
    // cat_img is wired to onClick like the others, but the fragment's switch has no case for its
    // id, so its clicks end in the default branch.
    view = finder.findRequiredView(source, R.id.cat_img, "field 'catImg' and method 'onClick'");
    target.catImg = finder.castView(view, R.id.cat_img, "field 'catImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_inc, "field 'baseInc'");
    target.baseInc = finder.castView(view, R.id.base_inc, "field 'baseInc'");
    view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
    target.rlPgMain = finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
    view = finder.findRequiredView(source, R.id.base_empty, "field 'baseEmpty'");
    target.baseEmpty = finder.castView(view, R.id.base_empty, "field 'baseEmpty'");
    // rl_lin is the empty-state area; in the fragment a tap on it opens the quick login popup when
    // no auth_token is stored.
    view = finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin' and method 'onClick'");
    target.rlLin = finder.castView(view, R.id.rl_lin, "field 'rlLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cn_all, and further down cn_all1, lin_cn and lin_cn1, all lead to the same cn select toggle
    // in the fragment.
    view = finder.findRequiredView(source, R.id.cn_all, "field 'cnAll' and method 'onClick'");
    target.cnAll = finder.castView(view, R.id.cn_all, "field 'cnAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cn_title, "field 'cnTitle'");
    target.cnTitle = finder.castView(view, R.id.cn_title, "field 'cnTitle'");
    view = finder.findRequiredView(source, R.id.cn_baoyou, "field 'cnBaoyou'");
    target.cnBaoyou = finder.castView(view, R.id.cn_baoyou, "field 'cnBaoyou'");
    view = finder.findRequiredView(source, R.id.rl_man, "field 'rlMan'");
    target.rlMan = finder.castView(view, R.id.rl_man, "field 'rlMan'");
    view = finder.findRequiredView(source, R.id.rl_man1, "field 'rlMan1'");
    target.rlMan1 = finder.castView(view, R.id.rl_man1, "field 'rlMan1'");
    view = finder.findRequiredView(source, R.id.cn_jin_all, "field 'cnJinAll'");
    target.cnJinAll = finder.castView(view, R.id.cn_jin_all, "field 'cnJinAll'");
    view = finder.findRequiredView(source, R.id.rl_jine, "field 'rlJine'");
    target.rlJine = finder.castView(view, R.id.rl_jine, "field 'rlJine'");
    view = finder.findRequiredView(source, R.id.cn_shui, "field 'cnShui'");
    target.cnShui = finder.castView(view, R.id.cn_shui, "field 'cnShui'");
    view = finder.findRequiredView(source, R.id.rl_guansui, "field 'rlGuansui'");
    target.rlGuansui = finder.castView(view, R.id.rl_guansui, "field 'rlGuansui'");
    view = finder.findRequiredView(source, R.id.rl_you, "field 'rlYou'");
    target.rlYou = finder.castView(view, R.id.rl_you, "field 'rlYou'");
    // viewJp is declared as plain View, so the found view is stored without castView; viewSx,
    // mView and noView are stored the same way.
    view = finder.findRequiredView(source, R.id.view_jp, "field 'viewJp'");
    target.viewJp = view;
    view = finder.findRequiredView(source, R.id.jap_all, "field 'japAll' and method 'onClick'");
    target.japAll = finder.castView(view, R.id.jap_all, "field 'japAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jap_title, "field 'japTitle'");
    target.japTitle = finder.castView(view, R.id.jap_title, "field 'japTitle'");
    view = finder.findRequiredView(source, R.id.jap_baoyou, "field 'japBaoyou'");
    target.japBaoyou = finder.castView(view, R.id.jap_baoyou, "field 'japBaoyou'");
    view = finder.findRequiredView(source, R.id.rl_man_rb, "field 'rlManRb'");
    target.rlManRb = finder.castView(view, R.id.rl_man_rb, "field 'rlManRb'");
    view = finder.findRequiredView(source, R.id.rl_xiang, "field 'rlXiang'");
    target.rlXiang = finder.castView(view, R.id.rl_xiang, "field 'rlXiang'");
    // The jp item list; castView checks that the layout declares it as a CustormListView, the type
    // the fragment hands an adapter to.
    view = finder.findRequiredView(source, R.id.shopping_carts_list_rb, "field 'shoppingCartsListRb'");
    target.shoppingCartsListRb = finder.castView(view, R.id.shopping_carts_list_rb, "field 'shoppingCartsListRb'");
    view = finder.findRequiredView(source, R.id.jap_jin_all, "field 'japJinAll'");
    target.japJinAll = finder.castView(view, R.id.jap_jin_all, "field 'japJinAll'");
    view = finder.findRequiredView(source, R.id.rl_jine_rb, "field 'rlJineRb'");
    target.rlJineRb = finder.castView(view, R.id.rl_jine_rb, "field 'rlJineRb'");
    view = finder.findRequiredView(source, R.id.jap_shui, "field 'japShui'");
    target.japShui = finder.castView(view, R.id.jap_shui, "field 'japShui'");
    view = finder.findRequiredView(source, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
    target.rlGuansuiRb = finder.castView(view, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
    view = finder.findRequiredView(source, R.id.rl_you_rb, "field 'rlYouRb'");
    target.rlYouRb = finder.castView(view, R.id.rl_you_rb, "field 'rlYouRb'");
    view = finder.findRequiredView(source, R.id.view_sx, "field 'viewSx'");
    target.viewSx = view;
    view = finder.findRequiredView(source, R.id.rl_man_sx, "field 'rlManSx'");
    target.rlManSx = finder.castView(view, R.id.rl_man_sx, "field 'rlManSx'");
    // The list of failed goods, which the fragment fills only when the cart response contains any.
    view = finder.findRequiredView(source, R.id.shopping_carts_list_sx, "field 'shoppingCartsListSx'");
    target.shoppingCartsListSx = finder.castView(view, R.id.shopping_carts_list_sx, "field 'shoppingCartsListSx'");
    view = finder.findRequiredView(source, R.id.detele_shi, "field 'deteleShi'");
    target.deteleShi = finder.castView(view, R.id.detele_shi, "field 'deteleShi'");
    view = finder.findRequiredView(source, R.id.rl_man_delete, "field 'rlManDelete'");
    target.rlManDelete = finder.castView(view, R.id.rl_man_delete, "field 'rlManDelete'");
    view = finder.findRequiredView(source, R.id.rl_shix, "field 'rlShix'");
    target.rlShix = finder.castView(view, R.id.rl_shix, "field 'rlShix'");
    view = finder.findRequiredView(source, R.id.image_che, "field 'imageChe'");
    target.imageChe = finder.castView(view, R.id.image_che, "field 'imageChe'");
    view = finder.findRequiredView(source, R.id.none_shopping, "field 'noneShopping'");
    target.noneShopping = finder.castView(view, R.id.none_shopping, "field 'noneShopping'");
    // The id is view while the field is mView; the description carries the field name, so an error
    // points at the right member.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    // Setting a click listener makes a view clickable. The fragment therefore turns
    // check_all_image back to non-clickable only after this bind has returned.
    view = finder.findRequiredView(source, R.id.check_all_image, "field 'checkAllImage' and method 'onClick'");
    target.checkAllImage = finder.castView(view, R.id.check_all_image, "field 'checkAllImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_all, "field 'textAll'");
    target.textAll = finder.castView(view, R.id.text_all, "field 'textAll'");
    // linear_layout and check_all_image share one select-all case in the fragment.
    view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout' and method 'onClick'");
    target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heji, "field 'heji'");
    target.heji = finder.castView(view, R.id.heji, "field 'heji'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
    // The same holds for textview_qujiesuan, the checkout view. It becomes clickable here and is
    // disabled again in onCreateView until the first successful cart reply.
    view = finder.findRequiredView(source, R.id.textview_qujiesuan, "field 'textviewQujiesuan' and method 'onClick'");
    target.textviewQujiesuan = finder.castView(view, R.id.textview_qujiesuan, "field 'textviewQujiesuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_carts holds the total and the checkout row, which the fragment hides while logged out or
    // after a failed cart load.
    view = finder.findRequiredView(source, R.id.rl_carts, "field 'rlCarts'");
    target.rlCarts = finder.castView(view, R.id.rl_carts, "field 'rlCarts'");
    // ma_far is the view the fragment passes as parent to the quick login popup.
    view = finder.findRequiredView(source, R.id.ma_far, "field 'maFar'");
    target.maFar = finder.castView(view, R.id.ma_far, "field 'maFar'");
    view = finder.findRequiredView(source, R.id.no_view, "field 'noView'");
    target.noView = view;
    view = finder.findRequiredView(source, R.id.more_title, "field 'moreTitle'");
    target.moreTitle = finder.castView(view, R.id.more_title, "field 'moreTitle'");
    view = finder.findRequiredView(source, R.id.jiantou1, "field 'jiantou1'");
    target.jiantou1 = finder.castView(view, R.id.jiantou1, "field 'jiantou1'");
    view = finder.findRequiredView(source, R.id.rl_man_more, "field 'rlManMore'");
    target.rlManMore = finder.castView(view, R.id.rl_man_more, "field 'rlManMore'");
    // The recommendation grid, a CustormGridView, which the fragment makes non-focusable right
    // after binding.
    view = finder.findRequiredView(source, R.id.mone_gridview, "field 'moneGridview'");
    target.moneGridview = finder.castView(view, R.id.mone_gridview, "field 'moneGridview'");
    view = finder.findRequiredView(source, R.id.lin_cart, "field 'linCart'");
    target.linCart = finder.castView(view, R.id.lin_cart, "field 'linCart'");
    // The pull-to-refresh container is only bound here; the fragment registers itself as its
    // header refresh listener after bind returns.
    view = finder.findRequiredView(source, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'");
    target.mainPullRefreshView = finder.castView(view, R.id.main_pull_refresh_view, "field 'mainPullRefreshView'");
    view = finder.findRequiredView(source, R.id.cn_all1, "field 'cnAll1' and method 'onClick'");
    target.cnAll1 = finder.castView(view, R.id.cn_all1, "field 'cnAll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cn_title1, "field 'cnTitle1'");
    target.cnTitle1 = finder.castView(view, R.id.cn_title1, "field 'cnTitle1'");
    view = finder.findRequiredView(source, R.id.jap_all1, "field 'japAll1' and method 'onClick'");
    target.japAll1 = finder.castView(view, R.id.jap_all1, "field 'japAll1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jap_title1, "field 'japTitle1'");
    target.japTitle1 = finder.castView(view, R.id.jap_title1, "field 'japTitle1'");
    view = finder.findRequiredView(source, R.id.rl_man_rb1, "field 'rlManRb1'");
    target.rlManRb1 = finder.castView(view, R.id.rl_man_rb1, "field 'rlManRb1'");
    // The scroll view whose scroll listener the fragment replaces on each cart reply to show or
    // hide the floating group headers.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.cn_preferential, "field 'cnPreferential'");
    target.cnPreferential = finder.castView(view, R.id.cn_preferential, "field 'cnPreferential'");
    // jap_img, jp_tax and their copies ending in 1 all open the shipping rule page through one
    // case in the fragment.
    view = finder.findRequiredView(source, R.id.jap_img, "field 'japImg' and method 'onClick'");
    target.japImg = finder.castView(view, R.id.jap_img, "field 'japImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jp_tax, "field 'jpTax' and method 'onClick'");
    target.jpTax = finder.castView(view, R.id.jp_tax, "field 'jpTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jp_preferential, "field 'jpPreferential'");
    target.jpPreferential = finder.castView(view, R.id.jp_preferential, "field 'jpPreferential'");
    view = finder.findRequiredView(source, R.id.cn_preferential1, "field 'cnPreferential1'");
    target.cnPreferential1 = finder.castView(view, R.id.cn_preferential1, "field 'cnPreferential1'");
    view = finder.findRequiredView(source, R.id.jap_img1, "field 'japImg1' and method 'onClick'");
    target.japImg1 = finder.castView(view, R.id.jap_img1, "field 'japImg1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jp_tax1, "field 'jpTax1' and method 'onClick'");
    target.jpTax1 = finder.castView(view, R.id.jp_tax1, "field 'jpTax1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jp_preferential1, "field 'jpPreferential1'");
    target.jpPreferential1 = finder.castView(view, R.id.jp_preferential1, "field 'jpPreferential1'");
    // lin_cn1, lin_jp1, lin_cn and lin_jp are the group header rows; tapping one toggles that
    // group's selection through the fragment's onClick.
    view = finder.findRequiredView(source, R.id.lin_cn1, "field 'linCn1' and method 'onClick'");
    target.linCn1 = finder.castView(view, R.id.lin_cn1, "field 'linCn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_jp1, "field 'linJp1' and method 'onClick'");
    target.linJp1 = finder.castView(view, R.id.lin_jp1, "field 'linJp1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_cn, "field 'linCn' and method 'onClick'");
    target.linCn = finder.castView(view, R.id.lin_cn, "field 'linCn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_jp, "field 'linJp' and method 'onClick'");
    target.linJp = finder.castView(view, R.id.lin_jp, "field 'linJp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping_carts_list, "field 'shoppingCartsList'");
    target.shoppingCartsList = finder.castView(view, R.id.shopping_carts_list, "field 'shoppingCartsList'");
    // rl_wifi_ is the offline panel; its click makes the fragment repeat the login check, the cart
    // request and the recommendation request.
    view = finder.findRequiredView(source, R.id.rl_wifi_, "field 'rlWifi_' and method 'onClick'");
    target.rlWifi_ = finder.castView(view, R.id.rl_wifi_, "field 'rlWifi_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the fragment stops referring to these views once they are
   * released. Only the fields are cleared: the click listeners stay on the views and still refer
   * to target. Fragment code that runs after unbind reads null from these fields.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the order they were bound, one line per bound id, so a new binding
    // above needs a matching line here.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseShare = null;
    target.catImg = null;
    target.baseInc = null;
    target.rlPgMain = null;
    target.baseEmpty = null;
    target.rlLin = null;
    target.cnAll = null;
    target.cnTitle = null;
    target.cnBaoyou = null;
    target.rlMan = null;
    target.rlMan1 = null;
    target.cnJinAll = null;
    target.rlJine = null;
    target.cnShui = null;
    target.rlGuansui = null;
    target.rlYou = null;
    target.viewJp = null;
    target.japAll = null;
    target.japTitle = null;
    target.japBaoyou = null;
    target.rlManRb = null;
    target.rlXiang = null;
    target.shoppingCartsListRb = null;
    target.japJinAll = null;
    target.rlJineRb = null;
    target.japShui = null;
    target.rlGuansuiRb = null;
    target.rlYouRb = null;
    target.viewSx = null;
    target.rlManSx = null;
    target.shoppingCartsListSx = null;
    target.deteleShi = null;
    target.rlManDelete = null;
    target.rlShix = null;
    target.imageChe = null;
    target.noneShopping = null;
    target.mView = null;
    target.checkAllImage = null;
    target.textAll = null;
    target.linearLayout = null;
    target.heji = null;
    target.allMoney = null;
    target.textviewQujiesuan = null;
    target.rlCarts = null;
    target.maFar = null;
    target.noView = null;
    target.moreTitle = null;
    target.jiantou1 = null;
    target.rlManMore = null;
    target.moneGridview = null;
    target.linCart = null;
    target.mainPullRefreshView = null;
    target.cnAll1 = null;
    target.cnTitle1 = null;
    target.japAll1 = null;
    target.japTitle1 = null;
    target.rlManRb1 = null;
    target.scrollview = null;
    target.cnPreferential = null;
    target.japImg = null;
    target.jpTax = null;
    target.jpPreferential = null;
    target.cnPreferential1 = null;
    target.japImg1 = null;
    target.jpTax1 = null;
    target.jpPreferential1 = null;
    target.linCn1 = null;
    target.linJp1 = null;
    target.linCn = null;
    target.linJp = null;
    target.shoppingCartsList = null;
    target.rlWifi_ = null;
  }
}
