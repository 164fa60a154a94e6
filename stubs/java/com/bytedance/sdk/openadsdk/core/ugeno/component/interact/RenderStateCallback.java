// Stand-in for the ad SDK's render state callback (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.RenderStateCallback; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import java.util.Map;

public interface RenderStateCallback {
    void onRenderResult(boolean success, Map<String, Object> info);

    void onRenderStart(int renderType);
}
