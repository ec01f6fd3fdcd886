/*
 * Reports four lifecycle events of this share callback screen to the NBS agent and then lets the
 * inherited Umeng callback handling run unchanged. Each override passes the runtime class name, so
 * a subclass would be reported under its own name.
 */
package com.dranevia;

import android.os.Bundle;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享回调界面
 */
@NBSInstrumented
public class WBShareActivity extends WBShareCallBackActivity implements TraceFieldInterface{
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The trace event is recorded before super runs, so it comes ahead of the superclass's
        // post-create work.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }


    @Override
    public void onStart() {
        // Start and stop go to the application state monitor singleton rather than the trace
        // engine; this call is paired with activityStopped in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
