// Stand-in for the ad SDK's settings (no remote settings: empty) (com.bytedance.sdk.openadsdk.core.SdkSettingsManager; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core;

import org.json.JSONObject;

public class SdkSettingsManager {
    private static final SdkSettingsManager INSTANCE = new SdkSettingsManager();

    public static SdkSettingsManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getTemplateSettings() {
        return new JSONObject();
    }
}
