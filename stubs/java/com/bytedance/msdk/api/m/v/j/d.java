// Stand-in for the mediation SDK's video controller (no video here: calls do nothing) (com.bytedance.msdk.api.m.v.j.d; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.api.m.v.j;

public class d {
    public void ga() {
    }

    public void v() {
    }

    public void v(long position) {
    }

    public void ga(long position) {
    }

    public void f(long durationMillis) {
    }

    public void v(int width, int height) {
    }

    public void v(long adAnchorTime, int eventImpId, int playDuration) {
    }
}
