/*
 * Callback interface of seven methods: two with no arguments and five overloads told apart by
 * their mix of long, int and String parameters.
 */
package com.bytedance.msdk.api.m.v;

public interface ga_2 {
    void ga();

    void ga(long rewardAmount, long errorCode, String rewardName, String errorMsg);

    void v();

    void v(long rewardAmount, long errorCode, int status, int extra, String rewardType, String errorMsg);

    void v(long adNetWorkName, long adNetWorkId, String adDspId, String adDspName);

    void v(long code, String adDspId, String msg);

    void v(String event, String msg);
}
