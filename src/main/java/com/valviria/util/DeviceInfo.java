/*
 * Gathers device identifiers and descriptors as strings, falling back to DEFAULT_INFO ("unknown")
 * when a value can't be read. getImei tries the telephony device id, then the telephony IMEI, then
 * a random MD5 id stored in the "device_config" preferences, so later calls return the same id
 * while that preference is kept. The shared OAID field is its last fallback. The other methods
 * read the Wi-Fi gateway and MAC address and build a brand/model JSON string, all through the
 * application context from MainApplication.
 */
package com.valviria.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.main.MainApplication;

import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {

    public static final String DEFAULT_INFO = "unknown";
    /**
     * Starts as DEFAULT_INFO; getImei returns it only when the value is still DEFAULT_INFO after
     * the random-id step, for example if that step throws.
     */
    public static String OAID = DEFAULT_INFO;
    private static final String CONFIG_NAME = "device_config";
    private static final String LOCAL_SAVE_ID = "local_save_id";

    public static String getImei() {
        String imei = "";
        try {
            // The result is discarded, but the call still writes the persisted id on first use, so
            // it exists in preferences before telephony is read.
            getRandomImei();
            @SuppressLint("MissingPermission") TelephonyManager tm = (TelephonyManager) MainApplication.Companion.getCONTEXT().getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a missing phone permission, is swallowed here and leaves imei
            // empty for the next attempt.
            if (tm != null && tm.getDeviceId() != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception t) {
        }

        // Second attempt via getImei; every failure path in this block ends at DEFAULT_INFO rather
        // than empty, which the next check treats the same way.
        if (TextUtils.isEmpty(imei)) {
            try {
                @SuppressLint("MissingPermission") TelephonyManager tm = (TelephonyManager) MainApplication.Companion.getCONTEXT().getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && tm.getImei() != null) {
                    imei = tm.getImei();
                }else{
                    imei = DEFAULT_INFO;
                }
                 if (TextUtils.isEmpty(imei)) {
                   imei = DEFAULT_INFO;
                }
            } catch (Exception t) {
                imei = DEFAULT_INFO;
            }
        }
        try {
            //初次获取不到imei，采用随机生成md5的方式
            if (TextUtils.isEmpty(imei)  || DEFAULT_INFO.equals(imei)) {
                imei = getRandomImei();
            }
        } catch (Exception e) {
        }
        if (DEFAULT_INFO.equals(imei)){
            imei = OAID;
        }
        return imei;
    }

    public static String getOAID() {
        return OAID;
    }

    public static String getGateway() {
        String gateway = DEFAULT_INFO;
        try {
            @SuppressLint("WifiManagerLeak") WifiManager wifiManager = (WifiManager) MainApplication.Companion.getCONTEXT().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wifiManager.getDhcpInfo();
            if (info != null) {
                gateway = long2ip(info.gateway);
            }
        } catch (Exception e) {
        }
        return gateway;
    }

    private static String long2ip(long ip) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((int) (ip & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 8) & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 16) & 0xff)));
        sb.append('.');
        sb.append(String.valueOf((int) ((ip >> 24) & 0xff)));
        return sb.toString();
    }


    public static String getWifiMac() {
        @SuppressLint("WifiManagerLeak") WifiManager wifiManager = (WifiManager) MainApplication.Companion.getCONTEXT().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Only a null MAC maps to DEFAULT_INFO; unlike the other getters, no exception is caught
        // here, so failures reach the caller.
        String macAddress = wifiInfo.getMacAddress();
        if (macAddress == null){
            return DEFAULT_INFO;
        }
        return macAddress;
    }

    public static String getBrandModel() {
        String model = DEFAULT_INFO;
        try {
            // Yields a string like {"brand":"…","model":"…"}; if building it throws, "unknown" is
            // returned instead.
            JSONObject brandModelJson = new JSONObject();
            brandModelJson.put("brand", Build.BRAND);
            brandModelJson.put("model", Build.MODEL);
            model = brandModelJson.toString();
        } catch (Exception e) {
        }
        return model;
    }

    /**
     * 随机生成md5的imei
     */
    private static String getRandomImei() {
        UUID uuid = UUID.randomUUID();
        // The package name plus a fresh UUID is hashed; this hash is used only when nothing has
        // been saved yet.
        String localMd5 = Md5Util.md5(MainApplication.Companion.getCONTEXT().getPackageName() + uuid);
        //取出上一次存储的数据，没有则使用新生成的md5
        String savedId = PreferenceHelper.getInstance(CONFIG_NAME).getString(LOCAL_SAVE_ID, localMd5);
        // Writing back the value just read stores the new hash on the first call and rewrites the
        // same id on later calls.
        PreferenceHelper.getInstance(CONFIG_NAME).put(LOCAL_SAVE_ID, savedId);
        return savedId;
    }
}
