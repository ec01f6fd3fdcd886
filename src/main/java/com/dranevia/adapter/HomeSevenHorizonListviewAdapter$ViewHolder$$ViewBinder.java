/*
 * Implements ButterKnife's ViewBinder for HomeSevenHorizonListviewAdapter.ViewHolder. bind finds
 * four views by id in the source and casts each one into its holder field, and unbind clears them
 * again. Because findRequiredView fails on a missing id, the cell layout must define all four.
 */
package com.dranevia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevia.R;

public class HomeSevenHorizonListviewAdapter$ViewHolder$$ViewBinder<T extends HomeSevenHorizonListviewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_seven_itme_img1, "field 'homeSevenItmeImg1'");
        target.homeSevenItmeImg1 = finder.castView(view, R.id.home_seven_itme_img1, "field 'homeSevenItmeImg1'");
        view = finder.findRequiredView(source, R.id.home_seven_itme_titlr, "field 'homeSevenItmeTitlr'");
        target.homeSevenItmeTitlr = finder.castView(view, R.id.home_seven_itme_titlr, "field 'homeSevenItmeTitlr'");
        view = finder.findRequiredView(source, R.id.home_seven_itme_kg, "field 'homeSevenItmeKg'");
        target.homeSevenItmeKg = finder.castView(view, R.id.home_seven_itme_kg, "field 'homeSevenItmeKg'");
        view = finder.findRequiredView(source, R.id.lin_lin, "field 'linLin'");
        target.linLin = finder.castView(view, R.id.lin_lin, "field 'linLin'");
    }

    /**
     * Drops the view references so that the holder stops referencing the cell's views.
     */
    @Override
    public void unbind(T target) {
        target.homeSevenItmeImg1 = null;
        target.homeSevenItmeTitlr = null;
        target.homeSevenItmeKg = null;
        target.linLin = null;
    }
}
