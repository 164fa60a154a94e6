/*
 * Shared by the banner, interstitial, reward and splash wrappers. It holds the mediation adapter
 * and the bridge, and forwards ready status and resume, pause and destroy calls to the adapter.
 * Bidding win and loss notifications become a single onBiddingResult call on the adapter. Each
 * forward is skipped when the adapter is null, so such a wrapper falls back to BaseAd behaviour or
 * does nothing.
 */
package com.bytedance.msdk.bidding;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.chain.mediation.bidding.ad.MediationBiddingAd;
import com.bytedance.msdk.base.BaseAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

/**
 * 一些基础类的基类 如：banner、插全、激励、开屏
 */

public abstract class BaseBiddingAd extends BaseAd {

    // {{ 成员变量
    // 桥
    protected Bridge bridge;
    // 广告适配器
    protected MediationBiddingAd mediationAd;

    /**
     * @param mediationAd 广告适配器
     */
    public BaseBiddingAd(MediationBiddingAd mediationAd, Bridge bridge) {
        this.mediationAd = mediationAd;
        this.bridge = bridge;
    }

    @Override
    public MediationConstant.AdIsReadyStatus getIsReadyStatus() {
        // Without an adapter, the status comes from BaseAd.
        if (mediationAd != null) {
            return mediationAd.getIsReadyStatus();
        }
        return super.getIsReadyStatus();
    }

    @Override
    public void onResume() {
        // BaseAd's own handling runs before the adapter is told. onPause and onDestroy below use
        // the same order.
        super.onResume();

        if (mediationAd != null) {
            mediationAd.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mediationAd != null) {
            mediationAd.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mediationAd != null) {
            mediationAd.onDestroy();
        }
    }

    @Override
    public boolean isBiddingSupported() {
        // Always false for the four wrappers here, since none of them overrides it.
        return false;
    }

    @Override
    public void notifyBiddingLoss(Map<String, Object> map) {
        // A null map sends nothing at all, not even a loss with the default reason.
        if (map == null) {
            return;
        }

        // Defaults to OTHER's code. Only a BiddingLossReason instance stored under
        // "bidding_lose_reason" replaces it, so a raw number or string there is ignored. An
        // exception thrown while reading the map is swallowed.
        int lossReason = MediationConstant.BiddingLossReason.OTHER.getLossReason();
        try {
            Object lossReasonObj = map.get("bidding_lose_reason");
            if (lossReasonObj instanceof MediationConstant.BiddingLossReason) {
                lossReason = ((MediationConstant.BiddingLossReason) lossReasonObj).getLossReason();
            }
        } catch (Exception e) {

        }

        // A loss is reported with price -1 and no extra data.
        sendBiddingResult(false, -1, lossReason, null);
    }

    @Override
    public void notifyBiddingWin(Map<String, Object> map) {
        // The map is ignored. The win carries getPrice() with loss reason -1 and no extra data.
        sendBiddingResult(true, getPrice(), -1, null);
    }

    /**
     * 发送竞价的结果
     */
    public void sendBiddingResult(boolean isSuccess, double price, int lossReason, Map<String, Object> extra) {
        // Dropped silently when no adapter is set.
        if (mediationAd != null) {
            mediationAd.onBiddingResult(isSuccess, price, lossReason, extra);
        }
    }
}
