/* Stand-in for the KF5 help-centre SDK: holds the UI settings of its screens (none unless set). */
package com.kf5sdk.config;

public class KF5SDKActivityUIManager {

    private static KF5ActivityUiConfig kf5ActivityUiConfig;
    private static HelpCenterActivityUIConfig helpCenterActivityUIConfig;

    public static KF5ActivityUiConfig getKf5ActivityUiConfig() {
        return kf5ActivityUiConfig;
    }

    public static void setKf5ActivityUiConfig(KF5ActivityUiConfig config) {
        kf5ActivityUiConfig = config;
    }

    public static HelpCenterActivityUIConfig getHelpCenterActivityUIConfig() {
        return helpCenterActivityUIConfig;
    }

    public static void setHelpCenterActivityUIConfig(HelpCenterActivityUIConfig config) {
        helpCenterActivityUIConfig = config;
    }
}
