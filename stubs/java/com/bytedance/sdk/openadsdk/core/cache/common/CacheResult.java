// Stand-in for the ad SDK's cache result (com.bytedance.sdk.openadsdk.core.cache.common.CacheResult; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.cache.common;

public class CacheResult {
}
