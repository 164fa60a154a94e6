/*
 * Prefers a successfully preloaded target over the requested one, otherwise shows the requested
 * target or reports the stored error once a request or result is in. Every callback sets a flag
 * and calls advance, which routes to dispatch, where an AtomicBoolean lets only the first call
 * act. A failed preload never dispatches by itself; it hands control to the subclass through
 * open().
 */
package com.bytedance.sdk.openadsdk.core.preload.chain;

import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2;
import com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GatedChain extends ChainBase {

    private final AtomicBoolean dispatched = new AtomicBoolean(false);
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    private final AtomicBoolean failed = new AtomicBoolean(false);
    private final AtomicBoolean requested = new AtomicBoolean(false);

    public GatedChain(AdSlotConfig2.TimeoutConfig timeoutConfig) {
        this.timeoutConfig = timeoutConfig;
    }

    @Override
    public void onResult(CacheStorageBase storageBase, int code, String message) {
        this.resultCallback = storageBase;
        this.resultCode = code;
        this.resultMessage = message;
        this.requested.set(true);
        advance();
    }

    /**
     * Reached from onResult, request and a successful onReady. If a request dispatched showTarget
     * first and the preload then succeeds, dispatch(loadTarget, 2) finds the chain already
     * dispatched with state 1 and destroys loadTarget.
     */
    public void advance() {
        // 1. 预加载完成 -> 直接展示预加载
        if (loaded.get() && loadTarget != null) {
            dispatch(loadTarget, 2);
            return;
        }

        if (requested.get()) {
            // 2. 拿到原始请求 -> 直接展示原始
            if (showTarget != null) {
                dispatch(showTarget, 1);
                // 3. 加载失败 -> 直接回调失败
            } else {
                // After request() alone resultCallback is still null, so this consumes the one
                // dispatch without reporting anything.
                dispatch(null, 3);
            }
        }
    }

    private void dispatch(ChainTarget target, int state) {
        // A later target is destroyed, unless it repeats the dispatched state (the shown target).
        if (!dispatched.compareAndSet(false, true)) {
            if (target != null && state != this.state) {
                target.destroy();
            }
            return;
        }

        // Stored before show or onError runs, so a later dispatch can compare its state against
        // this one.
        this.state = state;

        if (state == 3) {
            if (resultCallback != null) {
                resultCallback.onError(resultCode, resultMessage);
            }
        } else if (target != null) {
            target.show();
        }

    }

    @Override
    public void onReady(boolean success) {
        if (success) {
            loaded.set(true);
            advance();
        } else {
            failed.set(true);
            // The failure is not routed through advance; what happens next is up to the subclass.
            open();
        }
    }

    @Override
    public void request() {
        requested.set(true);
        advance();
    }

    public abstract void open();
}
