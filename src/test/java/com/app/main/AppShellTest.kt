// App start and home: splash and agreement, home tabs, mini-player, widget,
// notifications, background banner loop.
package com.app.main

import android.app.ActivityManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.androidx.basis.BasisTask
import com.androidx.utils.PlateMmkvUtils
import com.daltalix.widget.WidgetProvider
import com.dorrira.amdnmsg.music.RingMusicFragment
import com.dorrira.amdnmsg.web.WeixinPayActivity
import com.app.main.activity.WallpaperFragment
import com.dorrira.amdnmsg.music.MineFragment
import com.pelnotra.app.music.player.PlayerActivity
import com.pelnotra.main.MainActivity
import com.player.notification.MusicForegroundService
import com.player.notification.NotifyHelper
import com.selsatia.dialog.NativeAdDialog
import com.ui.adapter.SongCoverAdapter
import com.valviria.util.PrefsStore
import com.welveto.common.AgreementStore
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.splash.SplashActivityZs
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast

/**
 * Drives the app's start and home flows end to end under Robolectric. Each test gets a fresh
 * MainApplication, with AppHost preparing providers, bound services and servers before it and
 * tearing them down after.
 */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @get:Rule val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    @After fun restore() {
        // BasisTask's switches, events and agreement flag are static and several tests turn them
        // on, so they are reset here or the next test would start with them.
        BasisTask.totalWOnoff = false; BasisTask.insideLOnoff = false; BasisTask.trueEvents.clear(); BasisTask.agree = false
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs everything then due; with 0 it
     * runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls in real time for up to 30 s, sleeping 20 ms and idling the looper between checks, so
     * results from work outside the main looper can land. Running out of time fails the test with
     * timed out.
     */
    private fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) { assertTrue("timed out", System.currentTimeMillis() < end); Thread.sleep(20); idle() }
    }
    /**
     * Both builders take the activity through create, start and resume before returning it.
     */
    private fun splash() = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Takes the next started activity off the shadow's queue, so a second call sees only later
     * starts; returns null when nothing was started.
     */
    private fun opened(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className
    /**
     * Resource id the ImageView's current drawable was created from, used to tell icon states
     * apart.
     */
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    @Test fun firstLaunchShowsAgreementAndAgreeGoesHome() {
        val s = splash()
        // Waits until the agreement URLs are stored in PrefsStore; the privacy one must end with
        // the protocol page path.
        until { PrefsStore.getString("detailed_list_agreement").isNotEmpty() }
        assertTrue(PrefsStore.getString("privacy_agreement").endsWith("/protocol/privacy.html"))
        val d = ShadowDialog.getLatestDialog()
        assertEquals("欢迎使用波波音乐", d.findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text.toString())
        val content = d.findViewById<TextView>(R.id.rnupn_ykesv_hjcyg_tuwg)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        // The first clickable span in the dialog text opens WeixinPayActivity with the stored
        // privacy URL as its url extra.
        val web = shadowOf(s).nextStartedActivity
        assertEquals(WeixinPayActivity::class.java.name, web.component!!.className)
        assertEquals(PrefsStore.getString("privacy_agreement"), web.getStringExtra("url"))
        // The agree button saves the agreement and dismisses the dialog.
        d.findViewById<View>(R.id.ddal_lqdoof_ojou).performClick()
        assertTrue(AgreementStore.isAgree() && !d.isShowing)
        idle(2000) // switches off: home after 2 s
        val main = shadowOf(s).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Home is started with FLAG_ACTIVITY_CLEAR_TOP and the splash finishes itself.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && s.isFinishing)
    }

    @Test fun declineClosesTheApp() {
        val s = splash()
        // The decline button finishes the splash without saving the agreement; idling 10 s then
        // proves no delayed start of home follows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.hdj_zxlw_ynivyqa).performClick()
        assertTrue(s.isFinishing)
        assertFalse(AgreementStore.isAgree())
        idle(10_000)
        assertNull(opened(s))
    }

    @Test fun secondLaunchSkipsTheDialog() {
        // With the agreement saved before launch, no dialog appears and home opens after 2 s with
        // the switches off.
        AgreementStore.saveAgreement(true)
        val s = splash()
        assertNull(ShadowDialog.getLatestDialog())
        idle(2000)
        assertEquals(MainActivity::class.java.name, opened(s))
    }

    @Test fun splashAdPathWithSwitchesOn() {
        AgreementStore.saveAgreement(true)
        // Unlike the test above, both switches are on here, which routes the splash through its
        // two ad containers before home.
        BasisTask.totalWOnoff = true; BasisTask.insideLOnoff = true
        val s = splash()
        idle()
        // No ad: stage 0 closes, stage 1 shows in the second container and closes, home after 2 s.
        assertEquals(View.GONE, s.findViewById<FrameLayout>(R.id.qgz_lrfaopi_bmkgemw_uqcndl).visibility)
        assertEquals(View.VISIBLE, s.findViewById<FrameLayout>(R.id.twfa_utpkpo_xjsez_uzksdv).visibility)
        idle(2000)
        assertEquals(MainActivity::class.java.name, opened(s))
        idle(20_000) // the stage watchdogs were cleared by onClose: no second start
        assertNull(opened(s))
    }

    @Test fun tabsSwitchAndSecondBackExits() {
        val m = home()
        val on = m.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
        val off = m.getColor(R.color.lxmxg_dtwzob_kmaldfk)
        // Each row holds the tab view, its label, its icon view, the selected icon and the
        // unselected icon, destructured below in that order.
        val tabs = listOf(
            listOf(R.id.llMusic, R.id.frb_qism_tfbzl, R.id.uapep_wmzckji_nunrbbv, R.mipmap.rnbq_iutrlw_ycdb, R.mipmap.muresr_ucqzd),
            listOf(R.id.llCollect, R.id.qljpi_mdswi_wgvs, R.id.qha_lfxht_mosgmcx, R.mipmap.kmigqsx_iphc, R.mipmap.yeduku_yeshkt_ahbedj),
            listOf(R.id.llMine, R.id.haksc_zrutki_zztsiws_uaao, R.id.krx_klgdeui_apcw_zyom, R.mipmap.kzqfw_ogcjzzs, R.mipmap.geghoad_fylathn_wmhuw))
        val fragments = listOf(RingMusicFragment::class.java, WallpaperFragment::class.java, MineFragment::class.java)
        // Visiting 0, 1, 2 and back to 0 checks that leaving a tab restores its unselected look
        // and that only the clicked tab's fragment stays visible.
        for (i in listOf(0, 1, 2, 0)) {
            m.findViewById<View>(tabs[i][0]).performClick(); idle()
            tabs.forEachIndexed { j, (tab, label, img, iconOn, iconOff) ->
                assertEquals(i == j, m.findViewById<View>(tab).isSelected)
                assertEquals(if (i == j) on else off, m.findViewById<TextView>(label).currentTextColor)
                assertEquals(if (i == j) iconOn else iconOff, icon(m.findViewById(img)))
            }
            assertEquals(listOf(fragments[i]), m.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass })
        }
        // The first back press only shows the exit toast; a second one finishes home.
        m.onBackPressed()
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(m.isFinishing)
        m.onBackPressed()
        assertTrue(m.isFinishing)
    }

    @Test fun miniPlayerFollowsMusicService() {
        // Gives every media source a 180 s duration and no preparation delay, so the shadow player
        // can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
        val m = home()
        val hot = m.findViewById<RecyclerView>(R.id.wuae_qjzovr_acdy)
        // Waits for the hot list to fill and its first row to be laid out before clicking into it.
        until { (hot.adapter?.itemCount ?: 0) > 0 && hot.findViewHolderForAdapterPosition(0) != null }
        val bar = m.findViewById<View>(R.id.llMusicBottomUi)
        // The mini-player bar stays hidden until something plays; playing the first row shows it
        // with that song's title.
        assertEquals(View.GONE, bar.visibility)
        hot.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_playing).performClick(); idle()
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals((hot.adapter as SongCoverAdapter).data[0].title, m.findViewById<TextView>(R.id.tvName).text.toString())
        val playPause = m.findViewById<ImageView>(R.id.sgsia_mguh_cxcvgt)
        // The play/pause icon switches between these two resources when clicked.
        assertEquals(R.mipmap.ezsv_qosfz_ugok, icon(playPause))
        playPause.performClick(); idle()
        assertEquals(R.mipmap.dpkeevt_mrop_inpjfg, icon(playPause))
        bar.performClick()
        assertEquals(PlayerActivity::class.java.name, opened(m))
    }

    @Test fun widgetUpdateRamRomRefreshAndPinRequest() {
        // The system's widget service, which the host lacks, hands a provider's views to its widgets; here they are kept.
        var views: RemoteViews? = null
        // Replaces AppWidgetManager's mService with a proxy that keeps the RemoteViews passed to
        // updateAppWidgetProvider and returns null for every other call.
        val svc = Class.forName("com.android.internal.appwidget.IAppWidgetService")
        AppWidgetManager::class.java.getDeclaredField("mService").apply { isAccessible = true }.set(AppWidgetManager.getInstance(app),
            Proxy.newProxyInstance(svc.classLoader, arrayOf(svc)) { _, m, a -> if (m.name == "updateAppWidgetProvider") views = a[1] as RemoteViews; null })
        val provider = ComponentName(app, WidgetProvider::class.java)
        // Enable, then update for widget id 1, makes the provider set isCreateWg and push its
        // layout.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        idle()
        assertTrue(PlateMmkvUtils.getBoolean("isCreateWg"))
        assertEquals(R.layout.wyrsos_uadtx_okeiz, views!!.layoutId)
        views = null
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo()) // none free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 shl 30, 0, 0) // 4 TiB, above the largest size
        home()
        // Inflates the captured views into a real view tree so their texts and progress can be
        // read.
        val v = views!!.apply(app, FrameLayout(app))
        assertTrue(v.findViewById<TextView>(R.id.ymcrm_rmghd_mdatdr).text.endsWith("GB"))
        assertEquals(100, v.findViewById<ProgressBar>(R.id.wqffd_wwimgsm_mgixpw_ortdna).progress) // RAM used, like ROM
        assertEquals("2048GB", v.findViewById<TextView>(R.id.cakm_fcjhnru_zpxrq_fyhmy).text.toString())

        // onResume with tasks 5 and 1: the pin request, and the first tip dialog after the interstitial closes.
        PlateMmkvUtils.set("isCreateWg", false)
        // Reported pin support, together with the cleared isCreateWg flag, lets onResume ask to
        // pin.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
        BasisTask.trueEvents.addAll(listOf(1, 5)); BasisTask.totalWOnoff = true; BasisTask.insideLOnoff = true
        home(); idle()
        // Sending creat_wg_one yields the success toast checked next.
        app.sendBroadcast(Intent("creat_wg_one")); idle()
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip is NativeAdDialog && tip.isShowing)
        // Clicking this view inside the NativeAdDialog dismisses it.
        tip.findViewById<View>(R.id.aeg_acwn_ndemfa_inbmlat).performClick()
        assertFalse(tip.isShowing)
    }

    @Test fun residentNotificationAndBanner() {
        // showwNewNotify asks for MusicForegroundService; the test then builds that service from
        // the recorded intent and runs its start command.
        app.showwNewNotify()
        val intent = shadowOf(app).nextStartedService
        assertEquals(MusicForegroundService::class.java.name, intent.component!!.className)
        val fg = Robolectric.buildService(MusicForegroundService::class.java, intent).create().startCommand(0, 1).get()
        val first = shadowOf(fg).lastForegroundNotification
        assertEquals(109090, shadowOf(fg).lastForegroundNotificationId)
        assertEquals("ForegroundServiceChannel", first.channelId)
        // Lists the service as running before clearactivity_action is sent; the broadcast then
        // leads the service to post a new foreground notification object.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo()
            .apply { service = ComponentName(app, MusicForegroundService::class.java) }))
        app.sendBroadcast(Intent("clearactivity_action")); idle()
        assertNotSame(first, shadowOf(fg).lastForegroundNotification)

        val nm = app.getSystemService(NotificationManager::class.java)
        // showNotify posts notification 88888 on the high-importance hengfu channel. It is gone 5
        // s later, and removeNotify cancels it at once.
        NotifyHelper.showNotify(app)
        assertEquals("hengfu", shadowOf(nm).getNotification(88888).channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("hengfu").importance)
        idle(5000)
        assertNull(shadowOf(nm).getNotification(88888))
        NotifyHelper.showNotify(app); NotifyHelper.removeNotify()
        assertNull(shadowOf(nm).getNotification(88888))
    }

    @Test fun backgroundBannerLoop() {
        // Sets the channel metadata value and enables event 5 before initSDK is called.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("UMENG_CHANNEL", "vivo")
        BasisTask.trueEvents.add(5)
        app.initSDK()
        // ProcessLifecycleOwner is one per JVM and counts the first test application's activities, so its registry is
        // driven here the way it is when the last activity stops and when one starts again.
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // START then STOP puts the app in the background, which starts the banner timeline
        // measured from here.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // The banner appears exactly 2 s after stopping: not at 1999 ms, but at 2000 ms.
        idle(1999); assertNull(nm.getNotification(88888))
        idle(1); assertNotNull(nm.getNotification(88888))
        // From 2000 ms, 599 999 ms more reaches 601 999 ms with no banner; one more ms, at 602
        // 000, shows it again, giving a period of 600 000 ms.
        idle(599_999); assertNull(nm.getNotification(88888)) // cancelled after 5 s
        idle(1); assertNotNull(nm.getNotification(88888)) // every 10 min
        // Returning to the foreground cancels the shown banner, and 20 more minutes bring none, so
        // the loop has stopped.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertNull(nm.getNotification(88888))
        idle(1_200_000); assertNull(nm.getNotification(88888))
    }
}
