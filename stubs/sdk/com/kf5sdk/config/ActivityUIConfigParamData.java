/* Stand-in for the KF5 help-centre SDK: default values of the screen UI settings. */
package com.kf5sdk.config;

public class ActivityUIConfigParamData {
    public static final int TITLEBAR_BG = 0xff2b93dd;
}
