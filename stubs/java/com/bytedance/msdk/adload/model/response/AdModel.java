// Stand-in for the mediation SDK's ad-network answer for one slot (com.bytedance.msdk.adload.model.response.AdModel; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.adload.model.response;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.config.AdUnitConfig;

public class AdModel {
    private final AdUnitConfig adUnitConfig;
    private final String adnName;
    private final String adnSlotId;
    private final int adType;

    public AdModel(AdUnitConfig adUnitConfig, String adnName, String adnSlotId, int adType) {
        this.adUnitConfig = adUnitConfig;
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.adType = adType;
    }

    public AdUnitConfig getAdUnitConfig() {
        return adUnitConfig;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getLoadSort() {
        return 0;
    }

    public int getShowSort() {
        return 0;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdnAppId() {
        return "";
    }

    public String getAdnAppKey() {
        return "";
    }

    /** The model's load-failure callback; the owner of the model overrides it to hear of the failure. */
    public void notifyLoadFail(AdError error, AdUnitConfig config) {
        Log.w("AdModel", "load failed: " + error.code + " " + error.message);
    }
}
