// Stand-in for the host hook that supplies views to lottie layers (com.bytedance.adsdk.lottie.ViewProvider; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.lottie;

import android.view.View;

public interface ViewProvider {
    View getView(String key, Object extra);
}
