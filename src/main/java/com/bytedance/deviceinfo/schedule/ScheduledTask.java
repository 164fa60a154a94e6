/*
 * Base class for Runnables posted to a Handler. schedule makes the first post using the configured
 * delay, and subclasses call scheduleAfter from run to repost themselves.
 */
package com.bytedance.deviceinfo.schedule;

import android.os.Handler;

public abstract class ScheduledTask implements Runnable {
    private Handler handler;
    private final long delay;
    /**
     * Subclasses use this as their retry delay; this class never reads it itself.
     */
    private final long period;

    ScheduledTask(Handler handler, long delay, long period) {
        this.handler = handler;
        this.delay = delay;
        this.period = period;
    }

    void schedule() {
        if (getDelay() > 0) {
            handler.postDelayed(this, getDelay());
        } else {
            handler.post(this);
        }
    }

    void scheduleAfter(long delay) {
        // A delay of zero or less falls back to post for an immediate run instead of postDelayed.
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    long getDelay() {
        return delay;
    }

    long getPeriod() {
        return period;
    }
}
