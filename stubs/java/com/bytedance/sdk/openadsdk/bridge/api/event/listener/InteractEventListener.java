// Stand-in for the ad SDK's interaction event listener (com.bytedance.sdk.openadsdk.bridge.api.event.listener.InteractEventListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.bridge.api.event.listener;

public interface InteractEventListener {
}
