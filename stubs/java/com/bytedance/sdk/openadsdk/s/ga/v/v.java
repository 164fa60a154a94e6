// Stand-in for the ad SDK's listener type (com.bytedance.sdk.openadsdk.s.ga.v.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.s.ga.v;

public interface v {
}
