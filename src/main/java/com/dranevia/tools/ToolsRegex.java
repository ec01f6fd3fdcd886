/*
 * Checks a string against an 11-digit mobile-number pattern.
 */
package com.dranevia.tools;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class ToolsRegex {

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A null string returns false instead of throwing.
     */
    public static boolean isMobilePhoneNumber(String phone) {
        return phone != null && MOBILE_PHONE.matcher(phone).matches();
    }
}
