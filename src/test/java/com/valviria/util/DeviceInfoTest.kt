package com.valviria.util

import com.app.main.AppHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device identifiers. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @get:Rule val host = AppHost()

    /** Without the phone-state permission the IMEI can't be read: the random id stands in, the same on each call. */
    @Test fun imeiWithoutPhoneStateIsOneStableId() {
        // The second call must return the id the first one made, not draw a new one.
        assertEquals(DeviceInfo.getImei(), DeviceInfo.getImei())
    }
}
