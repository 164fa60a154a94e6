// Stand-in for the ad SDK's video controller base (com.bytedance.sdk.openadsdk.uw.v.ga.ga.v; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.uw.v.ga.ga;

public abstract class v {
    public abstract String v();
    public abstract void ga();
    public abstract void v(long position);
    public abstract void ga(long position);
    public abstract void f();
    public abstract void f(long durationMillis);
    public abstract void m();
    public abstract void v(int width, int height);
    public abstract void v(long adAnchorTime, int eventImpId, int playDuration);
}
