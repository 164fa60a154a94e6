/*
 * Shows a playable interactive view inside a web view attached to a container. renderView reports
 * render start, creates the web view with the controller and container, gives the controller a
 * reference back to it, and binds it to the container 200 ms later. The listener forwards show,
 * hide, finish and mute changes to the web view. Its onVisible starts a flagged pending render
 * task and, when the config allows it, reports visibility through the controller. release destroys
 * the web view if one was created.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.meta.MaterialMetaConverter;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.model.InteractConfigUtils;
import com.bytedance.sdk.openadsdk.thread.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class PlayableInteractView extends BaseInteractView {

    /**
     * One controller per view; it is linked to the web view and receives the event listener.
     */
    private final com.bytedance.sdk.openadsdk.core.controller.InteractController controller;

    private PlayableFeedWebView webView;

    /**
     * Every callback checks webView for null, because renderView may not have run yet.
     */
    private final InteractListener listener = new InteractListener() {
        @Override
        public void onShow() {
            if (webView != null) {
                webView.handleShow();
            }
        }

        @Override
        public void onVolumeChange(boolean isMute) {
            if (webView != null) {
                webView.setMute(isMute);
            }
        }

        @Override
        public void onHide() {
            if (webView != null) {
                webView.handleHide();
            }

        }

        @Override
        public void onFinish() {
            if (webView != null) {
                webView.handleFinish();
            }
        }

        @Override
        public void onVisible() {
            if (pendingRender) {
                pendingRender = false;
                // Runs a render task only if the base class has flagged one as pending, and clears
                // the flag first so it starts once.
                TaskExecutor.execute(renderTask);
            }

            if (!InteractConfigUtils.isVisibleEventEnabled()) {
                return;
            }

            if (controller != null) {
                controller.onVisible(adResponse);
            }
        }
    };

    public PlayableInteractView(AdResponse adResponse, RenderListener renderListener, RenderStateCallback callback) {
        super(adResponse, renderListener, callback);
        controller = new com.bytedance.sdk.openadsdk.core.controller.InteractController(adResponse);
    }

    public boolean isReady() {
        return InteractConfigUtils.isPlayableReady(adResponse);
    }

    @Override
    protected int getRenderType() {
        // Tags this view's render start and result reports; the express view uses 1.
        return 0;
    }

    @Override
    public boolean checkSize(int width, int height) {
        // Any size is accepted, unlike the express view, which checks the interact config.
        return true;
    }


    @Override
    public void renderView(final ViewGroup container, final View splashLayout, final boolean isDelayExposure) {
        // With no container nothing is created, and failure is reported with error code 100.
        if (container == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("render_type", getRenderType());
            map.put("error_code", 100);

            renderCallback.onRenderResult(false, map);
            return;
        }

        renderCallback.onRenderStart(getRenderType());
        webView = new PlayableFeedWebView(controller, container);
        // The controller needs the web view reference to drive it from controller-side events.
        controller.setWebView(webView);
        webView.setMaterialMeta(MaterialMetaConverter.convert(adResponse));
        webView.setEasyPlayableListener(actionListener);

        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Binds with the template flag false and no render context or controller, unlike
                // the express path.
                bindInteractView(container, splashLayout, webView, isDelayExposure, false, null, null);
            }
        }, 200);
    }


    public void release() {
        if (null != webView) {
            webView.destroy();
        }
    }

    @Override
    public InteractListener getListener() {
        return listener;
    }

    public void setEventListener(com.bytedance.sdk.openadsdk.bridge.api.event.listener.InteractEventListener eventListener) {
        controller.setEventListener(eventListener);
    }
}
