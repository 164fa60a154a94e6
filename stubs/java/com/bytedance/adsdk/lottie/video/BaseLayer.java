// Stand-in for the lottie fork's base layer (com.bytedance.adsdk.lottie.video.BaseLayer; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.adsdk.lottie.video;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.SizeF;

import com.bytedance.adsdk.lottie.LottieDrawable;

public abstract class BaseLayer {
    protected final LottieDrawable lottieDrawable;
    protected final SizeF size;
    private float alpha = 1f;

    public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.size = layerModel.getSize();
    }

    protected void computeAlpha(int parentAlpha) {
        alpha = parentAlpha / 255f;
    }

    public float getAlpha() {
        return alpha;
    }

    public abstract void draw(Canvas canvas, Matrix matrix, int parentAlpha);
}
