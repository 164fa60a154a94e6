/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.bytedance.msdk.bidding;

public interface Callback {
    void call();
}
