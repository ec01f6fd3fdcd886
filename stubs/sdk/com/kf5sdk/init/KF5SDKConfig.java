/* Stand-in for the KF5 help-centre SDK: SDK state; holds nothing, so there is nothing to release. */
package com.kf5sdk.init;

public enum KF5SDKConfig {
    INSTANCE;

    public void releaseResource() {
    }
}
