/*
 * Holds the state shared by chains that pick, once, whether a freshly requested target, a
 * preloaded target or an error result is delivered. Subclasses override onResult, onReady and
 * request to feed their own decision logic; the base versions of these do nothing.
 */
package com.bytedance.sdk.openadsdk.core.preload.chain;

import com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2;
import com.bytedance.sdk.openadsdk.core.preload.display.CacheStorageBase;
import com.bytedance.sdk.openadsdk.core.preload.display.ChainTarget;

public abstract class ChainBase {

    protected ChainTarget showTarget;
    protected ChainTarget loadTarget;
    protected CacheStorageBase resultCallback;
    protected int resultCode;
    protected String resultMessage;
    protected AdSlotConfig2.TimeoutConfig timeoutConfig;
    /**
     * Records which path was dispatched (1 show target, 2 load target, 3 error callback); -1 means
     * nothing has been dispatched yet.
     */
    protected int state = -1;

    public void setShowTarget(ChainTarget showTarget) {
        this.showTarget = showTarget;
    }

    public void setLoadTarget(ChainTarget loadTarget) {
        this.loadTarget = loadTarget;
    }

    public void onResult(CacheStorageBase storageBase, int code, String message) {
    }

    public void onReady(boolean success) {
    }

    public void request() {
    }
}
