// Stand-in for the ad SDK's call bridge (com.bykv.vk.openvk.api.proto.Bridge; ad service, not available): only the members the com/bytedance files call.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet params, Class<T> type);
}
