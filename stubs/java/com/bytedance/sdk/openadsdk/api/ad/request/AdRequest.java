// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk.api.ad.request.AdRequest; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    private final String cacheKey;

    public AdRequest(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
