/*
 * Supplies host-app data to the core, such as tags, counters, app id, channel, version and extra
 * or custom maps.
 */
package com.bytedance.deviceinfo;

import java.util.List;
import java.util.Map;

public interface DeviceInfoProvider {
    List<String> getTags();
    Map<String, Integer> getCounters();
    String getAppId();
    String getChannel();
    Map<String, Object> getExtras();
    String getVersion();
    Map<String, Object> getCustomInfo();
}
