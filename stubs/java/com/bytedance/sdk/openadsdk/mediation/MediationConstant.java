// Stand-in for the mediation SDK's constants (com.bytedance.sdk.openadsdk.mediation.MediationConstant; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY, ADN_NO_READY_API
    }

    public enum BiddingLossReason {
        OTHER(10001);

        private final int lossReason;

        BiddingLossReason(int lossReason) {
            this.lossReason = lossReason;
        }

        public int getLossReason() {
            return lossReason;
        }
    }
}
