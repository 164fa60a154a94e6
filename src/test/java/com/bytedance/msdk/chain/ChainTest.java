/*
 * Checks the ad-loading chain and loader with a plain Application. The first test sends a request
 * through ChainDispatcher. The handlers must run in list order, and a model with a null config
 * must stop at AdNullHandler, which reports code 840040 through notifyLoadFail. The second test
 * checks that AbstractAdLoader delivers one result per load: calls after the first success or
 * error are dropped. A thrown exception becomes a single error naming its class and message. For a
 * model with a different second constructor argument, delivery waits for the main looper.
 */
package com.bytedance.msdk.chain;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.adload.listener.AdLoadListener;
import com.bytedance.msdk.adload.model.request.AdRequest;
import com.bytedance.msdk.adload.model.response.AdModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.model.AdSlot;
import com.bytedance.msdk.chain.adapter.AbstractAdLoader;
import com.bytedance.msdk.core.config.AdUnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainTest {
    /**
     * The list is synchronized and done is a latch because the dispatcher may call handlers off
     * the test thread. Each await waits up to 5 s.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch done = new CountDownLatch(1);

    /**
     * Records its name, then either passes the chain on or, as the last handler, releases done.
     */
    private ChainHandler recorder(String name, boolean last) {
        return new ChainHandler() {
            @Override
            public void handle(ChainContext chain) {
                events.add(name);
                if (last) done.countDown(); else chain.proceed(this);
            }
        };
    }

    /**
     * A model whose load failure records "fail <code>" and releases done.
     */
    private AdModel model(AdUnitConfig config) {
        return new AdModel(config, "pangle", "slot1", 3) {
            @Override
            public void notifyLoadFail(AdError error, AdUnitConfig c) {
                events.add("fail " + error.code);
                done.countDown();
            }
        };
    }

    @Test
    public void handlersRunInOrderAndNullConfigStopsTheChain() throws Exception {
        // AdNullHandler lets a model with a config through, so a and then b run.
        new ChainDispatcher(Arrays.asList(new AdNullHandler(), recorder("a", false), recorder("b", true)))
                .start(new AdRequest("r1", 0), model(new AdUnitConfig()));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("a", "b"), events);

        final CountDownLatch failed = new CountDownLatch(1);
        events.clear();
        // With a null config the chain stops at AdNullHandler, so the handler named a must never
        // record.
        new ChainDispatcher(Arrays.asList(new AdNullHandler(), recorder("a", true)))
                .start(new AdRequest("r2", 0), new AdModel(null, "pangle", "slot1", 3) {
                    @Override
                    public void notifyLoadFail(AdError error, AdUnitConfig c) {
                        events.add("fail " + error.code);
                        failed.countDown();
                    }
                });
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // The pause gives any later handler time to run, so the single-entry check also shows that
        // a did not.
        Thread.sleep(100);
        assertEquals(Collections.singletonList("fail 840040"), events);
    }

    /**
     * doLoad either throws the given exception or reports two successes and two errors in a row;
     * the listener should see only the first.
     */
    private AbstractAdLoader loader(final RuntimeException thrown) {
        return new AbstractAdLoader(new AdLoadListener() {
            public void notifySuccess(List<BaseAd> ads) { events.add("success " + ads.size()); }
            public void notifyError(AdError error) { events.add("error " + error.message); }
            public void notifyError(List<BaseAd> ads, AdError error) { events.add("ad error"); }
            public void notifyDetail(BaseAd ad, String message) { }
        }) {
            @Override
            public void doLoad(Context context, AdModel adModel, AdSlot slot, Map<String, Object> extra) {
                if (thrown != null) throw thrown;
                notifySuccess(new BaseAd());
                notifySuccess(new BaseAd());
                notifyError(new AdError(1, "late"));
                notifyError(new BaseAd(), new AdError(2, "late ad"));
            }
        };
    }

    @Test
    public void loaderReportsOneResult() {
        AbstractAdLoader ok = loader(null);
        // The context is null here, and the success arrives before load returns.
        ok.load(null, model(new AdUnitConfig()), new AdSlot(), null);
        assertEquals(Collections.singletonList("success 1"), events);

        events.clear();
        // For this model nothing arrives during load; idling the main looper then delivers exactly
        // one success.
        loader(null).load(null, new AdModel(new AdUnitConfig(), "admob", "s", 3), new AdSlot(), null);
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("success 1"), events);

        events.clear();
        AbstractAdLoader failing = loader(new IllegalStateException("boom"));
        // The thrown exception turns into one error, "IllegalStateException: boom". The success
        // and ad-error calls made after it add nothing.
        failing.load(null, model(new AdUnitConfig()), new AdSlot(), null);
        failing.notifySuccess(new BaseAd());
        failing.notifyError(new BaseAd(), new AdError(2, "ad"));
        assertEquals(Collections.singletonList("error IllegalStateException: boom"), events);
    }
}
