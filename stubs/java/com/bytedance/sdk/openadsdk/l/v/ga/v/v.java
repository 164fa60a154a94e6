// Stand-in for the ad SDK's delegate type (com.bytedance.sdk.openadsdk.l.v.ga.v.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.l.v.ga.v;

public interface v {
}
