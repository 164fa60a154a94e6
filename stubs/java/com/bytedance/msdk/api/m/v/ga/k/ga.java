// Stand-in for the mediation SDK's splash adapter (com.bytedance.msdk.api.m.v.ga.k.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.k;

import android.view.ViewGroup;

public interface ga {
    void ga(ViewGroup container);
}
