// Stand-in for the ad SDK's named task (com.bytedance.sdk.component.task.NamedTask; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.task;

public abstract class NamedTask implements Runnable {
    public NamedTask(String name) {
    }
}
