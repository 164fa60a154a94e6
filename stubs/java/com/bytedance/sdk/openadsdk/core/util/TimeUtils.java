// Stand-in for the ad SDK's time helper (com.bytedance.sdk.openadsdk.core.util.TimeUtils; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.util;

import com.bytedance.sdk.openadsdk.core.model.AdResponse;

public class TimeUtils {
    /** The response's cache time in 3-hour buckets, rounded up. */
    public static long getCacheExpireOffset(AdResponse response) {
        return (response.getCacheTimeSeconds() + 10799L) / 10800L;
    }
}
