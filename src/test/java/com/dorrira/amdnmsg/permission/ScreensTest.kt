/*
 * Robolectric tests for the about, feedback, young-mode and permission-settings screens, each
 * built and set up through Robolectric and then driven by clicks on its views. Each test idles the
 * paused main looper after a click so that posted work runs before the test checks toasts,
 * dialogs, stored preferences or the next started activity. Every test runs under the AppHost
 * rule. One test overwrites Build.MANUFACTURER, and the @After method puts the value captured by
 * each test instance back.
 */
package com.dorrira.amdnmsg.permission

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import com.app.main.AppHost
import com.valviria.util.PreferenceHelper
import com.valviria.util.PrefsStore
import com.zaldanor.singing.bobo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import stubs.server.StandInServers
import java.time.Duration

/** About, feedback, young mode and permission settings screens, each started as the Mine tab starts it. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @get:Rule val host = AppHost()
    /**
     * JUnit builds a new instance for each test, so this field is read before that test's body can
     * overwrite it, and restore() writes it back after every test.
     */
    private val manufacturer = Build.MANUFACTURER

    @After fun restore() = ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", manufacturer)

    /**
     * Runs main-looper tasks due within ms of simulated time. With the default 0, only tasks that
     * are already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test fun aboutShowsVersionAndRearmsMineAd() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed versionName through the shadow package manager, so the screen shows
        // "V1.2.0": the string it reads, prefixed with V.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.0"
        // Setting the flag to false first means the later true can only come from the about screen
        // writing it during setup.
        PrefsStore.set("isFirst3", false)
        val act = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.2.0", act.findViewById<TextView>(R.id.uwxdj_mgido_intvynt_jgzb).text.toString())
        assertTrue(PrefsStore.getBoolean("isFirst3"))
    }

    @Test fun feedbackRefusesBadInputSendsGoodOneAndCopiesContact() {
        val act = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        fun submit(content: String, phone: String) {
            act.findViewById<EditText>(R.id.wjhk_wiexhkp_rtctoea_pqfewqf).setText(content)
            act.findViewById<EditText>(R.id.dnzh_fygwmq_yzkq).setText(phone)
            act.findViewById<TextView>(R.id.dxrbg_fuusaeo_vdaprld_zbmlsd).performClick(); idle()
        }
        // This click opens a dialog whose button copies the contact number "100200300" to the
        // clipboard.
        act.findViewById<TextView>(R.id.svhxc_iexbwo_hlfq).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.scx_xhmfrhf_fqpy_iocz).performClick()
        val clip = (act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("100200300", clip.getItemAt(0).text.toString())

        act.findViewById<TextView>(R.id.fusj_zyphrf_enfpbw_tgoeiph).performClick()
        // The ten-digit number "1380013800" fails the phone check. It produces the phone toast,
        // not the empty-field one.
        submit("很好用", "1380013800")
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast())
        // Content of blanks only, sent with a valid eleven-digit number, is refused as empty.
        // Neither refusal finishes the screen.
        submit("  ", "13800138000")
        assertEquals("反馈内容或者联系人不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)

        submit("很好用", "13800138000")
        // The accepted submission finishes the screen only after the server's reply arrives. The
        // loop polls for up to 30 s of wall-clock time, sleeping 20 ms and then running due
        // main-looper tasks, so the reply's callback gets to run.
        val end = System.nanoTime() + 30_000_000_000
        while (!act.isFinishing && System.nanoTime() < end) { Thread.sleep(20); idle() }
        assertTrue(act.isFinishing)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = StandInServers.app.feedbacks.last()
        assertEquals(99, sent["feedbackType"].asInt)
        assertEquals("13800138000", sent["contactInformation"].asString)
    }

    @Test fun youngModeConfirmTurnsOnAndOffAndStores() {
        val act = Robolectric.buildActivity(YoungModeSettingActivity::class.java).setup().get()
        val button = act.findViewById<TextView>(R.id.cgy_diqeai_vscqx)
        fun answer(question: String, id: Int) {
            Thread.sleep(510); button.performClick(); idle() // the button drops taps within 500 ms (wall clock)
            val d = ShadowDialog.getLatestDialog()
            assertEquals(question, d.findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text.toString())
            d.findViewById<TextView>(id).performClick(); idle()
        }
        assertEquals("开启", button.text.toString())
        // The first confirm turns the mode on, relabels the button and stores youngMode as true.
        answer("确认开启青少年模式吗？", R.id.cqo_nrvh_aqpb)
        assertEquals("关闭", button.text.toString())
        assertTrue(PreferenceHelper.getInstance().getBoolean("youngMode", false))
        // The other dialog button dismisses without change: the stored value stays true.
        answer("确认关闭青少年模式吗？", R.id.thezw_becbf_nswqb)
        assertTrue(PreferenceHelper.getInstance().getBoolean("youngMode", false))
        answer("确认关闭青少年模式吗？", R.id.cqo_nrvh_aqpb)
        assertEquals("开启", button.text.toString())
        // Reading with default true proves that false was actually written, not merely absent.
        assertFalse(PreferenceHelper.getInstance().getBoolean("youngMode", true))
    }

    @Test fun permissionRowsOpenSettingsPagesThenTheGuide() {
        // The manufacturer is set before the activity is built. The later manufacturer gets its
        // own freshly built activity.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Xiaomi")
        var act = Robolectric.buildActivity(PermissionSettingsActivity::class.java).setup().get()
        val home = HomeActivity::class.java.name
        // Clicks a row, runs posted work, then takes the next started intent, which also removes
        // it from the shadow's queue.
        fun open(id: Int): android.content.Intent {
            act.findViewById<android.view.View>(id).performClick(); idle()
            return shadowOf(act).nextStartedActivity
        }
        // Advances 500 ms, then checks whether the next started activity is HomeActivity, the
        // guide. Notification and battery rows show no guide. The overlay, autostart, background
        // and usage rows do.
        fun guide(shown: Boolean) { idle(500); assertEquals(shown, shadowOf(act).nextStartedActivity?.component?.className == home) }

        open(R.id.perm_notification).let { assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action)
            assertEquals(act.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE)) }
        guide(false)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, open(R.id.perm_float).action); guide(true)
        assertEquals("com.miui.securitycenter", open(R.id.perm_autostart).component!!.packageName); guide(true)
        assertEquals("com.miui.securitycenter", open(R.id.perm_background).component!!.packageName); guide(true)
        open(R.id.perm_battery).let { assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, it.action)
            assertEquals("package:${act.packageName}", it.dataString) }
        guide(false)
        // The usage row starts its page for a result (request code 1001). Its intent sits in the
        // for-result queue, so open() is not used.
        act.findViewById<android.view.View>(R.id.perm_usage).performClick()
        shadowOf(act).nextStartedActivityForResult.let { assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, it.intent.action)
            assertEquals(1001, it.requestCode) }
        guide(true)

        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "vivo")
        act = Robolectric.buildActivity(PermissionSettingsActivity::class.java).setup().get()
        // Under this manufacturer, the overlay row also opens a component in the same package,
        // instead of the overlay-permission action.
        assertEquals("com.vivo.permissionmanager", open(R.id.perm_autostart).component!!.packageName); guide(true)
        assertEquals("com.vivo.permissionmanager", open(R.id.perm_float).component!!.packageName); guide(true)
    }
}
