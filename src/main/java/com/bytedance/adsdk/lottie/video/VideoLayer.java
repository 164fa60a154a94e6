/*
 * Draws a view supplied by the host as a Lottie layer, clipped to a rounded rectangle sized from
 * the layer model. The constructor converts the layer size to pixels and builds the clip path
 * once. Each draw gets the view from the drawable's view provider, forces it to that size, applies
 * the layer's computed alpha and paints it through the clip. Nothing is drawn when the layer has
 * no size or no view is supplied.
 */
package com.bytedance.adsdk.lottie.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.ViewProvider;
import com.bytedance.adsdk.lottie.utils.DisplayUtils;

public class VideoLayer extends BaseLayer {
    private Path clipPath = null;
    /**
     * Pixel size; stays -1 when the layer has no size, which makes draw return early.
     */
    private int width = -1;
    private int height = -1;

    public VideoLayer(LottieDrawable lottieDrawable, LayerModel layerModel, Context context) {
        super(lottieDrawable, layerModel);
        if (this.size != null) {
            float density = DisplayUtils.density();
            this.width = (int) (this.size.getWidth() * density);
            this.height = (int) (this.size.getHeight() * density);
            RectF rectF = new RectF();
            rectF.set(0.0f, 0.0f, this.width, this.height);
            Path path = new Path();
            this.clipPath = path;
            // The corner radius scales with density, so 40 becomes 120 pixels at density 3.
            float cornerRadius = 40.0f * density;
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        ViewProvider viewProvider = lottieDrawable.getViewProvider();
        View view = null;
        if (viewProvider != null) {
            // The host supplies the video view under this key
            view = viewProvider.getView("videoview:", null);
        }
        if (this.width <= 0 || view == null) {
            return;
        }
        // Saving before concat and clip lets restore undo both the layer matrix and the rounded
        // clip, so later layers are unaffected.
        canvas.save();
        canvas.concat(matrix);
        computeAlpha(parentAlpha);
        float alpha = this.getAlpha();
        measureAndLayout(view, this.width, this.height);
        view.setAlpha(alpha);
        canvas.clipPath(this.clipPath);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * Forces the view to exactly the layer's pixel size: lays it out first, then measures with
     * EXACTLY specs, then lays out again at the measured size.
     */
    private static void measureAndLayout(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
