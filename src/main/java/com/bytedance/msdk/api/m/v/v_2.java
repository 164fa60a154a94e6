/*
 * Static factory that builds a ga from the ad type and mediationAd.c(), after first passing the
 * bridge to v.v().v. It returns null when mediationAd is null.
 */
package com.bytedance.msdk.api.m.v;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.api.v.ga;
import com.bytedance.msdk.core.e.v;

public class v_2 {
    public static ga v(int adType, com.bytedance.sdk.openadsdk.mediation.ga.ga.v_2 mediationAd, Bridge bridge) {
        ga ad = null;
        if (mediationAd != null) {
            // The bridge is registered only for a non-null mediationAd, and before the ga is
            // constructed.
            v.v().v(bridge);
            ad = new ga(adType, mediationAd.c());
        }
        return ad;
    }
}
