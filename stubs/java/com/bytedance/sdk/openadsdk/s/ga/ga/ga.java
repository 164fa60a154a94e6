// Stand-in for the ad SDK's native ad base (com.bytedance.sdk.openadsdk.s.ga.ga.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.s.ga.ga;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public abstract class ga {
    public ValueSet values() {
        return com.bykv.v.v.v.v.ga.v().ga();
    }

    public abstract View v();
    public abstract View ga();
    public abstract View f();
    public abstract int m();
    public abstract Map<String, Object> do__3();
    public abstract int[] d();
    public abstract void v(Double price);
    public abstract void j();
    public abstract void ga(Double price);
    public abstract void v(com.bytedance.sdk.openadsdk.s.ga.v.ga listener);
    public abstract void v(Double winnerPrice, String extraPrices, String paramsKey);
    public abstract void v(com.bytedance.sdk.openadsdk.m.v.ga.v.v callback);
    public abstract void v(com.bytedance.sdk.openadsdk.m.v.ga.v.f listener);
    public abstract void v(com.bytedance.sdk.openadsdk.m.v.ga.v.ga listener);
    public abstract void v(ViewGroup container);
    public abstract void ga(ViewGroup container);
    public abstract void v(ViewGroup container, Activity activity);
    public abstract void nl();
    public abstract void v(com.bytedance.sdk.openadsdk.s.ga.v.v listener);
    public abstract com.bytedance.sdk.openadsdk.mediation.manager.v.ga.v.j zv();
}
