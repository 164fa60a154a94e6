// Stand-in for the mediation SDK's banner adapter (com.bytedance.msdk.api.m.v.ga.v.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.v;

import android.view.View;

public interface ga {
    View d();
}
