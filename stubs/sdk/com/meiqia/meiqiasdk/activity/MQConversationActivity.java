/* Stand-in for the Meiqia customer-service SDK: its chat screen. There is no chat service here; the screen
   shows only the client name it was opened with. */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class MQConversationActivity extends Activity {

    public static final String CLIENT_INFO = "clientInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        Object info = getIntent().getSerializableExtra(CLIENT_INFO);
        String name = info instanceof Map ? (String) ((Map<?, ?>) info).get("name") : null;
        textView.setText(name == null ? "在线客服" : "在线客服：" + name);
        setContentView(textView);
    }
}
