// Stand-in for the GroMore ad info wrapper (com.bytedance.sdk.gromore.v.v.m.d; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.gromore.v.v.m;

import com.bytedance.msdk.api.f_2;
import com.bytedance.sdk.gromore.v.v.ga_2;

public class d implements ga_2 {
    public d(f_2 info) {
    }
}
