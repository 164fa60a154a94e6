// Stand-in for the mediation SDK's wrapped custom ad (com.bytedance.msdk.api.v.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.v;

public class ga {
    public ga(int adType, Object ad) {
    }
}
