// Stand-in for the maker SDK's ClassifyListener: the outcome of the ad SDK's start.
package com.androidx.provider.callback;

public interface ClassifyListener {
    void success();

    void error(String msg);
}
