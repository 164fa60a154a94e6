// Stand-in for the ad SDK's playable web view (no playable content: an empty view) (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableFeedWebView; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.controller.InteractController;

public class PlayableFeedWebView extends View {
    private final InteractController controller;
    private Object materialMeta;
    private RenderListener listener;

    public PlayableFeedWebView(InteractController controller, ViewGroup container) {
        super(container.getContext());
        this.controller = controller;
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
        this.materialMeta = materialMeta;
    }

    public void setEasyPlayableListener(RenderListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
