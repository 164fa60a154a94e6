/*
 * Races a request against a preload with a timer started at construction. A request or result wins
 * whenever it comes: showTarget is shown, or without one the chain waits for the preload. Before
 * any request, the preload is used only after the timer fires and the preload is ready. dispatch
 * acts once and then destroys whichever of the two targets was not chosen.
 */
package com.bytedance.sdk.openadsdk.core.preload.chain;

import com.bytedance.sdk.component.utils.HandlerHolder;
import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2;
import com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutChain extends ChainBase implements Runnable {

    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    private final AtomicBoolean dispatched = new AtomicBoolean(false);
    private final AtomicBoolean responded = new AtomicBoolean(false);
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicBoolean requested = new AtomicBoolean(false);

    public TimeoutChain(AdSlotConfig2.TimeoutConfig timeoutConfig) {
        this.timeoutConfig = timeoutConfig;
        // The clock starts here, before any target is set, so run may fire before setShowTarget or
        // setLoadTarget are called.
        scheduleTimeout();
    }

    @Override
    public void onResult(CacheStorageBase storageBase, int resultCode, String message) {
        this.resultCallback = storageBase;
        this.resultCode = resultCode;
        this.resultMessage = message;
        this.responded.set(true);
        this.requested.set(true);
        advance();
    }

    /**
     * Default wait is 10_000 ms when timeoutConfig is null or its timeout is not positive.
     */
    public void scheduleTimeout() {
        HandlerHolder.getHandler().postDelayed(this, timeoutMillis());
    }

    @Override
    public void run() {
        // Runs on the handler posted in scheduleTimeout; if the preload is not ready yet nothing
        // dispatches, and the later onReady completes the timeout path.
        timedOut.set(true);
        advance();
    }

    public void advance() {
        // 1. 拿到原始请求 -> 直接展示
        if (requested.get()) {
            // Once a request is in, the timer is no longer needed to decide anything.
            HandlerHolder.getHandler().removeCallbacks(this);
            if (showTarget != null) {
                dispatch(showTarget, 1);
            } else {
                // 2. 预加载完就展示预加载
                if (ready.get()) {
                    if (loadTarget != null) {
                        dispatch(loadTarget, 2);
                    } else {
                        dispatch(null, 3);
                    }
                }
            }
            return;
        }

        // 3. timeout + ready -> 预加载完成但是超时，播放预加载结果
        if (timedOut.get() && ready.get()) {
            // With no loadTarget this passes null with state 3, reporting the stored error
            // instead.
            dispatch(loadTarget, loadTarget != null ? 2 : 3);
        }
    }

    /**
     * state的对应值: 1. showTarget show, 2. loadTarget play, 3. resultCallback ret.
     */
    private void dispatch(ChainTarget target, int state) {
        if (!dispatched.compareAndSet(false, true)) {
            // A repeat of the dispatched state is ignored without destroying: for example, if
            // onReady already dispatched state 2 after the timeout, a second advance reaching
            // dispatch(loadTarget, 2) must not destroy the target on screen.
            if (state == this.state) {
                return;
            }
            if (target != null) {
                target.destroy();
            }
            return;
        }

        this.state = state;

        if (state == 3) {
            if (resultCallback != null) {
                resultCallback.onError(resultCode, resultMessage);
            }
        } else {
            if (target != null) {
                target.show();
            }
        }

        // 播放了原始 -> 预加载不要
        if (state == 1 && loadTarget != null) {
            loadTarget.destroy();
        }

        // 播放了预加载 -> 就摧毁原始
        if (state == 2 && showTarget != null) {
            showTarget.destroy();
        }
    }

    @Override
    public void onReady(boolean success) {
        // The success flag is ignored, so a failed preload also counts as ready and may lead to
        // loadTarget being dispatched.
        ready.set(true);
        advance();
    }

    @Override
    public void request() {
        requested.set(true);
        advance();
    }

    private long timeoutMillis() {
        if (timeoutConfig != null && timeoutConfig.getTimeout() > 0) {
            return timeoutConfig.getTimeout();
        }
        return 10_000;
    }
}
