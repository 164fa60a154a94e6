/*
 * Drives three chains that each pair a preload with a direct request and decide which one is shown
 * and which is destroyed. The preload's target comes from setLoadTarget and its outcome from
 * onReady. The direct request's target comes from setShowTarget and its outcome from onResult.
 * errors records each failure reported through the storage callback, and target records every show
 * and destroy, so each test compares the whole event list.
 */
package com.bytedance.sdk.openadsdk.core.preload.chain;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2;
import com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadChainTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Each reported failure becomes "error <code> <msg>"; for example, code 7 with "bad" gives
     * "error 7 bad".
     */
    private final CacheStorageBase errors = (code, msg) -> events.add("error " + code + " " + msg);

    private ChainTarget target(final String name) {
        return new ChainTarget() {
            public void show() { events.add("show " + name); }
            public void destroy() { events.add("destroy " + name); }
        };
    }

    @Test
    public void immediateChainShowsReadyPreloadAndDestroysTheDirectResult() {
        ImmediateChain chain = new ImmediateChain(null);
        chain.setLoadTarget(target("preload"));
        // The preload is ready before the direct result arrives, so the preload is shown and the
        // later direct result is destroyed.
        chain.onReady(true);
        chain.setShowTarget(target("direct"));
        chain.onResult(errors, 0, "ok");
        assertEquals(Arrays.asList("show preload", "destroy direct"), events);

        events.clear();
        ImmediateChain failing = new ImmediateChain(null);
        // A direct error is reported once, and the two failed preloads after it add no events.
        failing.onResult(errors, 40029, "no ad");
        failing.onReady(false);
        failing.onReady(false);
        assertEquals(Arrays.asList("error 40029 no ad"), events);
    }

    @Test
    public void gatedChainDispatchesOnceAndOpensOnPreloadFailure() {
        final List<String> opened = new ArrayList<>();
        // open is overridden to count its calls.
        GatedChain chain = new GatedChain(null) {
            @Override
            public void open() { opened.add("open"); }
        };
        // A failed preload triggers one open. The direct result is shown, the preload that becomes
        // ready later is destroyed, and state ends at 1.
        chain.onReady(false);
        chain.setShowTarget(target("direct"));
        chain.onResult(errors, 0, "ok");
        chain.setLoadTarget(target("preload"));
        chain.onReady(true);
        assertEquals(Arrays.asList("open"), opened);
        assertEquals(Arrays.asList("show direct", "destroy preload"), events);
        assertEquals(1, chain.state);

        events.clear();
        GatedChain noTarget = new GatedChain(null) {
            @Override
            public void open() { }
        };
        // An error with no targets set is reported once, and state ends at 3.
        noTarget.onResult(errors, 7, "bad");
        assertEquals(Arrays.asList("error 7 bad"), events);
        assertEquals(3, noTarget.state);
    }

    @Test
    public void timeoutChainFallsBackToPreloadAfterTheTimeout() {
        // The chain is built with a 3000 ms timeout.
        TimeoutChain chain = new TimeoutChain(new AdSlotConfig2.TimeoutConfig(3000));
        chain.setLoadTarget(target("preload"));
        chain.onReady(true);
        // After 2999 ms nothing has happened. The last millisecond completes the timeout, and a
        // direct result arriving after that is destroyed in favour of the ready preload.
        ShadowLooper.idleMainLooper(2999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(new ArrayList<String>(), events);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        chain.setShowTarget(target("direct"));
        chain.onResult(errors, 0, "ok");
        assertEquals(Arrays.asList("show preload", "destroy direct"), events);

        events.clear();
        // Without a timeout config, a preload that becomes ready after the request and 10 s is
        // destroyed, and the direct target is shown.
        TimeoutChain direct = new TimeoutChain(null);
        direct.setLoadTarget(target("preload"));
        direct.setShowTarget(target("direct"));
        direct.request();
        ShadowLooper.idleMainLooper(Duration.ofSeconds(10).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        direct.onReady(true);
        assertEquals(Arrays.asList("show direct", "destroy preload"), events);

        events.clear();
        TimeoutChain noPreload = new TimeoutChain(null);
        // A direct error followed by a failed preload yields only the single error.
        noPreload.onResult(errors, 5, "none");
        noPreload.onReady(false);
        assertEquals(Arrays.asList("error 5 none"), events);
    }
}
