package net.ixsavo.client.http.context;

import android.content.Context;

/**
 * The context the cookie persistor of ApiServiceFactory reads; BasisTask.initBasis sets it.
 */
public class ContextHolder {
    /**
     * A plain static field, null until it is set, with no synchronization.
     */
    public static Context context;
}
