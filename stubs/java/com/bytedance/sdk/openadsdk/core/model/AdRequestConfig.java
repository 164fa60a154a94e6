// Stand-in for the ad SDK's request config (com.bytedance.sdk.openadsdk.core.model.AdRequestConfig; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

public class AdRequestConfig {
}
