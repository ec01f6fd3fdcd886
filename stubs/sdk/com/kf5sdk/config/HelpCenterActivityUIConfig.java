/* Stand-in for the KF5 help-centre SDK: UI settings of the help-centre screens (plain holder). */
package com.kf5sdk.config;

import com.kf5sdk.config.api.HelpCenterAddSearchViewCallBack;
import com.kf5sdk.config.api.HelpCenterTopRightBtnCallBack;

public class HelpCenterActivityUIConfig {

    private HelpCenterAddSearchViewCallBack helpCenterAddSearchViewCallBack;
    private HelpCenterTopRightBtnCallBack helpCenterTopRightBtnCallBack;
    private boolean tvTitleVisible = true;
    private boolean tvConnectUsVisible = true;
    private String tvConnectUsText;
    private String tvTitleText;

    public HelpCenterAddSearchViewCallBack getHelpCenterAddSearchViewCallBack() {
        return helpCenterAddSearchViewCallBack;
    }

    public void setHelpCenterAddSearchViewCallBack(HelpCenterAddSearchViewCallBack callBack) {
        this.helpCenterAddSearchViewCallBack = callBack;
    }

    public HelpCenterTopRightBtnCallBack getHelpCenterTopRightBtnCallBack() {
        return helpCenterTopRightBtnCallBack;
    }

    public void setHelpCenterTopRightBtnCallBack(HelpCenterTopRightBtnCallBack callBack) {
        this.helpCenterTopRightBtnCallBack = callBack;
    }

    public boolean isTvTitleVisible() {
        return tvTitleVisible;
    }

    public void setTvTitleVisible(boolean tvTitleVisible) {
        this.tvTitleVisible = tvTitleVisible;
    }

    public boolean isTvConnectUsVisible() {
        return tvConnectUsVisible;
    }

    public void setTvConnectUsVisible(boolean tvConnectUsVisible) {
        this.tvConnectUsVisible = tvConnectUsVisible;
    }

    public String getTvConnectUsText() {
        return tvConnectUsText;
    }

    public void setTvConnectUsText(String tvConnectUsText) {
        this.tvConnectUsText = tvConnectUsText;
    }

    public String getTvTitleText() {
        return tvTitleText;
    }

    public void setTvTitleText(String tvTitleText) {
        this.tvTitleText = tvTitleText;
    }
}
