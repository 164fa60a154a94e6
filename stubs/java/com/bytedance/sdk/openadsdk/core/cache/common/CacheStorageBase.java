// Stand-in for the ad SDK's cache storage base (com.bytedance.sdk.openadsdk.core.cache.common.CacheStorageBase; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.cache.common;

public class CacheStorageBase {
}
