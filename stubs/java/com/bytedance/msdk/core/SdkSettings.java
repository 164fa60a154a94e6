// Stand-in for the mediation SDK's settings (debug off) (com.bytedance.msdk.core.SdkSettings; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return false;
    }
}
