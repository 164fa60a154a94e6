// Stand-in for the mediation SDK's load listener (com.bytedance.msdk.adload.listener.AdLoadListener; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.adload.listener;

import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface AdLoadListener {
    void notifySuccess(List<BaseAd> ads);
    void notifyError(AdError error);
    void notifyError(List<BaseAd> ads, AdError error);
    void notifyDetail(BaseAd ad, String message);
}
