// Stand-in for the ad SDK's service-side ad request, a kind of the api AdRequest (AdCache.save takes it) (com.bytedance.sdk.openadsdk.service.ad.request.AdRequest; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.service.ad.request;

public class AdRequest extends com.bytedance.sdk.openadsdk.api.ad.request.AdRequest {
    public AdRequest(String cacheKey) {
        super(cacheKey);
    }
}
