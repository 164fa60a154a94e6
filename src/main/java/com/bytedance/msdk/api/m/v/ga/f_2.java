package com.bytedance.msdk.api.m.v.ga;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.m.ld;
import com.bytedance.msdk.api.m.v.ga.ga.f;
import com.bytedance.msdk.api.m.v.ga.ga.ga;
import com.bytedance.msdk.api.m.v.ga.nl.d;
import com.bytedance.msdk.api.m.v.ga.nl.j;
import com.bytedance.msdk.api.m.v.ga.nl.k;
import com.bytedance.msdk.api.m.v.ga.nl.m;
import com.bytedance.msdk.api.m.v.ga.nl.nl;
import com.bytedance.msdk.api.m.v.ga.nl.yy;
import com.bytedance.msdk.api.m.v.ga.nl.zv;
import com.bytedance.msdk.ga.do_;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.l.v.ga.v.v;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.List;
import java.util.Map;

/**
 * Custom-adapter wrapper: each override delegates to whichever optional collaborator has been set,
 * and falls back to the base class or a fixed value when none has.
 */
public class f_2 extends do_ {
    private ga v;
    private zv wl;
    private ld m;
    private m do__4;
    private yy ld;
    private v ga;

    private nl l;
    public void v(ga adAdapter) {
        this.v = adAdapter;
    }

    public void v(m adListener) {
        this.do__4 = adListener;
    }

    public void v(zv adViewListener){
        this.wl = adViewListener;
    }

    public void v(yy loadListener) {
        this.ld = loadListener;
    }

    // 竞价失败通知，未给出原因时按 OTHER 上报
    @Override
    public void v(Map<String, Object> tagInfo) {
        // With no tag map, neither loss callback fires.
        if (tagInfo == null){
            return;
        }
        // Defaults to the OTHER reason; only a BiddingLossReason enum stored under
        // "bidding_lose_reason" replaces it, and any other value type is ignored.
        int lossReason = MediationConstant.BiddingLossReason.OTHER.getLossReason();
        // Lookup failures are swallowed so both loss callbacks below still fire.
        try {
            Object objReason = tagInfo.get("bidding_lose_reason");
            if (objReason instanceof MediationConstant.BiddingLossReason) {
                lossReason = ((MediationConstant.BiddingLossReason) objReason).getLossReason();
            }
        } catch (Exception e) {

        }

        if (v != null) {
            // The price argument is -1 on loss, because no winning price is reported.
            v.v(false , -1, lossReason , null);
        }
        if (m != null) {
            m.v(false , -1, lossReason , null);
        }
    }


    // 竞价成功通知
    @Override
    public void ga(Map<String, Object> tagInfo) {
        // The tag map is not read on a win; the price comes from us(), and the loss reason is -1.
        if (v != null) {
            v.v(true , us() , -1 , null);
        }
        if (m != null) {
            m.v(true , us() , -1 , null);
        }
    }

    @Override
    public int u() {
        // Returns -1 when no source info has been set.
        if (l != null) {
            return l.v();
        }
        return -1;
    }

    public void v(nl adSourceInfo) {
        this.l = adSourceInfo;
    }

    private d s;


    public void v(d readyChecker) {
        this.s = readyChecker;
    }

    @Override
    public boolean k() {
        // A checker that throws falls through to the base class result instead of propagating.
        try {
            if (s != null) {
                return s.v();
            }
        } catch (Exception ignored) {

        }
        return super.k();
    }

    public void v(com.bytedance.msdk.api.m.v.ga.nl.do_ adData) {
        this.u = adData;
    }

    private com.bytedance.msdk.api.m.v.ga.nl.do_ u;

    private j f;
    public void v(j adShowProvider) {
        this.f = adShowProvider;
    }

    private k yh;
    public void v(k readyStatus){
        this.yh = readyStatus;
    }

    @Override
    final public MediationConstant.AdIsReadyStatus ug() {
        // Precedence: the explicit ready status, then the adapter, then the base class. The method
        // is final, so subclasses cannot reorder this.
        if (yh != null) {
            return yh.v();
        }
        if (v != null) {
            return v.e();
        }
        return super.ug();
    }

    @Override
    public com.bytedance.sdk.openadsdk.s.ga.ga.j v(Activity activity) {
        if (f != null){
            return f.v(activity);
        }else {
            return super.v(activity);
        }
    }

    @Override
    public String e() {
        // Returns null without ad data, unlike l(), which falls back to super.
        if (u != null){
            return u.v();
        }else {
            return null;
        }
    }

    @Override
    public com.bytedance.msdk.api.m.v.j.d wl() {
        if (u != null){
            return u.ga();
        }else {
            return null;
        }
    }

    @Override
    public View z() {
        // An adapter of that view-capable type takes priority over the view listener, even when
        // the listener is set.
        if (v != null && v instanceof com.bytedance.msdk.api.m.v.ga.v.ga){
            return ((com.bytedance.msdk.api.m.v.ga.v.ga) v).d();
        }else if (wl != null){
            return wl.ga();
        }
        return null;
    }



    @Override
    public View l() {
        return u != null ? u.f() : super.l();
    }

    @Override
    public void v(Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        // This does nothing unless the adapter implements f; the scene and string arguments are
        // unused.
        if (v != null && v instanceof f){
           ((f) v).ga(activity);
        }
    }

    @Override
    public void v(ViewGroup viewGroup) {
        if (v != null && v instanceof com.bytedance.msdk.api.m.v.ga.k.ga){
            ((com.bytedance.msdk.api.m.v.ga.k.ga) v).ga(viewGroup);
        }
    }

    @Override
    public void yy() {
        if (wl != null){
            wl.v();
        }
    }

    @Override
    public void v(Activity activity, ViewGroup interactionInfoView, List<View> clickViews, List<View> creativeViews, List<View> extraViews, com.bytedance.msdk.api.m.v.j.yy dislike, List<View> enableClickViews) {
        // The extra enableClickViews list is not passed on to the listener.
        if (do__4 != null){
            do__4.v(activity, interactionInfoView, clickViews, creativeViews, extraViews, dislike);
        }
    }

    // 优先交给 ld 处理，否则交给适配器
    @Override
    public void np() {
        // super runs first in np, pr and m. The listener ld, when set, fully replaces the adapter
        // call; adapter exceptions are printed, not rethrown.
        super.np();
        if (ld != null) {
            ld.v();
        } else if (v != null) {
            try {
                v.ga();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pr() {
        super.pr();
        if (ld != null) {
            ld.ga();
        } else if (v != null) {
            try {
                v.f();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void m() {
        super.m();
        if (ld != null) {
            ld.f();
        } else if (v != null) {
            try {
                v.m();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void v(Activity activity, v delegate) {
        // Only the delegate is kept; the activity is discarded.
        ga = delegate;
    }

    @Override
    public v w() {
        return ga;
    }

    @Override
    public com.bytedance.msdk.api.m.v.j.f r() {
        return d_3;
    }

    @Override
    public com.bytedance.msdk.api.m.v.j.zv mu() {
        return j_3;
    }

    @Override
    public com.bytedance.msdk.api.m.v.ga_2 y() {
        return nl_3;
    }

    public com.bytedance.msdk.v.ga.d o() {
        return z_3;
    }

    @Override
    public com.bytedance.msdk.api.m.v.f.ga ht() {
        return yy_3;
    }

    @Override
    public void ld() {
    }

    @Override
    public void s() {
    }

    @Override
    public void yh() {

    }

    /**
     * Error text is forwarded with this wrapper as the source; without an adapter it is dropped.
     */
    public final void ga(String errorStr) {
        if (v != null) {
            v.v(this, errorStr);
        }
    }

    @Override
    public boolean do__7() {
        // Always false for this wrapper.
        return false;
    }

    public void v(ld extraAd) {
        this.m = extraAd;
    }
}
