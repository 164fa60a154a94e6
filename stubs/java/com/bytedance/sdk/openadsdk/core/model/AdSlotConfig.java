// Stand-in for the ad SDK's slot config (com.bytedance.sdk.openadsdk.core.model.AdSlotConfig; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

public class AdSlotConfig {
}
