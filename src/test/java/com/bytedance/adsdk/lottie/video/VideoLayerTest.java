/*
 * Draws a video layer into a 300x300 bitmap and checks single pixels. Nothing is drawn until the
 * drawable's view provider returns a view for the key "videoview:". Once it does, the view's red
 * background fills the layer's 200x100 area, and points outside that area stay transparent. A
 * layer model with no size draws nothing. Config uses a plain Application instead of the
 * manifest's, so no app start-up code runs.
 */
package com.bytedance.adsdk.lottie.video;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.SizeF;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoLayerTest {

    @Test
    public void drawsTheHostViewClippedToARoundedRect() {
        final View video = new View(RuntimeEnvironment.getApplication());
        video.setBackgroundColor(Color.RED);
        LottieDrawable drawable = new LottieDrawable();
        VideoLayer layer = new VideoLayer(drawable, new LayerModel(new SizeF(200, 100)), RuntimeEnvironment.getApplication());

        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap), new Matrix(), 255);
        // With no view provider set, the point (100, 50) stays transparent.
        assertEquals(0, bitmap.getPixel(100, 50));

        // The provider hands out the red view only for the key "videoview:" and returns null for
        // any other key.
        drawable.setViewProvider((key, extra) -> "videoview:".equals(key) ? video : null);
        layer.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.RED, bitmap.getPixel(100, 50));
        // (1, 1) lies inside the 200x100 box but in its rounded corner, so it stays clear. (250,
        // 50) and (100, 150) lie outside the box.
        assertEquals(0, bitmap.getPixel(1, 1));
        assertEquals(0, bitmap.getPixel(250, 50));
        assertEquals(0, bitmap.getPixel(100, 150));

        // A model built with a null size must leave a fresh bitmap untouched, even though the
        // provider would supply the view.
        VideoLayer noSize = new VideoLayer(drawable, new LayerModel(null), RuntimeEnvironment.getApplication());
        Bitmap empty = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        noSize.draw(new Canvas(empty), new Matrix(), 255);
        assertEquals(0, empty.getPixel(100, 50));
    }
}
