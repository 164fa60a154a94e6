// Stand-in for the device-info SDK's event types (none is named by the code) (com.bytedance.deviceinfo.EventType; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.deviceinfo;

public enum EventType {
}
