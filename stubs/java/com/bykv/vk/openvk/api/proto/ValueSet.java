// Stand-in for the ad SDK's key/value parameter set (com.bykv.vk.openvk.api.proto.ValueSet; ad service, not available): only the members the com/bytedance files call.
package com.bykv.vk.openvk.api.proto;

import java.util.Map;

public class ValueSet {
    private final Map<Integer, Object> values;

    public ValueSet(Map<Integer, Object> values) {
        this.values = values;
    }

    public Map<Integer, Object> asMap() {
        return values;
    }
}
