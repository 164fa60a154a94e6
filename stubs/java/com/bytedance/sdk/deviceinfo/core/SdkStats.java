// Stand-in for the device-info SDK's stats holder (com.bytedance.sdk.deviceinfo.core.SdkStats; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.deviceinfo.core;

public class SdkStats {
}
