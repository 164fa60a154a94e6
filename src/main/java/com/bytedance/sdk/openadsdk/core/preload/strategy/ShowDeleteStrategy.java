/*
 * Caches each network response for its slot on a background task, like the load-delete strategy,
 * but writes the response's cache text back only when the ad is shown rather than on lookup.
 * getCache is a plain cache read, removeCache expires the key, and every key counts as showable.
 */
package com.bytedance.sdk.openadsdk.core.preload.strategy;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.cache.AdCache;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.bytedance.sdk.openadsdk.service.ad.request.AdRequest;

public class ShowDeleteStrategy implements PreloadStrategy {

    private final int slotId;

    public ShowDeleteStrategy(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public void onNetworkResponse(final AdRequest request, final AdResponse response) {
        // Same default as the load-delete strategy: a non-positive expiry becomes now plus
        // 10,500,000 ms, converted to seconds, before the save task runs.
        if (response.getExpireTime() <= 0) {
            response.setExpireTime((System.currentTimeMillis() + 10500000L) / 1000L);
        }
        TaskExecutor.submit(new NamedTask("PreloadStrategyShowDelete-onNetworkResponse") {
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
        // No write happens here, so a lookup alone leaves the stored text untouched.
        return AdCache.forType(slotId).load(encryptedKey, false, tolerable);
    }

    @Override
    public void removeCache(String encryptedKey) {
        AdCache.forType(slotId).expire(encryptedKey);
    }

    @Override
    public void onLoadFinished(AdRequest request, AdResponse response, Object reuse, boolean success) {
    }

    @Override
    public void onShow(final String key, final AdResponse response) {
        // Runs through TaskExecutor.execute instead of submit, keyed by the show key rather than a
        // request.
        TaskExecutor.execute(new NamedTask("PreloadStrategyShowDelete-onShow") {
            @Override
            public void run() {
                AdCache.forType(slotId).saveText(key, response.getCacheText());
            }
        });
    }

    @Override
    public boolean isShowable(String key) {
        return true;
    }
}
