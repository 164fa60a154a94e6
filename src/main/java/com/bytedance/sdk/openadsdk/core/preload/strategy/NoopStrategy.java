/*
 * A preload strategy that does nothing: every callback is ignored, getCache returns null for any
 * key, and isShowable reports false, so nothing from a cache is ever offered for display. The slot
 * id is accepted but not kept.
 */
package com.bytedance.sdk.openadsdk.core.preload.strategy;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.service.ad.request.AdRequest;

public class NoopStrategy implements PreloadStrategy {

    public NoopStrategy(int slotId) {
    }

    @Override
    public void onNetworkResponse(AdRequest request, AdResponse response) {
    }

    @Override
    public void onPreloadFailed(AdRequest request, AdResponse response) {
    }

    @Override
    public void onPreloadCompleted(AdRequest request, AdResponse response) {
    }

    @Override
    public AdResponse getCache(String encryptedKey, long tolerable) {
        return null;
    }

    @Override
    public void removeCache(String encryptedKey) {
    }

    @Override
    public void onLoadFinished(AdRequest request, AdResponse response, Object reuse, boolean success) {
    }

    @Override
    public void onShow(String key, AdResponse response) {
    }

    @Override
    public boolean isShowable(String key) {
        return false;
    }
}
