// Stand-in for the mediation SDK's ad data (com.bytedance.msdk.api.m.v.ga.nl.do_; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

import android.view.View;

public interface do_ {
    String v();
    com.bytedance.msdk.api.m.v.j.d ga();
    View f();
}
