// Stand-in for the mediation SDK's ad view listener (com.bytedance.msdk.api.m.v.ga.nl.zv; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.ga.nl;

import android.view.View;

public interface zv {
    View ga();
    void v();
}
