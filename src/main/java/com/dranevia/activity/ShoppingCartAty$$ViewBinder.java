/*
 * Connects the cart screen's layout to its fields. bind looks up each view by id in the given
 * source, casts it to the field's declared type and stores it on the target. Seven of those views
 * also get a click listener that forwards to the target's onClick. unbind later sets the same
 * fields back to null, in the same order. The target type parameter lets the binder serve
 * ShoppingCartAty or any subclass, and bind can only succeed once the layout holding these ids is
 * in place.
 */
package com.dranevia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranevia.R;
import com.dranevia.view.custormView.CustormListView;

/**
 * Implements ButterKnife's ViewBinder contract, so ButterKnife.bind and ButterKnife.unbind on a
 * ShoppingCartAty end up in the two methods below.
 */
@SuppressWarnings("unchecked")
public class ShoppingCartAty$$ViewBinder<T extends ShoppingCartAty> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each field is filled by a findRequiredView and castView pair. ButterKnife puts the
	 * description string in its error when the id is missing from source or the view has another
	 * type. A layout change that drops or retypes an id therefore makes bind fail when it runs,
	 * rather than leaving the field null.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. It must still hold the view just found when
		// setOnClickListener is called, so each listener block has to stay directly after its own
		// lookup.
		View view;
		// In the screen class this list is given the cn items' adapter. castView is used rather
		// than a plain cast so that a type mismatch is reported with the field name.
		view = finder.findRequiredView(source, R.id.shopping_carts_list, "field 'shoppingCartsList'");
		target.shoppingCartsList = (CustormListView) finder.castView(view, R.id.shopping_carts_list, "field 'shoppingCartsList'");
		view = finder.findRequiredView(source, R.id.cn_all, "field 'cnAll' and method 'onClick'");
		target.cnAll = (ImageView) finder.castView(view, R.id.cn_all, "field 'cnAll'");
		// DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself
		// on the next main-thread pass, so a quick double tap reaches onClick once. target is
		// final so that the anonymous listener can capture it.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					// All seven listeners call the same onClick, which tells the buttons apart by
					// view id, so the ids handled there must match the ones wired here.
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.jap_all, "field 'japAll' and method 'onClick'");
		target.japAll = (ImageView) finder.castView(view, R.id.jap_all, "field 'japAll'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.cat_img, "field 'catImg' and method 'onClick'");
		target.catImg = (ImageView) finder.castView(view, R.id.cat_img, "field 'catImg'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.base_inc, "field 'baseInc'");
		target.baseInc = (RelativeLayout) finder.castView(view, R.id.base_inc, "field 'baseInc'");
		view = finder.findRequiredView(source, R.id.cn_baoyou, "field 'cnBaoyou'");
		target.cnBaoyou = (TextView) finder.castView(view, R.id.cn_baoyou, "field 'cnBaoyou'");
		view = finder.findRequiredView(source, R.id.cn_jin_all, "field 'cnJinAll'");
		target.cnJinAll = (TextView) finder.castView(view, R.id.cn_jin_all, "field 'cnJinAll'");
		view = finder.findRequiredView(source, R.id.cn_shui, "field 'cnShui'");
		target.cnShui = (TextView) finder.castView(view, R.id.cn_shui, "field 'cnShui'");
		view = finder.findRequiredView(source, R.id.jap_baoyou, "field 'japBaoyou'");
		target.japBaoyou = (TextView) finder.castView(view, R.id.jap_baoyou, "field 'japBaoyou'");
		view = finder.findRequiredView(source, R.id.jap_jin_all, "field 'japJinAll'");
		target.japJinAll = (TextView) finder.castView(view, R.id.jap_jin_all, "field 'japJinAll'");
		view = finder.findRequiredView(source, R.id.jap_shui, "field 'japShui'");
		target.japShui = (TextView) finder.castView(view, R.id.jap_shui, "field 'japShui'");
		view = finder.findRequiredView(source, R.id.detele_shi, "field 'deteleShi'");
		target.deteleShi = (TextView) finder.castView(view, R.id.detele_shi, "field 'deteleShi'");
		view = finder.findRequiredView(source, R.id.cn_title, "field 'cnTitle'");
		target.cnTitle = (TextView) finder.castView(view, R.id.cn_title, "field 'cnTitle'");
		view = finder.findRequiredView(source, R.id.jap_title, "field 'japTitle'");
		target.japTitle = (TextView) finder.castView(view, R.id.jap_title, "field 'japTitle'");
		view = finder.findRequiredView(source, R.id.view_jp, "field 'viewJp'");
		// Plain View fields need no cast, so the found view is stored as is.
		target.viewJp = view;
		view = finder.findRequiredView(source, R.id.view_sx, "field 'viewSx'");
		target.viewSx = view;
		view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
		target.scrollview = (ScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
		view = finder.findRequiredView(source, R.id.rl_pg_main, "field 'rlPgMain'");
		target.rlPgMain = (RelativeLayout) finder.castView(view, R.id.rl_pg_main, "field 'rlPgMain'");
		view = finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
		view = finder.findRequiredView(source, R.id.base_empty, "field 'baseEmpty'");
		target.baseEmpty = (TextView) finder.castView(view, R.id.base_empty, "field 'baseEmpty'");
		// The description names both the field and onClick because this one view serves both, and
		// a missing id fails the whole bind either way.
		view = finder.findRequiredView(source, R.id.rl_lin, "field 'rlLin' and method 'onClick'");
		target.rlLin = (RelativeLayout) finder.castView(view, R.id.rl_lin, "field 'rlLin'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		// The target has a field called view, which shares its name with this local; target.view
		// is the screen's field, and the bare name is the local.
		view = finder.findRequiredView(source, R.id.view, "field 'view'");
		target.view = view;
		view = finder.findRequiredView(source, R.id.rl_shix, "field 'rlShix'");
		target.rlShix = (RelativeLayout) finder.castView(view, R.id.rl_shix, "field 'rlShix'");
		// base_back is stored as a RelativeLayout and also forwards its clicks, which the screen
		// handles by finishing itself.
		view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
		target.baseBack = (RelativeLayout) finder.castView(view, R.id.base_back, "field 'baseBack'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
		target.baseTitle = (TextView) finder.castView(view, R.id.base_title, "field 'baseTitle'");
		view = finder.findRequiredView(source, R.id.base_share, "field 'baseShare'");
		target.baseShare = (TextView) finder.castView(view, R.id.base_share, "field 'baseShare'");
		view = finder.findRequiredView(source, R.id.mycart_titleqq, "field 'mycartTitleqq'");
		target.mycartTitleqq = view;
		view = finder.findRequiredView(source, R.id.rl_man, "field 'rlMan'");
		target.rlMan = (RelativeLayout) finder.castView(view, R.id.rl_man, "field 'rlMan'");
		view = finder.findRequiredView(source, R.id.rl_jine, "field 'rlJine'");
		target.rlJine = (RelativeLayout) finder.castView(view, R.id.rl_jine, "field 'rlJine'");
		view = finder.findRequiredView(source, R.id.rl_guansui, "field 'rlGuansui'");
		target.rlGuansui = (RelativeLayout) finder.castView(view, R.id.rl_guansui, "field 'rlGuansui'");
		view = finder.findRequiredView(source, R.id.rl_you, "field 'rlYou'");
		target.rlYou = (RelativeLayout) finder.castView(view, R.id.rl_you, "field 'rlYou'");
		view = finder.findRequiredView(source, R.id.rl_man_rb, "field 'rlManRb'");
		target.rlManRb = (RelativeLayout) finder.castView(view, R.id.rl_man_rb, "field 'rlManRb'");
		view = finder.findRequiredView(source, R.id.rl_xiang, "field 'rlXiang'");
		target.rlXiang = (RelativeLayout) finder.castView(view, R.id.rl_xiang, "field 'rlXiang'");
		view = finder.findRequiredView(source, R.id.shopping_carts_list_rb, "field 'shoppingCartsListRb'");
		target.shoppingCartsListRb = (CustormListView) finder.castView(view, R.id.shopping_carts_list_rb, "field 'shoppingCartsListRb'");
		view = finder.findRequiredView(source, R.id.rl_jine_rb, "field 'rlJineRb'");
		target.rlJineRb = (RelativeLayout) finder.castView(view, R.id.rl_jine_rb, "field 'rlJineRb'");
		view = finder.findRequiredView(source, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
		target.rlGuansuiRb = (RelativeLayout) finder.castView(view, R.id.rl_guansui_rb, "field 'rlGuansuiRb'");
		view = finder.findRequiredView(source, R.id.rl_you_rb, "field 'rlYouRb'");
		target.rlYouRb = (RelativeLayout) finder.castView(view, R.id.rl_you_rb, "field 'rlYouRb'");
		view = finder.findRequiredView(source, R.id.check_all_image, "field 'checkAllImage'");
		target.checkAllImage = (ImageView) finder.castView(view, R.id.check_all_image, "field 'checkAllImage'");
		// Select-all is driven by clicks on linear_layout; check_all_image, bound just above, gets
		// no listener of its own.
		view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout' and method 'onClick'");
		target.linearLayout = (LinearLayout) finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.heji, "field 'heji'");
		target.heji = (TextView) finder.castView(view, R.id.heji, "field 'heji'");
		view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
		target.allMoney = (TextView) finder.castView(view, R.id.all_money, "field 'allMoney'");
		// setOnClickListener also marks a view clickable, so the screen's later
		// setClickable(false) on this view only takes effect if it runs after bind.
		view = finder.findRequiredView(source, R.id.textview_qujiesuan, "field 'textviewQujiesuan' and method 'onClick'");
		target.textviewQujiesuan = (TextView) finder.castView(view, R.id.textview_qujiesuan, "field 'textviewQujiesuan'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_carts, "field 'rlCarts'");
		target.rlCarts = (RelativeLayout) finder.castView(view, R.id.rl_carts, "field 'rlCarts'");
		view = finder.findRequiredView(source, R.id.image_che, "field 'imageChe'");
		target.imageChe = (ImageView) finder.castView(view, R.id.image_che, "field 'imageChe'");
		view = finder.findRequiredView(source, R.id.none_shopping, "field 'noneShopping'");
		target.noneShopping = (RelativeLayout) finder.castView(view, R.id.none_shopping, "field 'noneShopping'");
		view = finder.findRequiredView(source, R.id.rl_man_sx, "field 'rlManSx'");
		target.rlManSx = (RelativeLayout) finder.castView(view, R.id.rl_man_sx, "field 'rlManSx'");
		view = finder.findRequiredView(source, R.id.shopping_carts_list_sx, "field 'shoppingCartsListSx'");
		target.shoppingCartsListSx = (CustormListView) finder.castView(view, R.id.shopping_carts_list_sx, "field 'shoppingCartsListSx'");
		view = finder.findRequiredView(source, R.id.rl_man_delete, "field 'rlManDelete'");
		target.rlManDelete = (RelativeLayout) finder.castView(view, R.id.rl_man_delete, "field 'rlManDelete'");
		view = finder.findRequiredView(source, R.id.text_all, "field 'textAll'");
		target.textAll = (TextView) finder.castView(view, R.id.text_all, "field 'textAll'");
	}

	/**
	 * Nulls every field that bind set, in the same order, so the screen no longer holds its views;
	 * the click listeners stay attached to the views and still refer to the target.
	 */
	@Override
	public void unbind(T target) {
		target.shoppingCartsList = null;
		target.cnAll = null;
		target.japAll = null;
		target.catImg = null;
		target.baseInc = null;
		target.cnBaoyou = null;
		target.cnJinAll = null;
		target.cnShui = null;
		target.japBaoyou = null;
		target.japJinAll = null;
		target.japShui = null;
		target.deteleShi = null;
		target.cnTitle = null;
		target.japTitle = null;
		target.viewJp = null;
		target.viewSx = null;
		target.scrollview = null;
		target.rlPgMain = null;
		target.img = null;
		target.baseEmpty = null;
		target.rlLin = null;
		target.view = null;
		target.rlShix = null;
		target.baseBack = null;
		target.baseTitle = null;
		target.baseShare = null;
		target.mycartTitleqq = null;
		target.rlMan = null;
		target.rlJine = null;
		target.rlGuansui = null;
		target.rlYou = null;
		target.rlManRb = null;
		target.rlXiang = null;
		target.shoppingCartsListRb = null;
		target.rlJineRb = null;
		target.rlGuansuiRb = null;
		target.rlYouRb = null;
		target.checkAllImage = null;
		target.linearLayout = null;
		target.heji = null;
		target.allMoney = null;
		target.textviewQujiesuan = null;
		target.rlCarts = null;
		target.imageChe = null;
		target.noneShopping = null;
		target.rlManSx = null;
		target.shoppingCartsListSx = null;
		target.rlManDelete = null;
		target.textAll = null;
	}
}
