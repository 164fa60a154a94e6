/*
 * Callbacks a slot's preload cache policy receives for network responses, preload and load
 * outcomes and shows, plus lookup and removal by encrypted key and a per-key showability check.
 */
package com.bytedance.sdk.openadsdk.core.preload.strategy;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.service.ad.request.AdRequest;

public interface PreloadStrategy {
    void onNetworkResponse(AdRequest request, AdResponse response);
    void onPreloadFailed(AdRequest request, AdResponse response);
    void onPreloadCompleted(AdRequest request, AdResponse response);
    AdResponse getCache(String encryptedKey, long tolerable);
    void removeCache(String encryptedKey);
    void onLoadFinished(AdRequest request, AdResponse response, Object reuse, boolean success);
    void onShow(String key, AdResponse response);
    boolean isShowable(String key);
}
