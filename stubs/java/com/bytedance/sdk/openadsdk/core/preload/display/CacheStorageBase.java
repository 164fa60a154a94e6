// Stand-in for the ad SDK's preload result callback (com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.preload.display;

public interface CacheStorageBase {
    void onError(int code, String message);
}
