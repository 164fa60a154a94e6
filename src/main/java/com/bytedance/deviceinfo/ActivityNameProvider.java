/*
 * Declares a callback that maps an Activity to a name string.
 */
package com.bytedance.deviceinfo;

import android.app.Activity;

public interface ActivityNameProvider {

    String getName(Activity activity);

}
