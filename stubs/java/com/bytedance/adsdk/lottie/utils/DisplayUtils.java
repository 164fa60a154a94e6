// Stand-in for the lottie fork's display helper (com.bytedance.adsdk.lottie.utils.DisplayUtils; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.lottie.utils;

import android.content.res.Resources;

public class DisplayUtils {
    public static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
