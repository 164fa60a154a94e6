// Stand-in for MMKV (com.tencent.mmkv), whose native library the JVM can't load. Only its start is
// called; the store it would serve (PlateMmkvUtils) keeps its values in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
