// Stand-in for the maker SDK's com.tencent.mm.HttpUtils (its start-up hook). Nothing runs here.
package com.tencent.mm;

import android.content.Context;

public class HttpUtils {
    public static void poweron(Context context, String key, String dir, String tag) {
    }
}
