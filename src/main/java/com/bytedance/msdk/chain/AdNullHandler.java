/*
 * Checks that the chain's ad model has an ad-unit config. When it does not, it logs a load event
 * and a load error with code 840040, fails the model's load and stops. Otherwise it hands control
 * to the next handler in the chain.
 */
package com.bytedance.msdk.chain;

import com.bytedance.msdk.adload.model.request.AdRequest;
import com.bytedance.msdk.adload.model.response.AdModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.config.AdUnitConfig;
import com.bytedance.msdk.event.EventLogger;

/**
 * 广告服务返回结果处理 广告为空，响应错误码
 */
public class AdNullHandler implements ChainHandler {
    @Override
    public void handle(ChainContext chain) {

        AdModel adModel = chain.getAdModel();
        AdRequest request = chain.getRequest();

        AdUnitConfig adUnitConfig = adModel.getAdUnitConfig();
        // Returning here without calling proceed ends the chain, so no later handler runs for this
        // model; the null config itself is passed to the loggers and to notifyLoadFail.
        if (null == adUnitConfig) {
            AdError error = new AdError(840040, AdError.getMessageByCode(840040));
            EventLogger.logAdLoad(adUnitConfig, request.getRequestId(), "", adModel.getAdnSlotId(), 2, adModel.getAdType(),
                    adModel.getLoadSort(), adModel.getShowSort(), error, -1L, request.getLoadParams().loadType, false);
            EventLogger.logAdLoadError(error, request.getRequestId(), adUnitConfig, adModel.getAdType(), adModel.getLoadSort(), adModel.getShowSort(), "", 0L, null, null, null, 0L);

            adModel.notifyLoadFail(error, adUnitConfig);
            return;
        }

        //广告判空成功，交个下一个负责处理
        chain.proceed(this);
    }
}
