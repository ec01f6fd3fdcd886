/* Stand-in for the Getui push SDK: there is no push service; start-up calls do nothing and feedback is not sent (answers false). */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
