/* Stand-in for the old Umeng social SDK: hands out the shared service. */
package com.umeng.socialize.controller;

public class UMServiceFactory {

    private static final UMSocialService SERVICE = new UMSocialService();

    public static UMSocialService getUMSocialService(String descriptor) {
        return SERVICE;
    }
}
