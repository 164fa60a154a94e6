// Stand-in for the ad SDK's application context holder (com.bytedance.sdk.openadsdk.core.AppContextHolder; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class AppContextHolder {
    /** The running application, as the platform reports it. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
