// Stand-in for the maker SDK's AccountCallBack: the account keys KeyInfro answers with.
package com.ny.key;

public interface AccountCallBack {
    default void baiduInfro(String ak, String sk) {
    }

    default void callshowInfro(String key) {
    }
}
