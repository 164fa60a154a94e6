/*
 * Wraps an interstitial mediation ad and shows it on an Activity. showAd ignores the scene
 * arguments and delegates to showWithActivity. That method calls the adapter's prepareShow, passes
 * the activity to builder.v with 20033, and sends builder.ga() through bridge.call with 8113.
 */
package com.bytedance.msdk.bidding;

import android.app.Activity;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.chain.mediation.bidding.ad.MediationBiddingAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;

/**
 * 插全 类型的广告
 */

public class InterstitialBiddingAd extends BaseBiddingAd {

    public InterstitialBiddingAd(MediationBiddingAd mediationAd, Bridge bridge) {
        super(mediationAd, bridge);
    }

    @Override
    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenesName) {
        try {
            // Any exception from the show path is printed and swallowed, so the caller gets no
            // failure signal.
            showWithActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showWithActivity(Activity activity) {
        if (mediationAd != null){
            // prepareShow runs before the bridge call and still runs when there is no bridge.
            mediationAd.prepareShow();
        }

        if (bridge != null) {
            com.bykv.v.v.v.v.ga builder = com.bykv.v.v.v.v.ga.v();
            builder.v(20033, activity);
            bridge.call(8113, builder.ga(), Void.class);
        }
    }

}
