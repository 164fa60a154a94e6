/*
 * Declares a hook with an enabled check and an uncaught-exception handler that returns a boolean.
 */
package com.bytedance.deviceinfo;

public interface CrashCallback {
    boolean isEnabled();
    boolean onUncaughtException(Throwable t, Thread thread);
}
