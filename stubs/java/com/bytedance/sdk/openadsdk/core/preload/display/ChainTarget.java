// Stand-in for the ad SDK's preload display target (com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.preload.display;

public interface ChainTarget {
    void show();

    void destroy();
}
