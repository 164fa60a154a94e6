// Stand-in for the mediation SDK's base ad (no ad: defaults only) (com.bytedance.msdk.base.BaseAd; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.Map;

public class BaseAd {
    protected double price;

    public MediationConstant.AdIsReadyStatus getIsReadyStatus() {
        return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public void notifyBiddingLoss(Map<String, Object> map) {
    }

    public void notifyBiddingWin(Map<String, Object> map) {
    }

    public double getPrice() {
        return price;
    }

    public View getView() {
        return null;
    }

    public void showAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenesName) {
    }

    public void showAd(ViewGroup container) {
    }
}
