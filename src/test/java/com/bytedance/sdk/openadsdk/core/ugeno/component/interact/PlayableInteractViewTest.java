/*
 * Checks that PlayableInteractView tolerates onFinish when there is no web view. It is called once
 * on a view that was never rendered, and once after renderView was given a null container. The
 * callback appends the error_code of every render result, and the first one recorded must be 100.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayableInteractViewTest {
    private final List<Object> results = new ArrayList<>();
    /**
     * Keeps only the error_code entry of each render result, in arrival order; onRenderStart is
     * ignored.
     */
    private final RenderStateCallback callback = new RenderStateCallback() {
        public void onRenderResult(boolean success, Map<String, Object> info) { results.add(info.get("error_code")); }
        public void onRenderStart(int renderType) { }
    };

    @Test
    public void finishWithoutAWebViewIsIgnored() {
        new PlayableInteractView(new AdResponse(new JSONObject()), null, callback).getListener().onFinish();

        PlayableInteractView noContainer = new PlayableInteractView(new AdResponse(new JSONObject()), null, callback);
        noContainer.renderView(null, null, false);
        noContainer.getListener().onFinish();
        assertEquals(100, results.get(0));
    }
}
