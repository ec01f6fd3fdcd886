/* Stand-in for the old Umeng social SDK: service whose config has no SSO handlers. */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();

    public SocializeConfig getConfig() {
        return config;
    }
}
