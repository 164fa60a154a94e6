package com.welveto.common

import android.app.Activity
import android.os.Looper
import com.androidx.basis.BasisTask
import com.androidx.basis.fore.ent.BasisEntry
import com.androidx.provider.callback.ResourceCallback
import com.androidx.provider.luck.LuckWork
import com.app.main.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.time.Duration

/** An ad slot that answers late, as on a slow network: the load keeps its callback for the test to drive. */
@Implements(LuckWork::class)
class LateAdShadow {
    companion object {
        var callback: ResourceCallback? = null
        /**
         * The load never answers by itself: it keeps the callback so the test decides when the ad
         * shows and closes.
         */
        @JvmStatic @Implementation fun loadV(activity: Activity?, entry: BasisEntry?, enabled: Boolean, callback: ResourceCallback?) {
            this.callback = callback
        }
    }
}

/** The ad gates. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LateAdShadow::class], instrumentedPackages = ["com.androidx.provider.luck"])
class AdGatesTest {
    @get:Rule val host = AppHost()

    /**
     * These are static and outlive the test, so they are reset.
     */
    @After fun restore() {
        BasisTask.totalWOnoff = false; BasisTask.insideLOnoff = false; BasisTask.trueEvents.clear()
    }

    /** The ad shows and closes after the 10 s fallback has already run the continuation: it runs once. */
    @Test fun lateCloseAfterTheFallbackRunsThenOnce() {
        // Both switches and task event 5 are set so each gate reaches the ad load; callback!!
        // fails if it did not.
        BasisTask.trueEvents.add(5); BasisTask.totalWOnoff = true; BasisTask.insideLOnoff = true
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (gate in listOf<(() -> Unit) -> Unit>({ act.loadGGIn(it) }, { act.loadGGVideo(it) }, { act.loadGGRew(it) })) {
            var runs = 0
            gate { runs++ }
            // Ten seconds pass before the ad answers, so the fallback has run; the later close
            // must not run it again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            LateAdShadow.callback!!.onShow(); LateAdShadow.callback!!.onClose()
            assertEquals(1, runs)
        }
    }
}
