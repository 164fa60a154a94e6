// Stand-in for the ad SDK's video callback (com.bytedance.sdk.openadsdk.m.v.ga.v.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.m.v.ga.v;

public interface ga {
    void v(com.bytedance.sdk.openadsdk.s.ga.ga.ga ad);
    void ga();
    void v();
}
