/*
 * Shared static flag and listener queue for SDK initialization, written by InitCallback.
 */
package app.cache.state;

import com.androidx.provider.callback.ClassifyListener;

import java.util.ArrayList;
import java.util.List;

public class InitState {
    public static boolean initialized;
    public static List<ClassifyListener> pendingListeners = new ArrayList<>();
    /**
     * Returns the value it stores, so a caller can set and test in one expression.
     */
    public static boolean setInitialized(boolean value){
        initialized = value;
        return value;
    }
}
