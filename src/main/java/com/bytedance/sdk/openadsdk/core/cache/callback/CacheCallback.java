/*
 * Hooks for a cache flow. One decides whether a request and response pair is handled. Two build a
 * CacheResult, either from a response with its request, storage and Bundle arguments, or from
 * request config, slot and parameters. The last two report a finished load, or an error code with
 * its message and slot.
 */
package com.bytedance.sdk.openadsdk.core.cache.callback;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.core.cache.common.CacheResult;
import com.bytedance.sdk.openadsdk.core.cache.common.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.model.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.model.AdRequestParams;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig;

public interface CacheCallback {
    boolean shouldHandle(AdRequest request, AdResponse response);
    CacheResult createResult(AdResponse response, AdRequest request, CacheStorageBase cacheStorage, Bundle args);
    CacheResult createResultFromConfig(AdRequestConfig config, AdSlotConfig slot, AdRequestParams params, AdRequest request, CacheStorageBase cacheStorage);
    void onLoaded(AdRequest request);
    void onError(AdRequest request, int errorCode, String message, AdSlotConfig slot);
}
