// Stand-in for the mediation SDK's custom ad (com.bytedance.sdk.openadsdk.mediation.ga.ga.v_2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.mediation.ga.ga;

public interface v_2 {
    Object c();
}
