// Stand-in for the ad SDK's dismiss listener (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.DismissListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface DismissListener {
    void onDismiss();
}
