/* Stand-in for the Umeng share SDK: base of its network responses (code and raw JSON). */
package com.umeng.socialize.net.base;

import org.json.JSONObject;

public class SocializeReseponse {

    protected int mStCode;
    protected JSONObject mJsonData;

    public SocializeReseponse(Integer responseCode, JSONObject rawData) {
        this.mStCode = responseCode == null ? 0 : responseCode;
        this.mJsonData = rawData;
    }
}
