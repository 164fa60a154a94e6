// Stand-in for the ad SDK's render listener (com.bytedance.sdk.component.adexpress.render.ExpressRenderListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface ExpressRenderListener {
    void onRenderSuccess(View view, RenderInfo info);

    void onRenderFail(int code, String message);
}
