/*
 * Offers string helpers: a lowercase hex MD5 digest, empty checks, whitespace removal, lenient
 * parsing to int, and truncating text before setting it on a TextView.
 */
package com.dranevia.tools;

import android.widget.EditText;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class ToolString {

    /**
     * 32 位小写 MD5（UTF-8）
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending, and %02x keeps a
                // leading zero. 0x0a gives "0a", so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are always present on Android, so this wraps checked exceptions that
            // are not expected.
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 输入框内容（去掉首尾空格）是否为空
     */
    public static boolean isEditEmpty(EditText editText) {
        // A field holding only spaces counts as empty.
        return isEmpty(editText.getText().toString().trim());
    }

    /**
     * 去掉所有空白字符（如 "138 0013 8000"）
     */
    public static String removeTrim(String str) {
        // `\s` matches spaces, tabs and line breaks, so "138 0013 8000" becomes "13800138000".
        return str.replaceAll("\\s", "");
    }

    /**
     * 转为整数，不是数字时为 0
     */
    public static int stringToInt(String str) {
        try {
            // Leading and trailing spaces are allowed: " 42 " gives 42. A null string, text that
            // is not a number, or a value past int range, such as "3000000000", throws a
            // RuntimeException and gives 0.
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * 超过 length 个字符时截断并加 "..."，再显示到 textView
     */
    public static void filterStr(String str, TextView textView, int length) {
        if (str != null && str.length() > length) {
            // Cutting "abcdefg" at length 5 shows "abcde...". A string exactly `length` long is
            // shown whole.
            textView.setText(str.substring(0, length) + "...");
        } else {
            textView.setText(str);
        }
    }

    /**
     * 先去掉换行，再按 filterStr 截断显示
     */
    public static void filterStrLine(String str, TextView textView, int length) {
        // Both \r and \n are removed before the length check, so line breaks do not count toward
        // the limit.
        filterStr(str == null ? null : str.replaceAll("[\\r\\n]", ""), textView, length);
    }
}
