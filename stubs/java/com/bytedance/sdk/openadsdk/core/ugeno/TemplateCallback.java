// Stand-in for the ad SDK's template callback (com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno;

public interface TemplateCallback {
    void onLoaded(String json);
}
