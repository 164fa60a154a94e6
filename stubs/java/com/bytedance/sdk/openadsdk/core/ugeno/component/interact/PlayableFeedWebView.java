// Stand-in for the ad SDK's playable web view (no playable content: an empty view) (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableFeedWebView; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.controller.InteractController;

public class PlayableFeedWebView extends View {
    public PlayableFeedWebView(InteractController controller, ViewGroup container) {
        super(container.getContext());
    }

    public void handleShow() {
    }

    public void setMute(boolean mute) {
    }

    public void handleHide() {
    }

    public void handleFinish() {
    }

    public void setMaterialMeta(Object materialMeta) {
    }

    public void setEasyPlayableListener(RenderListener listener) {
    }

    public void destroy() {
    }
}
