/*
 * Fills the view fields of a ShoppingToCartFailureAdapter.ViewHolder from a row layout and clears
 * them again. bind runs when ButterKnife.bind is called from the holder's constructor. For each of
 * the sixteen ids it asks the Finder for the view inside source, casts it to the declared field
 * type and stores it on target. unbind sets the same sixteen fields back to null, so the holder
 * stops keeping the row's views reachable.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ShoppingToCartFailureAdapter$ViewHolder$$ViewBinder<T extends ShoppingToCartFailureAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines calls findRequiredView, which fails rather than returning null when the
     * id is absent from source; the quoted field name is used only in that failure message.
     * castView then converts the view to the field's type, so an id that points at a view of
     * another class fails here at bind time rather than later in getView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookups follow the field declaration order and do not depend on each other, so
        // reordering them changes only which missing id is reported first.
        view = finder.findRequiredView(source, R.id.selected_image, "field 'selectedImage'");
        target.selectedImage = finder.castView(view, R.id.selected_image, "field 'selectedImage'");
        view = finder.findRequiredView(source, R.id.rl_selected, "field 'rlSelected'");
        target.rlSelected = finder.castView(view, R.id.rl_selected, "field 'rlSelected'");
        view = finder.findRequiredView(source, R.id.shopping_itme_img, "field 'shoppingItmeImg'");
        target.shoppingItmeImg = finder.castView(view, R.id.shopping_itme_img, "field 'shoppingItmeImg'");
        view = finder.findRequiredView(source, R.id.shopping_title, "field 'shoppingTitle'");
        target.shoppingTitle = finder.castView(view, R.id.shopping_title, "field 'shoppingTitle'");
        view = finder.findRequiredView(source, R.id.shopping_kg, "field 'shoppingKg'");
        target.shoppingKg = finder.castView(view, R.id.shopping_kg, "field 'shoppingKg'");
        view = finder.findRequiredView(source, R.id.shopping_gg, "field 'shoppingGg'");
        target.shoppingGg = finder.castView(view, R.id.shopping_gg, "field 'shoppingGg'");
        view = finder.findRequiredView(source, R.id.shopping_qud, "field 'shoppingQud'");
        target.shoppingQud = finder.castView(view, R.id.shopping_qud, "field 'shoppingQud'");
        view = finder.findRequiredView(source, R.id.shoppong_pirct, "field 'shoppongPirct'");
        target.shoppongPirct = finder.castView(view, R.id.shoppong_pirct, "field 'shoppongPirct'");
        view = finder.findRequiredView(source, R.id.text_jian, "field 'textJian'");
        target.textJian = finder.castView(view, R.id.text_jian, "field 'textJian'");
        view = finder.findRequiredView(source, R.id.priduct_num, "field 'priductNum'");
        target.priductNum = finder.castView(view, R.id.priduct_num, "field 'priductNum'");
        view = finder.findRequiredView(source, R.id.text_jia, "field 'textJia'");
        target.textJia = finder.castView(view, R.id.text_jia, "field 'textJia'");
        view = finder.findRequiredView(source, R.id.linear_layout_add, "field 'linearLayoutAdd'");
        target.linearLayoutAdd = finder.castView(view, R.id.linear_layout_add, "field 'linearLayoutAdd'");
        view = finder.findRequiredView(source, R.id.shopping_delete, "field 'shoppingDelete'");
        target.shoppingDelete = finder.castView(view, R.id.shopping_delete, "field 'shoppingDelete'");
        view = finder.findRequiredView(source, R.id.cart_bg, "field 'cartBg'");
        target.cartBg = finder.castView(view, R.id.cart_bg, "field 'cartBg'");
        view = finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.text_qh, "field 'text_qh'");
        target.text_qh = finder.castView(view, R.id.text_qh, "field 'text_qh'");
    }

    /**
     * Lists exactly the fields that bind assigns; a field added to bind without a matching line
     * here stays set after unbind.
     */
    @Override public void unbind(T target) {
        target.selectedImage = null;
        target.rlSelected = null;
        target.shoppingItmeImg = null;
        target.shoppingTitle = null;
        target.shoppingKg = null;
        target.shoppingGg = null;
        target.shoppingQud = null;
        target.shoppongPirct = null;
        target.textJian = null;
        target.priductNum = null;
        target.textJia = null;
        target.linearLayoutAdd = null;
        target.shoppingDelete = null;
        target.cartBg = null;
        target.tvDelete = null;
        target.text_qh = null;
    }
}
