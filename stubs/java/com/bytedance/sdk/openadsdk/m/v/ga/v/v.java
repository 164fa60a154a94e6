// Stand-in for the ad SDK's native ad interaction callback (com.bytedance.sdk.openadsdk.m.v.ga.v.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.m.v.ga.v;

public interface v {
    void ga(com.bytedance.sdk.openadsdk.s.ga.ga.ga ad);
    void v(com.bytedance.sdk.openadsdk.s.ga.ga.ga ad);
    void v(com.bytedance.sdk.openadsdk.s.ga.ga.ga ad, int code);
}
