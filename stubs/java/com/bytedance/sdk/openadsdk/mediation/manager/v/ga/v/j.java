// Stand-in for the ad SDK's mediation info provider (com.bytedance.sdk.openadsdk.mediation.manager.v.ga.v.j; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.mediation.manager.v.ga.v;

public interface j {
}
