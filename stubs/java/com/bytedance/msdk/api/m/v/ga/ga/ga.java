// Stand-in for the mediation SDK's custom adapter (com.bytedance.msdk.api.m.v.ga.ga.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.ga;

import com.bytedance.msdk.api.m.v.ga.f_2;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

public interface ga {
    void v(boolean win, double price, int lossReason, Map<String, Object> extra);
    MediationConstant.AdIsReadyStatus e();
    void ga();
    void f();
    void m();
    void v(f_2 ad, String error);
}
