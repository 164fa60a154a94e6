// Stand-in for the maker SDK's LuckWork: loads an ad slot through the SDK's own LuckSourceLoader,
// whose loaders have no ad here, so each slot closes and reports an error. The load starts on the
// main loop, after the caller returns, as an SDK load does.
package com.androidx.provider.luck;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.androidx.basis.fore.ent.BasisEntry;
import com.androidx.provider.callback.ResourceCallback;

import app.luck.loader.source.LuckSourceLoader;

public class LuckWork {
    public static void loadS(Activity activity, BasisEntry entry, FrameLayout container, boolean enabled, ResourceCallback callback) {
        load(activity, entry, container, enabled, callback, 0);
    }

    public static void loadV(Activity activity, BasisEntry entry, boolean enabled, ResourceCallback callback) {
        load(activity, entry, null, enabled, callback, 0);
    }

    public static void loadN(Activity activity, BasisEntry entry, ViewGroup container, boolean enabled, int type) {
        load(activity, entry, container, enabled, null, type);
    }

    private static void load(Activity activity, BasisEntry entry, ViewGroup container, boolean enabled, final ResourceCallback callback, int mode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (entry == null) {
                // No such position in the (absent) remote config.
                if (callback != null) {
                    callback.onClose();
                    callback.onError();
                }
                return;
            }
            LuckSourceLoader.Params params = new LuckSourceLoader.Params(activity, entry);
            params.container = container;
            params.enabled = enabled;
            params.callback = callback;
            params.mode = mode;
            new LuckSourceLoader(params).requestSource();
        });
    }
}
