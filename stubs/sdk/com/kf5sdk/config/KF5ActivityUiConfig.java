/* Stand-in for the KF5 help-centre SDK: common UI settings of its screens (plain holder; defaults mean "unset"). */
package com.kf5sdk.config;

import android.graphics.Color;

import com.kf5sdk.config.api.HttpRequestLoadingDialogCallBack;
import com.kf5sdk.config.api.UserDefinedDialogCallBack;

public class KF5ActivityUiConfig {

    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;
    private UserDefinedDialogCallBack userDefinedDialogCallBack;
    private int themeId;
    private int topBarBackground = ActivityUIConfigParamData.TITLEBAR_BG;
    private int topBarHeight = -1;
    private int tvTitleTextColor = Color.WHITE;
    private float tvTitleTextSize = 22;
    private int tvRightViewTextColorId;
    private float tvRightViewTextSize = 20;
    private int tvRightViewBackgroundSoure;
    private int backImgSource;

    public HttpRequestLoadingDialogCallBack getHttpRequestLoadingDialogCallBack() {
        return httpRequestLoadingDialogCallBack;
    }

    public void setHttpRequestLoadingDialogCallBack(HttpRequestLoadingDialogCallBack callBack) {
        this.httpRequestLoadingDialogCallBack = callBack;
    }

    public UserDefinedDialogCallBack getUserDefinedDialogCallBack() {
        return userDefinedDialogCallBack;
    }

    public void setUserDefinedDialogCallBack(UserDefinedDialogCallBack callBack) {
        this.userDefinedDialogCallBack = callBack;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getTopBarBackground() {
        return topBarBackground;
    }

    public void setTopBarBackground(int topBarBackground) {
        this.topBarBackground = topBarBackground;
    }

    public int getTopBarHeight() {
        return topBarHeight;
    }

    public void setTopBarHeight(int topBarHeight) {
        this.topBarHeight = topBarHeight;
    }

    public int getTvTitleTextColor() {
        return tvTitleTextColor;
    }

    public void setTvTitleTextColor(int tvTitleTextColor) {
        this.tvTitleTextColor = tvTitleTextColor;
    }

    public float getTvTitleTextSize() {
        return tvTitleTextSize;
    }

    public void setTvTitleTextSize(float tvTitleTextSize) {
        this.tvTitleTextSize = tvTitleTextSize;
    }

    public int getTvRightViewTextColorId() {
        return tvRightViewTextColorId;
    }

    public void setTvRightViewTextColorId(int tvRightViewTextColorId) {
        this.tvRightViewTextColorId = tvRightViewTextColorId;
    }

    public float getTvRightViewTextSize() {
        return tvRightViewTextSize;
    }

    public void setTvRightViewTextSize(float tvRightViewTextSize) {
        this.tvRightViewTextSize = tvRightViewTextSize;
    }

    public int getTvRightViewBackgroundSoure() {
        return tvRightViewBackgroundSoure;
    }

    public void setTvRightViewBackgroundSoure(int tvRightViewBackgroundSoure) {
        this.tvRightViewBackgroundSoure = tvRightViewBackgroundSoure;
    }

    public int getBackImgSource() {
        return backImgSource;
    }

    public void setBackImgSource(int backImgSource) {
        this.backImgSource = backImgSource;
    }
}
