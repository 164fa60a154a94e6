// Stand-in for the mediation SDK's ready status provider (com.bytedance.msdk.api.m.v.ga.nl.k; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

public interface k {
    MediationConstant.AdIsReadyStatus v();
}
