/*
 * Renders an interactive overlay from a template and shows it only when the host's listener allows
 * it. renderView takes the template JSON from the cache by template id and version, or loads it
 * asynchronously. renderTemplate then builds a render task that configures a renderer from the
 * container's size. That task is posted to the container; if the container has no size at that
 * point, the task waits for the listener's onVisible to run it on the executor. A successful
 * render stays hidden until showView finds both a rendered view and the shown flag, so render
 * success and onHide can arrive in either order.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.InteractionInfo;
import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderListener;
import com.bytedance.sdk.component.adexpress.render.RenderInfo;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkSettingsManager;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.model.InteractConfigUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressUgenoAdapter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateLoader;
import com.bytedance.sdk.openadsdk.thread.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExpressInteractView extends BaseInteractView {
    /**
     * Created inside the render task, so it stays null until a render actually runs; release
     * checks for that.
     */
    private com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoExpressRenderer expressView;
    private final com.bytedance.sdk.openadsdk.core.controller.InteractController controller;
    /**
     * Root view from a successful render, shared by the render callback, the dismiss listener and
     * the interact listener; null before success and after release.
     */
    private View renderedView;

    /**
     * Set by onHide and cleared by onFinish; whichever comes second, render success or onHide,
     * makes the view visible through showView.
     */
    private boolean shown = false;

    private final InteractListener listener = new InteractListener() {
        @Override
        public void onHide() {
            shown = true;
            showView();
        }

        @Override
        public void onFinish() {
            shown = false;
            if (renderedView != null) {
                renderedView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onVisible() {
            // Runs a render that renderTemplate deferred because the container had no size; the
            // flag is cleared first so that repeated onVisible calls start it only once.
            if (pendingRender) {
                pendingRender = false;
                TaskExecutor.execute(renderTask);
            }

            // The config switch gates only the visibility report; the deferred render above runs
            // either way.
            if (!InteractConfigUtils.isVisibleEventEnabled()) {
                return;
            }

            if (controller != null) {
                controller.onVisible(adResponse);
            }
        }

        @Override
        public void onShow() {

        }

        @Override
        public void onVolumeChange(boolean isMute) {

        }
    };
    /**
     * Passed into the template parameters each time the render task runs.
     */
    private boolean cacheEnabled = false;

    public ExpressInteractView(AdResponse adResponse, boolean cacheEnable, RenderListener renderListener, RenderStateCallback callback) {
        super(adResponse, renderListener, callback);
        controller = new com.bytedance.sdk.openadsdk.core.controller.InteractController(adResponse);
        cacheEnabled = cacheEnable;
    }

    public boolean isReady() {
        return InteractConfigUtils.isExpressReady(adResponse);
    }

    @Override
    protected int getRenderType() {
        // Tags this view's render start and result reports; the playable view uses 0.
        return 1;
    }

    @Override
    public boolean checkSize(int width, int height) {
        // The size check is decided by the ad's interact config, not by this view.
        return InteractConfigUtils.getInteractConfig(adResponse).isSizeMatched(width, height);
    }

    @Override
    public void renderView(final ViewGroup container, final View splashLayout, final boolean isDelayExposure) {
        // With no container nothing is rendered, and failure is reported with error code 100.
        if (container == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("render_type", getRenderType());
            map.put("error_code", 100);
            renderCallback.onRenderResult(false, map);
            return;
        }

        final String templateId = InteractConfigUtils.getInteractConfig(adResponse).getTemplateId();
        final String templateVersion = InteractConfigUtils.getInteractConfig(adResponse).getTemplateVersion();
        final JSONObject cachedJson = TemplateLoader.getCachedTemplate(templateId, templateVersion);

        // A cached template is used only if it has at least one key; a missing or empty one
        // triggers a load.
        if (cachedJson != null && cachedJson.length() > 0) {
            renderTemplate(cachedJson, container, splashLayout, isDelayExposure);
        } else {
            TemplateLoader.loadTemplate(templateId, templateVersion, new TemplateCallback(){
                @Override
                public void onLoaded(String jsonStr) {
                    // A load that cannot parse ends with a failed render result.
                    try {
                        final JSONObject json = new JSONObject(jsonStr);
                        renderTemplate(json, container, splashLayout, isDelayExposure);
                    } catch (Throwable th) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("render_type", getRenderType());
                        map.put("error_msg", th.getMessage());
                        renderCallback.onRenderResult(false, map);
                    }
                }
            });
        }

    }

    /**
     * Stores the task in the inherited renderTask field so that onVisible can run it later if the
     * container is not yet sized.
     */
    private void renderTemplate(final JSONObject json, final ViewGroup container, final View clickView, final boolean isDelayExposure) {
        renderTask = new Runnable() {
            @Override
            public void run() {
                // With no ad response the task returns without reporting any render result.
                if (adResponse == null) {
                    return;
                }

                com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoRenderConfig.Builder builder = new com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoRenderConfig.Builder();
                builder.setTemplateParams(TemplateLoader.buildTemplateParams(adResponse, container, cacheEnabled));
                builder.setTemplateJson(json);
                builder.setAdapter(new ExpressUgenoAdapter());
                // Width and height are read when the task runs, so a deferred render uses the size
                // the container has after layout.
                builder.setHeight(container.getHeight());
                builder.setWidth(container.getWidth());
                builder.setSettings(SdkSettingsManager.getInstance().getTemplateSettings());
                builder.setExtraInfo(adResponse.getExtraInfo());

                com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoRenderConfig renderConfig = builder.build();
                expressView = new com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoExpressRenderer(AppContextHolder.getContext(), adResponse, renderConfig, container);

                expressView.setClickListener(new ExpressClickListener() {
                    @Override
                    public void onClick(View view, int type, InteractionInfo info) {
                        // Both click overloads forward to the same action listener call; the
                        // launch code is not passed on.
                        actionListener.onClick(view, type, info);
                    }

                    @Override
                    public void onClick(View view, int type, InteractionInfo info, int launchCode) {
                        actionListener.onClick(view, type, info);
                    }
                });
                expressView.setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hides the view first, so it stays hidden even if detaching it from its
                        // parent throws.
                        if (renderedView != null) {
                            renderedView.setVisibility(View.GONE);
                        }
                        try {
                            if (renderedView != null && renderedView.getParent() != null) {
                                ((ViewGroup) renderedView.getParent()).removeView(renderedView);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Start is reported just before rendering, so every start is followed by either a
                // success path or a failure report.
                renderCallback.onRenderStart(getRenderType());
                expressView.render(new ExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, RenderInfo renderInfo) {
                        // A null view ends the callback with no result reported and nothing bound.
                        if (view == null) {
                            return;
                        }

                        renderedView = view;
                        // Kept hidden until showView sees the shown flag.
                        renderedView.setVisibility(View.GONE);

                        // true when the template's first child is hidden
                        boolean templateRendered = false;
                        if (renderedView instanceof ViewGroup && ((ViewGroup) renderedView).getChildCount() > 0) {
                            View templateView = ((ViewGroup) renderedView).getChildAt(0);
                            if (templateView != null && templateView.getVisibility() == View.GONE) {
                                templateRendered = true;
                            }
                        }
                        // Binding gets the renderer's context and the controller; showView then
                        // makes the view visible only if onHide already ran.
                        bindInteractView(container, clickView, renderedView, isDelayExposure, templateRendered, expressView.getRenderContext(), controller);
                        showView();
                    }

                    @Override
                    public void onRenderFail(int code, String msg) {
                        // The action listener learns of the failure with the container, and the
                        // render callback gets the code, message and render type.
                        actionListener.onRenderFail(container);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("error_code", code);
                        map.put("error_msg", msg);
                        map.put("render_type", getRenderType());
                        renderCallback.onRenderResult(false, map);
                    }
                });
            }
        };
        // Posting runs the size check after the container's queued work; for example 1080 by 0
        // renders at once because one side is positive, while 0 by 0 sets pendingRender.
        container.post(new Runnable() {
            @Override
            public void run() {
                int containerHeight = container.getHeight();
                int containerWidth = container.getWidth();
                if (containerHeight > 0 || containerWidth > 0) {
                    renderTask.run();
                } else {
                    // container has no size yet; render once it becomes visible
                    pendingRender = true;
                }
            }
        });
    }

    private void showView() {
        // Both conditions are needed, so a call before render success or after onFinish leaves the
        // view as it is.
        if (renderedView != null && shown) {
            renderedView.setVisibility(View.VISIBLE);
        }
    }

    public void release() {
        // Clearing the view first means later listener or dismiss calls find nothing to show or
        // hide; the renderer is destroyed only if a render created it.
        renderedView = null;
        if (expressView != null) {
            expressView.destroy();
        }
    }

    @Override
    public InteractListener getListener() {
        return listener;
    }

    public void setEventListener(com.bytedance.sdk.openadsdk.bridge.api.event.listener.InteractEventListener eventListener) {
        // Events are delivered through the controller, which also receives the visibility reports.
        controller.setEventListener(eventListener);
    }
}
