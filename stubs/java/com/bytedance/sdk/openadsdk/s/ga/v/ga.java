// Stand-in for the ad SDK's event listener (com.bytedance.sdk.openadsdk.s.ga.v.ga; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.s.ga.v;

public interface ga {
    void v();
    void v(long showId, long eventTime, String paramsKey, String jsonData);
    void ga(long showId, long eventTime, String paramsKey, String jsonData);
    void f(long showId, long eventTime, String paramsKey, String jsonData);
    void v(long showId, String paramsKey, String jsonData);
    void v(String paramsKey, String jsonData);
}
