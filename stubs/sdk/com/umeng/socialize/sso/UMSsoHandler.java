/* Stand-in for the old Umeng social SDK: SSO result handler (none is ever registered). */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
