/*
 * Receives the outcome of TTAdSdk initialization and, on the UI thread, records it in InitState
 * and notifies every listener queued in InitState.pendingListeners. It then empties the queue so
 * each queued listener hears only once. Failure passes the SDK message to error, while success
 * calls success with no argument.
 */
package app.cache.state;

import android.util.Log;

import com.androidx.provider.callback.ClassifyListener;
import com.androidx.utils.PlateThreadUtils;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.List;

public class InitCallback implements TTAdSdk.Callback {
    @Override
    public void fail(final int code, final String msg) {
        // Posting to the UI thread means the flag and the listener list are touched on that one
        // thread, whichever thread the SDK calls back on.
        PlateThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("new androidx component:", "init gm failed "+msg);
                InitState.setInitialized(false);
                List<ClassifyListener> list = InitState.pendingListeners;
                if(list != null && list.size() > 0){
                    for (ClassifyListener listener : InitState.pendingListeners){
                        listener.error(msg);
                    }
                    // Clearing after the loop, not inside it, avoids changing the list while it is
                    // being iterated.
                    InitState.pendingListeners.clear();
                }
            }
        });
    }

    @Override
    public void success() {
        PlateThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("new androidx component:", "init gm success "+ TTAdSdk.isSdkReady());
                InitState.setInitialized(true);
                List<ClassifyListener> list = InitState.pendingListeners;
                if(list != null && list.size() > 0){
                    for (ClassifyListener listener : InitState.pendingListeners){
                        listener.success();
                    }
                    InitState.pendingListeners.clear();
                }
            }
        });
    }
}
