// Stand-in for the ad SDK's slot config (timeout part) (com.bytedance.sdk.openadsdk.core.model.AdSlotConfig2; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.core.model;

public class AdSlotConfig2 {
    public static class TimeoutConfig {
        private final long timeout;

        public TimeoutConfig(long timeout) {
            this.timeout = timeout;
        }

        public long getTimeout() {
            return timeout;
        }
    }
}
