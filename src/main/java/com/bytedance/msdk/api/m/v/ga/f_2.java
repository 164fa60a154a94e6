/*
 * Extends do_ and routes its overridden calls to optional collaborators, each stored by its own v
 * overload. Most queries check one collaborator first and then fall back to another or to the
 * superclass; for example, ug tries readyStatus, then adAdapter, then super. Bidding win and loss
 * notices go to both adAdapter and extraAd. Every field starts as null and the setters can run in
 * any order, but each call routes according to whichever fields are set at the moment it runs.
 */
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

public class f_2 extends do_ {
    /**
     * Main collaborator, used for bidding notices, the ug fallback, z, both show-style overrides,
     * ga(String), and as the fallback for np, pr and m.
     */
    private ga adAdapter;
    private zv adViewListener;
    private ld extraAd;
    private m adListener;
    private yy loadListener;
    /**
     * Set by v(Activity, v), which ignores its Activity argument, and returned unchanged by w().
     */
    private v delegate;

    private nl adSourceInfo;
    public void v(ga adAdapter) {
        this.adAdapter = adAdapter;
    }

    public void v(m adListener) {
        this.adListener = adListener;
    }

    public void v(zv adViewListener){
        this.adViewListener = adViewListener;
    }

    public void v(yy loadListener) {
        this.loadListener = loadListener;
    }

    // 竞价失败通知，未给出原因时按 OTHER 上报
    @Override
    public void v(Map<String, Object> tagInfo) {
        // With a null map, nothing is reported to either receiver, not even the OTHER reason.
        if (tagInfo == null){
            return;
        }
        // This default stays in place when the key is absent, holds another type, or the lookup
        // throws.
        int lossReason = MediationConstant.BiddingLossReason.OTHER.getLossReason();
        try {
            Object objReason = tagInfo.get("bidding_lose_reason");
            // Only an enum value is accepted; a raw int or string stored under this key is
            // ignored, so OTHER is reported.
            if (objReason instanceof MediationConstant.BiddingLossReason) {
                lossReason = ((MediationConstant.BiddingLossReason) objReason).getLossReason();
            }
        } catch (Exception e) {

        }

        if (adAdapter != null) {
            // A loss passes false, -1 in the second slot and the reason in the third; a win
            // instead puts us() in the second slot and -1 in the third.
            adAdapter.v(false , -1, lossReason , null);
        }
        if (extraAd != null) {
            extraAd.v(false , -1, lossReason , null);
        }
    }


    // 竞价成功通知
    @Override
    public void ga(Map<String, Object> tagInfo) {
        if (adAdapter != null) {
            // Unlike the loss path, tagInfo is neither null-checked nor read here, and us() is
            // called once for each receiver.
            adAdapter.v(true , us() , -1 , null);
        }
        if (extraAd != null) {
            extraAd.v(true , us() , -1 , null);
        }
    }

    @Override
    public int u() {
        // A result of -1 means no source info was set through v(nl).
        if (adSourceInfo != null) {
            return adSourceInfo.v();
        }
        return -1;
    }

    public void v(nl adSourceInfo) {
        this.adSourceInfo = adSourceInfo;
    }

    private d readyChecker;


    public void v(d readyChecker) {
        this.readyChecker = readyChecker;
    }

    @Override
    public boolean k() {
        // An exception from the checker is swallowed and falls through to super.k(), the same
        // result as having no checker.
        try {
            if (readyChecker != null) {
                return readyChecker.v();
            }
        } catch (Exception ignored) {

        }
        return super.k();
    }

    public void v(com.bytedance.msdk.api.m.v.ga.nl.do_ adData) {
        this.adData = adData;
    }

    /**
     * Backs e, wl and l; without it e and wl return null, while l falls back to super.
     */
    private com.bytedance.msdk.api.m.v.ga.nl.do_ adData;

    private j adShowProvider;
    public void v(j adShowProvider) {
        this.adShowProvider = adShowProvider;
    }

    private k readyStatus;
    public void v(k readyStatus){
        this.readyStatus = readyStatus;
    }

    /**
     * Precedence is readyStatus, then the adapter's e(), then super; final keeps subclasses from
     * changing this order.
     */
    @Override
    final public MediationConstant.AdIsReadyStatus ug() {
        if (readyStatus != null) {
            return readyStatus.v();
        }
        if (adAdapter != null) {
            return adAdapter.e();
        }
        return super.ug();
    }

    @Override
    public com.bytedance.sdk.openadsdk.s.ga.ga.j v(Activity activity) {
        if (adShowProvider != null){
            return adShowProvider.v(activity);
        }else {
            return super.v(activity);
        }
    }

    @Override
    public String e() {
        if (adData != null){
            return adData.v();
        }else {
            return null;
        }
    }

    @Override
    public com.bytedance.msdk.api.m.v.j.d wl() {
        if (adData != null){
            return adData.ga();
        }else {
            return null;
        }
    }

    @Override
    public View z() {
        // A non-null adapter of any other type still falls through to adViewListener, and the
        // result is null when neither applies.
        if (adAdapter != null && adAdapter instanceof com.bytedance.msdk.api.m.v.ga.v.ga){
            return ((com.bytedance.msdk.api.m.v.ga.v.ga) adAdapter).d();
        }else if (adViewListener != null){
            return adViewListener.ga();
        }
        return null;
    }



    @Override
    public View l() {
        return adData != null ? adData.f() : super.l();
    }

    @Override
    public void v(Activity activity, TTAdConstant.RitScenes ritScenes, String s) {
        // Only adapters of type ga.f receive the Activity; ritScenes and the String are not used.
        if (adAdapter != null && adAdapter instanceof f){
           ((f) adAdapter).ga(activity);
        }
    }

    @Override
    public void v(ViewGroup viewGroup) {
        // For adapters that are not of type k.ga, this call does nothing.
        if (adAdapter != null && adAdapter instanceof com.bytedance.msdk.api.m.v.ga.k.ga){
            ((com.bytedance.msdk.api.m.v.ga.k.ga) adAdapter).ga(viewGroup);
        }
    }

    @Override
    public void yy() {
        if (adViewListener != null){
            adViewListener.v();
        }
    }

    @Override
    public void v(Activity activity, ViewGroup interactionInfoView, List<View> clickViews, List<View> creativeViews, List<View> extraViews, com.bytedance.msdk.api.m.v.j.yy dislike, List<View> enableClickViews) {
        // Forwards every argument to adListener except enableClickViews, which is dropped; with no
        // listener the call does nothing.
        if (adListener != null){
            adListener.v(activity, interactionInfoView, clickViews, creativeViews, extraViews, dislike);
        }
    }

    // 优先交给 loadListener 处理，否则交给适配器
    @Override
    public void np() {
        // super runs first in np, pr and m. The loadListener, when set, fully replaces the adapter
        // call; adapter exceptions are printed, not rethrown.
        super.np();
        if (loadListener != null) {
            loadListener.v();
        } else if (adAdapter != null) {
            try {
                adAdapter.ga();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pr() {
        super.pr();
        // Same pattern as np: loadListener.ga() takes the place of the adapter's f().
        if (loadListener != null) {
            loadListener.ga();
        } else if (adAdapter != null) {
            try {
                adAdapter.f();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void m() {
        super.m();
        // Here loadListener.f() takes the place of the adapter's m().
        if (loadListener != null) {
            loadListener.f();
        } else if (adAdapter != null) {
            try {
                adAdapter.m();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void v(Activity activity, v delegate) {
        this.delegate = delegate;
    }

    @Override
    public v w() {
        return delegate;
    }

    /**
     * r, mu, y, o and ht return the inherited fields d_3, j_3, nl_3, z_3 and yy_3 as they are,
     * with no fallback for null.
     */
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

    /**
     * ld, s and yh are overridden as empty methods, so any superclass behaviour for them never
     * runs.
     */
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
     * Passes this instance and the message to the adapter; the call is dropped when no adapter is
     * set.
     */
    public final void ga(String errorStr) {
        if (adAdapter != null) {
            adAdapter.v(this, errorStr);
        }
    }

    @Override
    public boolean do__7() {
        return false;
    }

    /**
     * extraAd receives the same bidding win and loss calls as the adapter, after it.
     */
    public void v(ld extraAd) {
        this.extraAd = extraAd;
    }
}
