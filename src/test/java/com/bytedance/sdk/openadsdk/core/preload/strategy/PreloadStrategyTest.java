/*
 * Checks the ad preload strategies and the AdCache save rule under Robolectric. Each test writes
 * through onNetworkResponse or AdCache.save, calls flush, then reads back with getCache or load to
 * see when an entry is kept, served or dropped. Responses come from response, so every stored ad
 * carries the cache id that is checked after a round trip.
 */
package com.bytedance.sdk.openadsdk.core.preload.strategy;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.service.ad.request.AdRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadStrategyTest {

    /**
     * Every response gets the cache id id-1, which the first test expects to survive being stored
     * and read back.
     */
    private static AdResponse response(String json) throws Exception {
        AdResponse response = new AdResponse(new JSONObject(json));
        response.setCacheId("id-1");
        return response;
    }

    /**
     * Submits a task that does nothing and blocks on its future; the tests call it after each
     * write and before the reads that depend on it.
     */
    private static void flush() throws Exception {
        TaskExecutor.submit(new NamedTask("flush") {
            @Override
            public void run() {
            }
        }).get();
    }

    @Test
    public void loadDeleteServesACachedAdOncePerType() throws Exception {
        AdResponse fresh = response("{\"ad\":\"a\",\"cache_time\":300}");
        new LoadDeleteStrategy(7).onNetworkResponse(new AdRequest("k1"), fresh);
        // With cache_time 300 in the JSON, the expire time set during onNetworkResponse must lie
        // after the current time in epoch seconds.
        assertTrue(fresh.getExpireTime() > System.currentTimeMillis() / 1000L);
        flush();
        // A strategy built with 3 finds nothing under k1, so the entry stored through the strategy
        // built with 7 is kept apart by that number.
        assertNull(new LoadDeleteStrategy(3).getCache("k1", 0));
        AdResponse cached = new LoadDeleteStrategy(7).getCache("k1", 0);
        assertEquals("a", cached.toJson().getString("ad"));
        assertEquals("id-1", cached.getCacheId());
        // The previous read took the entry, so a second load-delete read of k1 returns null.
        assertNull(new LoadDeleteStrategy(7).getCache("k1", 0));
    }

    @Test
    public void showDeleteKeepsTheAdUntilShown() throws Exception {
        ShowDeleteStrategy strategy = new ShowDeleteStrategy(8);
        strategy.onNetworkResponse(new AdRequest("k2"), response("{\"ad\":\"b\"}"));
        flush();
        AdResponse cached = strategy.getCache("k2", 0);
        assertNotNull(cached);
        // A show-delete read leaves the entry in place; only onShow removes it, once flush has
        // run.
        assertNotNull(strategy.getCache("k2", 0));
        strategy.onShow("k2", cached);
        flush();
        assertNull(strategy.getCache("k2", 0));

        NoopStrategy noop = new NoopStrategy(8);
        noop.onNetworkResponse(new AdRequest("k3"), response("{}"));
        // NoopStrategy stores nothing, so the same kind of write leaves no cache and isShowable
        // stays false.
        assertNull(noop.getCache("k3", 0));
        assertFalse(noop.isShowable("k3"));
    }

    @Test
    public void saveTypeOneIsNotCached() throws Exception {
        AdResponse noSave = response("{\"cache_config\":{\"save_type\":1}}");
        assertFalse(AdCache.shouldCache(noSave));
        assertFalse(AdCache.shouldCache(null));
        AdCache.forType(0).save(new AdRequest("k4"), noSave, true);
        // A response with save_type 1 fails shouldCache, and save leaves nothing to load; null
        // also fails shouldCache.
        assertNull(AdCache.forType(0).load("k4", true, 0));
        AdCache.forType(0).save(new AdRequest("k4"), response("{\"cache_config\":{\"save_type\":0}}"), true);
        // With save_type 0, the entry saved through forType(0) is expected to be found through
        // forType(5).
        assertNotNull(AdCache.forType(5).load("k4", true, 0));
    }
}
