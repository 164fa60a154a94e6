// Stand-in for the maker SDK's NetListener: told when a config fetch finishes.
package com.androidx.basis.fore.linser;

public interface NetListener {
    default void onFinish() {
    }
}
