// Stand-in for the maker SDK's ResourceCallback: what an ad slot reports to the app.
package com.androidx.provider.callback;

public interface ResourceCallback {
    default void onShow() {
    }

    default void onClose() {
    }

    default void onError() {
    }
}
