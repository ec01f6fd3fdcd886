/*
 * Fills the six view fields of a ShoppingDetailsListView.ViewHolder from one row layout and clears
 * them again. bind looks up each id under source through the finder and casts the result to the
 * field's declared type. unbind sets the same six fields back to null, so the holder no longer
 * holds the row's views.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class ShoppingDetailsListView$ViewHolder$$ViewBinder<T extends ShoppingDetailsListView.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent rather than returning null. The quoted
        // field name is passed so that a missing or wrongly typed view is reported under the field
        // it was meant for.
        view = finder.findRequiredView(source, R.id.order_itme_img, "field 'orderItmeImg'");
        target.orderItmeImg = finder.castView(view, R.id.order_itme_img, "field 'orderItmeImg'");
        view = finder.findRequiredView(source, R.id.shuo_logo, "field 'shuoLogo'");
        target.shuoLogo = finder.castView(view, R.id.shuo_logo, "field 'shuoLogo'");
        view = finder.findRequiredView(source, R.id.shuo_name, "field 'shuoName'");
        target.shuoName = finder.castView(view, R.id.shuo_name, "field 'shuoName'");
        view = finder.findRequiredView(source, R.id.shuo_ren, "field 'shuoRen'");
        target.shuoRen = finder.castView(view, R.id.shuo_ren, "field 'shuoRen'");
        view = finder.findRequiredView(source, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
        target.homeHotweatrherContent = finder.castView(view, R.id.home_hotweatrher_content, "field 'homeHotweatrherContent'");
        view = finder.findRequiredView(source, R.id.mone, "field 'mone'");
        target.mone = finder.castView(view, R.id.mone, "field 'mone'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's references are cleared here; the views themselves are left untouched.
        target.orderItmeImg = null;
        target.shuoLogo = null;
        target.shuoName = null;
        target.shuoRen = null;
        target.homeHotweatrherContent = null;
        target.mone = null;
    }
}
