/*
 * Picks between a preloaded target and a requested one as signals arrive, letting only the first
 * dispatch act. The preload wins when ready; otherwise a request or result shows showTarget, or
 * reports the stored error once the preload has failed. Unlike the gated variant, a failed preload
 * re-runs advance instead of calling a hook, so the error path needs both a request and a failure.
 */
package com.bytedance.sdk.openadsdk.core.preload.chain;

import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2;
import com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public class ImmediateChain extends ChainBase {

    private final AtomicBoolean dispatched = new AtomicBoolean(false);
    private final AtomicBoolean responded = new AtomicBoolean(false);
    private final AtomicBoolean failed = new AtomicBoolean(false);
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicBoolean requested = new AtomicBoolean(false);

    public ImmediateChain(AdSlotConfig2.TimeoutConfig timeoutConfig) {
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    public void onResult(CacheStorageBase storageBase, int code, String message) {
        this.resultCallback = storageBase;
        this.resultCode = code;
        this.resultMessage = message;
        this.responded.set(true);
        this.requested.set(true);
        advance();
    }

    public void advance() {
        // 1. 预加载完成 -> 展示预加载
        if (ready.get() && state != 2 && loadTarget != null) {
            dispatch(loadTarget, 2);
            return;
        }

        // 2. 拿到原始请求 -> 直接展示
        if (requested.get()) {
            if (showTarget != null) {
                dispatch(showTarget, 1);
            } else {
                // 3. 加载失败 -> 直接回调失败
                if (failed.get()) {
                    dispatch(null, 3);
                }
            }
        }
    }

    private void dispatch(ChainTarget target, int state) {
        if (!dispatched.compareAndSet(false, true)) {
            // Every later call destroys the target it was handed, with no exception for the state
            // already dispatched.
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
            return;
        }

        if (target != null) {
            target.show();
        }

    }

    @Override
    public void onReady(boolean success) {
        if (success) {
            ready.set(true);
            advance();
        } else {
            failed.set(true);
            advance();
        }

    }

    @Override
    public void request() {
        requested.set(true);
        advance();
    }
}
