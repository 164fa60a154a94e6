// Stand-in for the mediation SDK's video listener (com.bytedance.msdk.api.m.v.zv.m; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.zv;

import android.app.Activity;

public interface m {
    void v();
    void ga();
    void f();
    void m();
    Activity getActivity();
}
