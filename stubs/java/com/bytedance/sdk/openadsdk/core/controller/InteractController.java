// Stand-in for the ad SDK's interaction controller (com.bytedance.sdk.openadsdk.core.controller.InteractController; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.controller;

import com.bytedance.sdk.openadsdk.bridge.api.event.listener.InteractEventListener;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableFeedWebView;

public class InteractController {
    public InteractController(AdResponse adResponse) {
    }

    public void onVisible(AdResponse adResponse) {
    }

    public void setEventListener(InteractEventListener eventListener) {
    }

    public void setWebView(PlayableFeedWebView webView) {
    }
}
