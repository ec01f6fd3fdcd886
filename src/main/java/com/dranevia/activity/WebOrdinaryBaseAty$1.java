package com.dranevia.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WebOrdinaryBaseAty$1 implements View.OnClickListener {
    final WebOrdinaryBaseAty webOrdinaryBaseAty;
    WebOrdinaryBaseAty$1( WebOrdinaryBaseAty aty) {
        webOrdinaryBaseAty=aty;
    }

    @Instrumented
    public void onClick(View v) {
        // The enter and exit calls bracket the share so the tracing agent can time the click. If
        // postShare throws, onClickEventExit is skipped.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        // The logo goes in as its resource id printed as a decimal string. StrTitle is passed
        // twice.
        webOrdinaryBaseAty.shareUtil.postShare(String.valueOf(R.mipmap.logo),
                webOrdinaryBaseAty.StrTitle, webOrdinaryBaseAty.StrUrl, webOrdinaryBaseAty.StrTitle, "");
        NBSEventTraceEngine.onClickEventExit();
    }
}
