// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by Maven Central): asks the activity
// for the permissions through its ActivityResultRegistry when subscribed, and emits one combined Permission,
// granted only if every one was granted.
package com.tbruyelle.rxpermissions2;


import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + NEXT_KEY.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        boolean granted = true;
                        for (String permission : permissions) granted &= Boolean.TRUE.equals(result.get(permission));
                        emitter.onNext(new Permission(granted));
                        emitter.onComplete();
                    });
            // Always asks, even for permissions already granted; the library emits those as
            // granted without asking.
            launcher[0].launch(permissions);
        });
    }
}
