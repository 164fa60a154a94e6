// Stand-in for the mediation SDK's base ad (no adapter: defaults only) (com.bytedance.msdk.ga.do_; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.ga;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.List;
import java.util.Map;

public abstract class do_ {
    protected com.bytedance.msdk.api.m.v.j.f d_3;
    protected com.bytedance.msdk.api.m.v.j.zv j_3;
    protected com.bytedance.msdk.api.m.v.ga_2 nl_3;
    protected com.bytedance.msdk.v.ga.d z_3;
    protected com.bytedance.msdk.api.m.v.f.ga yy_3;
    protected double price;

    public abstract void v(Map<String, Object> lossInfo);
    public abstract void ga(Map<String, Object> winInfo);
    public abstract int u();
    public abstract String e();
    public abstract com.bytedance.msdk.api.m.v.j.d wl();
    public abstract View z();
    public abstract void v(Activity activity, TTAdConstant.RitScenes ritScenes, String scenesName);
    public abstract void v(ViewGroup container);
    public abstract void yy();
    public abstract void v(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews, com.bytedance.msdk.api.m.v.j.yy dislike, List<View> enableClickViews);
    public abstract void v(Activity activity, com.bytedance.sdk.openadsdk.l.v.ga.v.v delegate);
    public abstract com.bytedance.sdk.openadsdk.l.v.ga.v.v w();
    public abstract com.bytedance.msdk.api.m.v.j.f r();
    public abstract com.bytedance.msdk.api.m.v.j.zv mu();
    public abstract com.bytedance.msdk.api.m.v.ga_2 y();
    public abstract com.bytedance.msdk.api.m.v.f.ga ht();
    public abstract void ld();
    public abstract void s();
    public abstract void yh();
    public abstract boolean do__7();

    public boolean k() {
        return false;
    }

    public MediationConstant.AdIsReadyStatus ug() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public com.bytedance.sdk.openadsdk.s.ga.ga.j v(Activity activity) {
        return null;
    }

    public View l() {
        return null;
    }

    public void np() {
    }

    public void pr() {
    }

    public void m() {
    }

    public double us() {
        return price;
    }
}
