/*
 * Wraps a splash mediation ad and shows it inside a container ViewGroup. showAd delegates to
 * showWithView, which calls the adapter's prepareShow. It then passes the ViewGroup to builder.v
 * with 20060 and sends builder.ga() through bridge.call with 6152.
 */
package com.bytedance.msdk.bidding;

import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.chain.mediation.bidding.ad.MediationBiddingAd;

/**
 * 开屏 类型的广告
 */

public class SplashBiddingAd extends BaseBiddingAd {

    public SplashBiddingAd(MediationBiddingAd mediationAd, Bridge bridge) {
        super(mediationAd, bridge);
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        try {
            // Exceptions are printed and swallowed, leaving the container possibly empty with no
            // error to the caller.
            showWithView(viewGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithView(ViewGroup viewGroup) {
        if (mediationAd != null){
            // Runs before the bridge call and still runs without a bridge.
            mediationAd.prepareShow();
        }

        if (bridge != null) {
            com.bykv.v.v.v.v.ga builder = com.bykv.v.v.v.v.ga.v();
            builder.v(20060, viewGroup);
            bridge.call(6152, builder.ga(), Void.class);
        }
    }
}
