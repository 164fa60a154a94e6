// Stand-in for the ad SDK's click listener (com.bytedance.sdk.component.adexpress.render.ExpressClickListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.InteractionInfo;

public interface ExpressClickListener {
    void onClick(View view, int type, InteractionInfo info);

    void onClick(View view, int type, InteractionInfo info, int launchCode);
}
