// Stand-in for the ad SDK's show result type (com.bytedance.sdk.openadsdk.s.ga.ga.j; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.s.ga.ga;

public interface j {
}
