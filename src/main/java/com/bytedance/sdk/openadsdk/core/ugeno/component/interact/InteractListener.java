/*
 * Lifecycle and volume callbacks that a host sends to an interact view.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface InteractListener {

    void onShow();

    void onVolumeChange(boolean isMute);

    void onHide();

    void onFinish();

    void onVisible();
}
