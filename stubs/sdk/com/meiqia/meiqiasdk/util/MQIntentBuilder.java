/* Stand-in for the Meiqia customer-service SDK: builds the Intent for the stand-in conversation screen. */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Intent intent;

    public MQIntentBuilder(Context context) {
        intent = new Intent(context, MQConversationActivity.class);
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        intent.putExtra(MQConversationActivity.CLIENT_INFO, clientInfo);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
