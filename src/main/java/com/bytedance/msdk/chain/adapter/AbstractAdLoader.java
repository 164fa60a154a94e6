/*
 * Base for network-specific ad loaders. load runs the subclass's doLoad, on the UI thread for the
 * three named networks, and records load stats when doLoad returns normally; outside debug mode,
 * anything thrown becomes an error callback. Subclasses report through the notify methods, which
 * forward to the wrapped listener. Two flags, reset at each dispatch, let only the first success
 * or error through.
 */
package com.bytedance.msdk.chain.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.ad.BaseAd;
import com.bytedance.msdk.adload.listener.AdLoadListener;
import com.bytedance.msdk.adload.listener.AdLoader;
import com.bytedance.msdk.adload.model.response.AdModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.model.AdSlot;
import com.bytedance.msdk.base.thread.ThreadHelper;
import com.bytedance.msdk.core.SdkSettings;
import com.bytedance.msdk.core.error.ErrorHelper;
import com.bytedance.msdk.core.stats.AdStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定义广告加载等操作。
 */
public abstract class AbstractAdLoader implements AdLoadListener, AdLoader {

    protected AdLoadListener listener;

    private boolean callbackSent = false;//加载过程是否已经执行了回调

    private boolean errorReported = false;//加载失败事件是否已经回调

    public AbstractAdLoader(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void load(final Context context, final AdModel adModel, final AdSlot slot, final Map<String, Object> extra) {
        //mintegral、baidu、admob 切到主线程加载
        if (adModel != null && (TextUtils.equals("mintegral", adModel.getAdnName())
                || TextUtils.equals("baidu", adModel.getAdnName()) || TextUtils.equals("admob", adModel.getAdnName()))) {

            ThreadHelper.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    dispatchLoad(context, adModel, slot, extra);
                }

            });
        } else {
            dispatchLoad(context, adModel, slot, extra);
        }
    }

    /**
     * 广告加载方法，不允许子类重写，如果重写则会失去兜底处理
     */
    private void dispatchLoad(final Context context, final AdModel adModel, final AdSlot slot, final Map<String, Object> extra) {
        // Both flags reset on every dispatch, so a reused loader can call back again for a new
        // load.
        callbackSent = false;
        errorReported = false;

        // In debug mode nothing thrown by doLoad is caught; it propagates to the caller, and
        // reportAd is skipped.
        if (SdkSettings.getInstance().isDebug()) {
            doLoad(context, adModel, slot, extra);
            reportAd(adModel);
            return;
        }

        try {
            doLoad(context, adModel, slot, extra);
            reportAd(adModel);
        } catch (Throwable e) {
            // Routed through notifyError, so if doLoad had already sent a callback before
            // throwing, the listener hears nothing more, though errorReported still becomes true.
            this.notifyError(new AdError(ErrorHelper.getErrorInfo(e)));
            e.printStackTrace();
        }
    }

    private void reportAd(AdModel adModel) {
        if (adModel != null) {
            AdStats.recordLoad(adModel.getAdnName(), adModel.getAdnAppId(), adModel.getAdnAppKey());
        }
    }

    /**
     * 执行广告加载
     */
    public abstract void doLoad(Context context, AdModel adModel, AdSlot slot, Map<String, Object> extra);

    public void notifySuccess(BaseAd nativeAd) {
        List<BaseAd> ads = new ArrayList<>(1);
        ads.add(nativeAd);
        this.notifySuccess(ads);
    }

    @Override
    public void notifySuccess(List<BaseAd> ads) {
        // Only the first of notifySuccess and notifyError(AdError) reaches the listener; for
        // example, a success arriving after an error is dropped.
        if (callbackSent) {
            return;
        }
        callbackSent = true;
        if (this.listener != null) {
            this.listener.notifySuccess(ads);
        }
    }

    @Override
    public void notifyError(AdError error) {
        // Set before the callbackSent check, so even a suppressed error still blocks later
        // list-based error callbacks.
        errorReported = true;
        if (callbackSent) {
            return;
        }
        callbackSent = true;

        if (this.listener != null) {
            this.listener.notifyError(error);
        }
    }

    public void notifyError(BaseAd nativeAd, AdError error) {
        List<BaseAd> ads = new ArrayList<>(1);
        ads.add(nativeAd);
        this.notifyError(ads, error);
    }

    @Override
    public void notifyError(List<BaseAd> ads, AdError error) {
        // This variant neither checks nor sets callbackSent, so it can follow a success; it is
        // blocked only once notifyError(AdError) has run in this dispatch.
        if (errorReported) {
            return;
        }

        if (this.listener != null) {
            this.listener.notifyError(ads, error);
        }
    }

    @Override
    public void notifyDetail(BaseAd nativeAd, String message) {
        // Detail messages are never filtered by either flag.
        if (this.listener != null) {
            this.listener.notifyDetail(nativeAd, message);
        }
    }

    public boolean isErrorReported() {
        return errorReported;
    }

    public boolean isCallbackSent() {
        return callbackSent;
    }
}
