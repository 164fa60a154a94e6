// Stand-in for the maker SDK's LuckResult: starts the ad SDK. No ad SDK runs here, so the start
// completes at once through the SDK's own InitCallback, which tells the queued listeners.
package com.androidx.provider.tools;

import android.content.Context;

import com.androidx.provider.callback.ClassifyListener;
import com.androidx.utils.PlateThreadUtils;

import app.cache.state.InitCallback;
import app.cache.state.InitState;

public class LuckResult {
    public static void init(Context context, ClassifyListener listener) {
        if (InitState.initialized) {
            PlateThreadUtils.runOnUiThread(listener::success);
        } else {
            InitState.pendingListeners.add(listener);
            new InitCallback().success();
        }
    }
}
