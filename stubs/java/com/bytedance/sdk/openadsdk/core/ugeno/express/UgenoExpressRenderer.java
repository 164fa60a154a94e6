// Stand-in for the ad SDK's template renderer (no template engine here: every render fails) (com.bytedance.sdk.openadsdk.core.ugeno.express.UgenoExpressRenderer; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.express;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.render.ExpressClickListener;
import com.bytedance.sdk.component.adexpress.render.ExpressRenderListener;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.DismissListener;

public class UgenoExpressRenderer {
    public UgenoExpressRenderer(Context context, AdResponse adResponse, UgenoRenderConfig config, ViewGroup container) {
    }

    public void setClickListener(ExpressClickListener clickListener) {
    }

    public void setDismissListener(DismissListener dismissListener) {
    }

    public void render(ExpressRenderListener listener) {
        listener.onRenderFail(-1, "no template engine");
    }

    public Object getRenderContext() {
        return null;
    }

    public void destroy() {
    }
}
