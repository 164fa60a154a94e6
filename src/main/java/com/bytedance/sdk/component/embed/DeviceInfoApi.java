/*
 * Declares, under the "device_info" name given to @ATSApi, a set of getters that report local
 * device, network, screen and locale details. Each getter carries its own @ATSMethod number. Being
 * an interface, it holds no state and puts no order on its calls.
 */
package com.bytedance.sdk.component.embed;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

/**
 * 内嵌本地设备信息
 */
@ATSApi("device_info")
public interface DeviceInfoApi {
    @ATSMethod(1)
    String getVersionName();

    @ATSMethod(2)
    String getAid();

    /**
     * Returns an int, like getNetworkType, getScreenOrientation and getRotation; every other
     * getter here returns a String.
     */
    @ATSMethod(3)
    int getDensity();

    @ATSMethod(4)
    String getMacAddress();

    @ATSMethod(5)
    String getDeviceBrand();

    /**
     * The numbers run from 1 to 32 with 6 unused, so this getter takes 7 right after
     * getDeviceBrand's 5.
     */
    @ATSMethod(7)
    String getDeviceModel();

    @ATSMethod(8)
    String getImsi();

    @ATSMethod(9)
    String getNetworkName();

    @ATSMethod(10)
    String getCarrierCode();

    @ATSMethod(11)
    int getNetworkType();

    @ATSMethod(12)
    String getBootTime();

    @ATSMethod(13)
    String getZoneOffset();

    @ATSMethod(14)
    String getExtra();

    @ATSMethod(15)
    String getWifiInfo();

    @ATSMethod(16)
    String getLocale();

    @ATSMethod(17)
    String getSerial();

    @ATSMethod(18)
    String getPackageHash();

    @ATSMethod(19)
    String getUserAgent();

    @ATSMethod(20)
    String getLanguage();

    @ATSMethod(21)
    String getTimezone();

    @ATSMethod(22)
    String getEncryptedClientId();

    @ATSMethod(23)
    String getUdid();

    @ATSMethod(24)
    String getImei();

    @ATSMethod(25)
    String getRootFlag();

    @ATSMethod(26)
    String getOaid();

    @ATSMethod(27)
    String getUserGroup();

    @ATSMethod(28)
    int getScreenOrientation();

    @ATSMethod(29)
    String getQueryUrl();

    @ATSMethod(30)
    String getCountry();

    @ATSMethod(31)
    int getRotation();

    @ATSMethod(32)
    String getMuid();
}
