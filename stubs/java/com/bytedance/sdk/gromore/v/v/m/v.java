// Stand-in for the GroMore source ad info wrapper (com.bytedance.sdk.gromore.v.v.m.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.m;

import com.bytedance.msdk.api.ga_2;
import com.bytedance.sdk.gromore.v.v.m_2;

public class v implements m_2 {
    public v(ga_2 item) {
    }
}
