/* Stand-in for the KF5 help-centre SDK: JSON helpers. */
package com.kf5sdk.model.service;

import org.json.JSONObject;

public class KFSDKEntityBuilder {

    /** The int at key; -100 when the key is missing, null or not a number. */
    public static int safeInt(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return -100;
        }
        return object.optInt(key, -100);
    }
}
