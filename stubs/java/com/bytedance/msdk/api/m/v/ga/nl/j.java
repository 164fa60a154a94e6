// Stand-in for the mediation SDK's show provider (com.bytedance.msdk.api.m.v.ga.nl.j; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

import android.app.Activity;

public interface j {
    com.bytedance.sdk.openadsdk.s.ga.ga.j v(Activity activity);
}
