// Stand-in for the mediation SDK's bidding adapter (com.bytedance.msdk.adapter.chain.mediation.bidding.ad.MediationBiddingAd; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.adapter.chain.mediation.bidding.ad;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

public interface MediationBiddingAd {
    MediationConstant.AdIsReadyStatus getIsReadyStatus();
    void onResume();
    void onPause();
    void onDestroy();
    void onBiddingResult(boolean win, double price, int lossReason, Map<String, Object> extra);
    void prepareShow();
}
