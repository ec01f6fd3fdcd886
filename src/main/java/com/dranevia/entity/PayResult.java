/*
 * Splits the string that PayTask.pay() returns into its resultStatus, memo and result values. The
 * constructor does all the parsing, and the getters only read the fields. A field stays null when
 * the input is empty or its key never appears.
 */
package com.dranevia.entity;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay pay result, parsed from the string PayTask.pay() returns:
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private static final Pattern KEY = Pattern.compile("(?:^|;)(resultStatus|memo|result)=\\{");

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        Matcher m = KEY.matcher(rawResult);
        String key = null;
        int start = 0;
        // Each match ends the previous key's value. For resultStatus={9000};memo={};result={ok}
        // the slices are 9000}, } and ok}, which put trims to 9000, an empty memo and ok.
        while (m.find()) {
            if (key != null) {
                put(key, rawResult.substring(start, m.start()));
            }
            key = m.group(1);
            start = m.end();
        }
        if (key != null) {
            put(key, rawResult.substring(start));
        }
    }

    // value runs up to the closing brace of its key
    private void put(String key, String content) {
        // Cutting at the last brace keeps any braces inside a value. A slice with no brace is kept
        // whole, and a repeated key overwrites the earlier value.
        int end = content.lastIndexOf('}');
        String value = end >= 0 ? content.substring(0, end) : content;
        if (key.equals("resultStatus")) {
            resultStatus = value;
        } else if (key.equals("memo")) {
            memo = value;
        } else {
            result = value;
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
