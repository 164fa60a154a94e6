// Stand-in for the ad SDK's interactive view base (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractView; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.controller.InteractController;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseInteractView {
    protected final AdResponse adResponse;
    protected final RenderListener actionListener;
    protected final RenderStateCallback renderCallback;
    protected boolean pendingRender;
    protected Runnable renderTask;

    public BaseInteractView(AdResponse adResponse, RenderListener actionListener, RenderStateCallback renderCallback) {
        this.adResponse = adResponse;
        this.actionListener = actionListener;
        this.renderCallback = renderCallback;
    }

    /** Puts the rendered view into the container and reports the render as done. */
    protected void bindInteractView(ViewGroup container, View clickView, View interactView, boolean isDelayExposure,
                                    boolean templateRendered, Object renderContext, InteractController controller) {
        if (interactView.getParent() == null) {
            container.addView(interactView);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("render_type", getRenderType());
        renderCallback.onRenderResult(true, map);
    }

    protected abstract int getRenderType();

    public abstract boolean checkSize(int width, int height);

    public abstract void renderView(ViewGroup container, View splashLayout, boolean isDelayExposure);

    public abstract InteractListener getListener();
}
