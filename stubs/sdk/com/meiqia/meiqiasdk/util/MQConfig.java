/* Stand-in for the Meiqia customer-service SDK: chat settings. */
package com.meiqia.meiqiasdk.util;

public class MQConfig {
    public static boolean isShowClientAvatar;
}
