// Stand-in for the ad SDK's native ad error callback (com.bytedance.sdk.openadsdk.t.v.ga.v.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.t.v.ga.v;

public interface v {
    void v(com.bytedance.sdk.openadsdk.s.ga.ga.ga ad, com.bytedance.sdk.gromore.v.v.v_2 error);
}
