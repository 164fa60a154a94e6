// Stand-in for the maker SDK's ApplicatinManager (process keep-alive). No keep-alive runs here.
package com.ny.common.call;

import android.app.Application;
import android.content.Context;

public class ApplicatinManager {
    private static final ApplicatinManager INSTANCE = new ApplicatinManager();

    public static ApplicatinManager getInstance() {
        return INSTANCE;
    }

    public void attachBaseContext(Context base, Application application) {
    }

    public void onCreate(Application application) {
    }
}
