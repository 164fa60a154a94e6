// Stand-in for the lottie fork's layer model (size in dp) (com.bytedance.adsdk.lottie.video.LayerModel; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.lottie.video;

import android.util.SizeF;

public class LayerModel {
    private final SizeF size;

    public LayerModel(SizeF size) {
        this.size = size;
    }

    public SizeF getSize() {
        return size;
    }
}
