/*
 * Builds a signature from six fixed payment fields, keeping their order and the key appended last,
 * and returns the uppercase MD5 hex of that text.
 */
package com.dranevia.tools;

public class ToolsSign {
    public static String sign(String appid, String noncestr, String packages, String partnerid, String prepayid, String timestamp) {
        // The fields are joined as key=value pairs in alphabetical key order with '&'. Changing
        // the order or a field name changes the digest.
        String StringA = "";
        StringA += "appid="+appid;
        StringA += "&noncestr="+noncestr;
        StringA += "&package="+packages;
        StringA += "&partnerid="+partnerid;
        StringA += "&prepayid="+prepayid;
        StringA += "&timestamp="+timestamp;
        String StringSignTemp = StringA + "&key="+ "YOUR_PAY_API_KEY";
        String signValue = ToolString.getMD5(StringSignTemp).toUpperCase();
        return signValue;
    }
}
