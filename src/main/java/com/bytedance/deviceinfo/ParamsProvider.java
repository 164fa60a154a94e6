/*
 * Supplies string key-value parameters for a given EventType.
 */
package com.bytedance.deviceinfo;

import java.util.Map;

public interface ParamsProvider {
    Map<? extends String, ? extends String> getParams(EventType type);
}
