// Stand-in for the mediation SDK's full-screen adapter (com.bytedance.msdk.api.m.v.ga.ga.f; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.ga;

import android.app.Activity;

public interface f {
    void ga(Activity activity);
}
