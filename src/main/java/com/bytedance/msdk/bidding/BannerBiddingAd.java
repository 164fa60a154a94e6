/*
 * Wraps a mediation banner ad and gets its display View by calling the bridge with a View-typed
 * result. getView delegates to fetchView, so the bridge is queried again on every call.
 */
package com.bytedance.msdk.bidding;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.chain.mediation.bidding.ad.MediationBiddingAd;

/**
 * banner 类型的广告
 */

public class BannerBiddingAd extends BaseBiddingAd {

    public BannerBiddingAd(MediationBiddingAd mediationAd, Bridge bridge) {
        super(mediationAd, bridge);
    }

    @Override
    public View getView() {
        return fetchView();
    }

    public View fetchView(){
        // Returns null when there is no bridge, or when building the request or the bridge call
        // throws. Callers must handle a null view.
        try {
            if (bridge != null) {
                com.bykv.v.v.v.v.ga builder = com.bykv.v.v.v.v.ga.v();
                return bridge.call(8113, builder.ga(), View.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
