// Stand-in for the ad SDK's interactive-view action listener (com.bytedance.sdk.openadsdk.core.ugeno.component.interact.RenderListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.InteractionInfo;

public interface RenderListener {
    void onClick(View view, int type, InteractionInfo info);

    void onRenderFail(ViewGroup container);
}
