/*
 * Checks that device-id polling retries every 15 seconds until an id is stored. While ANDROID_ID
 * is "0", the first run stores no "did" in the "device_id_store" preferences. After the secure
 * setting changes to "d1", the value appears only once the main looper's clock reaches 15 000 ms
 * past the first run. A second test checks that init sets the initialized flag.
 */
package com.bytedance.deviceinfo;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.bytedance.deviceinfo.schedule.ScheduleTaskManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdTaskTest {

    @Test
    public void pollsEvery15sUntilADeviceIdComes() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = context.getSharedPreferences("device_id_store", Context.MODE_PRIVATE);
        // The first value seen is "0", and the test expects nothing to be stored from it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0");
        DeviceSdk.init(context, null);
        // The task manager is given a main-looper handler, so idling that looper runs the first
        // attempt.
        ScheduleTaskManager.create(new Handler(Looper.getMainLooper()), context).executeAll();
        ShadowLooper.idleMainLooper();
        assertNull(store.getString("did", null));

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d1");
        // 14 999 ms after the first attempt the retry has not fired yet. One more millisecond
        // brings the clock to 15 000 ms, and the retry stores "d1".
        ShadowLooper.idleMainLooper(14999, TimeUnit.MILLISECONDS);
        assertNull(store.getString("did", null));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("d1", store.getString("did", null));
    }

    @Test
    public void initMarksTheSdkInitialized() {
        // A null second argument still leaves the SDK marked as initialized.
        DeviceSdk.init(RuntimeEnvironment.getApplication(), null);
        assertTrue(DeviceSdk.isInitialized());
    }
}
