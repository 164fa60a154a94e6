// Stand-in for the maker SDK's KeyInfro: the account service. It answers through the callback, on
// the main loop, with the keys in its own state: "" (no account) unless a test sets them.
package com.ny.key;

import android.os.Handler;
import android.os.Looper;

public class KeyInfro {
    public static String ak = "", sk = "", callshowKey = "";

    public static void getAcccount(String appId, boolean debug, String domain, final AccountCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.baiduInfro(ak, sk);
            callBack.callshowInfro(callshowKey);
        });
    }
}
