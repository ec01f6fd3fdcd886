/* Stand-in for the Meiqia customer-service SDK: message list callback. */
package com.meiqia.core.callback;

import com.meiqia.core.bean.MQMessage;

import java.util.List;

public interface OnGetMessageListCallback {
    void onSuccess(List<MQMessage> messageList);

    void onFailure(int code, String message);
}
