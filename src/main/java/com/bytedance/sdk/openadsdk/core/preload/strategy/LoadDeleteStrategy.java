/*
 * Caches each network response for its slot on a background task and serves it back by encrypted
 * key. A cache hit also writes the response's cache text back under the key at lookup time.
 * Preload, load and show callbacks do nothing, removal expires the entry, and every key counts as
 * showable.
 */
package com.bytedance.sdk.openadsdk.core.preload.strategy;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.service.ad.request.AdRequest;

public class LoadDeleteStrategy implements PreloadStrategy {

    private int slotId;

    public LoadDeleteStrategy(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public void onNetworkResponse(final AdRequest request, final AdResponse response) {
        // A missing or non-positive expiry becomes now plus 10,500,000 ms, expressed in seconds:
        // at now = 1,000,000,000 ms this gives (1,000,000,000 + 10,500,000) / 1000 = 1,010,500. It
        // is set before the task is submitted, so the saved response carries it.
        if (response.getExpireTime() <= 0) {
            response.setExpireTime((System.currentTimeMillis() + 10500000L) / 1000L);
        }
        TaskExecutor.submit(new NamedTask("PreloadStrategyLoadDelete-onNetworkResponse") {
            @Override
            public void run() {
                AdCache.forType(slotId).save(request, response, false);
            }
        });
    }

    @Override
    public void onPreloadFailed(AdRequest request, AdResponse response) {
    }

    @Override
    public void onPreloadCompleted(AdRequest request, AdResponse response) {
    }

    @Override
    public AdResponse getCache(String encryptedKey, long tolerable) {
        // The tolerable value is passed through unchanged to the cache lookup.
        AdResponse response = AdCache.forType(slotId).load(encryptedKey, false, tolerable);
        if (response != null) {
            // Written on the calling thread, only on a hit; a miss returns null with no write.
            AdCache.forType(slotId).saveText(encryptedKey, response.getCacheText());
        }
        return response;
    }

    @Override
    public void removeCache(String encryptedKey) {
        AdCache.forType(slotId).expire(encryptedKey);
    }

    @Override
    public void onLoadFinished(AdRequest request, AdResponse response, Object reuse, boolean success) {
    }

    @Override
    public void onShow(String key, AdResponse response) {
    }

    @Override
    public boolean isShowable(String key) {
        return true;
    }
}
