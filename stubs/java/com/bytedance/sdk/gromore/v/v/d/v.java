// Stand-in for the GroMore mediation info provider (com.bytedance.sdk.gromore.v.v.d.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.d;

import com.bytedance.sdk.gromore.v.v.do_.d;
import com.bytedance.sdk.openadsdk.mediation.manager.v.ga.v.j;

public class v implements j {
    public v(d manager) {
    }
}
