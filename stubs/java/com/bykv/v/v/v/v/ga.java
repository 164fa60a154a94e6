// Stand-in for the ad SDK's ValueSet builder (com.bykv.v.v.v.v.ga; ad service, not available): only the members the com/bytedance files call.
package com.bykv.v.v.v.v;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public class ga {
    private final Map<Integer, Object> values = new HashMap<>();

    public static ga v() {
        return new ga();
    }

    public static ga v(ValueSet base) {
        ga builder = new ga();
        if (base != null) {
            builder.values.putAll(base.asMap());
        }
        return builder;
    }

    public ga v(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet ga() {
        return new ValueSet(new HashMap<>(values));
    }
}
