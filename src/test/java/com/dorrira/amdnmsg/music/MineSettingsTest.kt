/*
 * Drives the Mine tab fragment and SettingsFragment inside an AboutActivity under Robolectric and
 * checks what their rows, switches and dialogs do. start hosts a fragment and rebinds act and
 * frag, and v, click, row, menu and next act on that latest pair. click, menu and dlgClick idle
 * the main looper afterwards so posted work has run. Tests check stored preferences, the intents
 * the screens start, toasts, and the exit that follows revoking consent or cancelling the account,
 * with await polling for answers that come back later.
 */
package com.dorrira.amdnmsg.music

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.androidx.basis.BasisTask
import com.app.main.AppHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrira.amdnmsg.permission.AboutActivity
import com.dorrira.amdnmsg.permission.FeedbackActivity
import com.dorrira.amdnmsg.permission.PermissionSettingsActivity
import com.dorrira.amdnmsg.permission.SettingsFragment
import com.dorrira.amdnmsg.permission.YoungModeSettingActivity
import com.dorrira.amdnmsg.web.WeixinPayActivity
import com.selsatia.dialog.InputDialog
import com.selsatia.dialog.VersionDialog
import com.valviria.util.PreferenceHelper
import com.valviria.util.PrefsStore
import com.welveto.common.AgreementStore
import com.zaldanor.singing.bobo.R
import com.zalrato.edsg.NamedImage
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
import java.time.Duration

/** The Mine tab and the (unplaced) SettingsFragment, each hosted in a screen the way MainActivity hosts a tab. */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    @get:Rule val host = AppHost()
    lateinit var act: AboutActivity
    lateinit var frag: Fragment

    /**
     * pushSwitchAndMenuEntries adds 5 to BasisTask.trueEvents, which makes the extra settings
     * entry appear; clearing it after each test keeps later tests on the default menu.
     */
    @After fun restore() = BasisTask.trueEvents.clear()

    /**
     * Each call builds a fresh AboutActivity and adds the fragment to its content view with
     * commitNow, so the view exists at once; a test that calls it twice talks to the second screen
     * afterwards.
     */
    fun start(f: Fragment = MineFragment()) {
        act = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        frag = f
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
    }

    /**
     * Runs every task queued on the main looper, so handlers posted by clicks and dialogs have run
     * before the next assertion.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun <T : View> v(id: Int): T = frag.requireView().findViewById(id)
    fun click(id: Int) { v<View>(id).performClick(); idle() }
    /**
     * Robolectric hands out each started intent once, so successive calls walk through the
     * activities started since the last call.
     */
    fun next() = shadowOf(act).nextStartedActivity
    fun dialog() = ShadowDialog.getLatestDialog()
    fun dlgClick(d: Dialog, id: Int) { d.findViewById<View>(id).performClick(); idle() }

    /**
     * A RecyclerView in a test has no size until it is measured, so no row is bound. Measuring it
     * 1080 pixels wide with unbounded height, then laying it out, binds every row. The !! throws
     * when the position has no holder, as with -1.
     */
    fun row(rvId: Int, pos: Int): View {
        val rv = v<RecyclerView>(rvId)
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    @Suppress("UNCHECKED_CAST")
    fun names() = (v<RecyclerView>(R.id.smrl_yaxwylw_vtut).adapter as BaseQuickAdapter<NamedImage, *>).data.map { it.name }
    /**
     * names().indexOf gives -1 for a missing entry and row then throws, so a menu call fails at
     * once on a name that is not shown.
     */
    fun menu(name: String) { row(R.id.smrl_yaxwylw_vtut, names().indexOf(name)).performClick(); idle() }

    /** Waits for a network answer handled on the main looper. */
    fun await(done: () -> Boolean) {
        // The deadline is 30 seconds in nanoseconds, and each turn sleeps 20 ms and idles the main
        // looper. On timeout the loop just ends, and the assertion that follows reports the
        // failure.
        val end = System.nanoTime() + 30_000_000_000
        while (!done() && System.nanoTime() < end) { Thread.sleep(20); idle() }
    }

    @Test fun favouritesAndPlaylistsCreateOpenDelete() {
        PrefsStore.set("collectMusic", """[{"id":1,"title":"a"},{"id":2,"title":"b"}]""")
        start()
        // Two saved favourites make the count text show 2.
        assertEquals("2", v<TextView>(R.id.kgdk_vgdebv_sectijn).text.toString())
        click(R.id.aenwc_ilgt_ukgq)
        next().let { assertEquals(SongListActivity::class.java.name, it.component!!.className)
            assertEquals("收藏歌单", it.getStringExtra("title")); assertEquals("collect", it.getStringExtra("type")) }

        click(R.id.bsmio_dksfiw_nggolgc)
        val input = dialog() as InputDialog
        // Confirming with an empty name only shows a toast and keeps the dialog open; once a name
        // is typed, the dialog closes and the playlist is stored in songListString.
        dlgClick(input, R.id.payf_guice_btqzi)
        assertEquals("请输入歌单名称", ShadowToast.getTextOfLatestToast())
        assertTrue(input.isShowing)
        input.findViewById<EditText>(R.id.etr_hjcfeov_nketc_errh).setText("跑步")
        dlgClick(input, R.id.payf_guice_btqzi)
        assertFalse(input.isShowing)
        assertTrue(PrefsStore.getString("songListString").contains("\"desc\":\"跑步\""))

        row(R.id.vonu_jxij_inqdxnu_dqll, 0).findViewById<View>(R.id.ztti_uoazow_yzujo_xduis).performClick()
        next().let { assertEquals(SongListActivity::class.java.name, it.component!!.className)
            assertEquals("跑步", it.getStringExtra("title")); assertEquals("song", it.getStringExtra("type")) }
        // The delete button on the only row leaves an empty JSON array and an empty adapter.
        row(R.id.vonu_jxij_inqdxnu_dqll, 0).findViewById<View>(R.id.auiqy_qrhijm_aauwxo).performClick()
        idle()
        assertEquals("[]", PrefsStore.getString("songListString"))
        assertEquals(0, v<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).adapter!!.itemCount)
    }

    @Test fun pushSwitchAndMenuEntries() {
        // The agreement addresses are stored before start, so each menu entry below must open the
        // web screen with the address saved under its own key.
        listOf("user_agreement", "privacy_agreement", "detailed_list_agreement", "sdk_list_agreement")
            .forEach { PrefsStore.set(it, "https://agreements.example/$it.html") }
        start()
        // Without 5 in BasisTask.trueEvents the settings entry is not listed.
        assertFalse(names().contains("设置"))
        click(R.id.fwm_jcme_ykuv)
        // The push switch stores true under push; reading with default false shows the value was
        // written.
        assertTrue(PreferenceHelper.getInstance().getBoolean("push", false))

        mapOf("用户协议" to "user_agreement", "隐私协议" to "privacy_agreement",
            "个人信息" to "detailed_list_agreement", "第三方SDK" to "sdk_list_agreement").forEach { (name, key) ->
            menu(name)
            val web = next()
            assertEquals(WeixinPayActivity::class.java.name, web.component!!.className)
            assertEquals("https://agreements.example/$key.html", web.getStringExtra("url"))
        }
        assertEquals("ICP备案", v<TextView>(R.id.oqt_fxvbnck_vmlcd).text.toString())
        click(R.id.oqt_fxvbnck_vmlcd)
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery", next().getStringExtra("url"))
        mapOf("关于我们" to AboutActivity::class.java, "意见反馈" to FeedbackActivity::class.java,
            "青少年" to YoungModeSettingActivity::class.java).forEach { (name, cls) ->
            menu(name); assertEquals(cls.name, next().component!!.className)
        }

        // Adding 5 and starting a fresh screen makes the settings entry appear and lead to
        // PermissionSettingsActivity.
        BasisTask.trueEvents.add(5)
        start()
        menu("设置")
        assertEquals(PermissionSettingsActivity::class.java.name, next().component!!.className)
    }

    @Test fun versionUpdateShowsDialogOnlyForNewerServerVersion() {
        start()
        menu("版本更新")
        // The first check is expected to find a newer server version and show VersionDialog.
        await { dialog() is VersionDialog }
        assertTrue((dialog() as VersionDialog).isShowing)

        // Raising the installed version name to 9.9.9 makes the same check report no update. The
        // toast shadow is reset first, so await waits for this check's toast and not an older one.
        shadowOf(act.packageManager).getInternalMutablePackageInfo(act.packageName).versionName = "9.9.9"
        ShadowToast.reset()
        menu("版本更新")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Idles 2900 ms and the screen is still open, then 200 ms more, 3100 ms in all, by which time
     * the exit must have happened. The push read uses default true, so a false result means false
     * was stored, not that the key was merely missing.
     */
    fun assertAppLeftAfter3s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertFalse(act.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(AgreementStore.isAgree())
        assertFalse(PreferenceHelper.getInstance().getBoolean("push", true))
        assertTrue(act.isFinishing)
    }

    @Test fun privacyRevokeAndAccountCancelInTwoStepsLeaveTheApp() {
        // Consent and push are set to true first, so the checks in assertAppLeftAfter3s show that
        // both were turned off.
        AgreementStore.saveAgreement(true); PreferenceHelper.getInstance().put("push", true)
        start()
        menu("撤销协议")
        dlgClick(dialog(), R.id.payf_guice_btqzi)
        assertEquals("已撤销协议，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertAppLeftAfter3s()

        AgreementStore.saveAgreement(true); PreferenceHelper.getInstance().put("push", true)
        start()
        menu("注销账号")
        // Account cancellation asks twice. Both dialogs use the same title view, and each confirm
        // button must be pressed before the toast and the exit.
        val first = dialog()
        assertEquals("注销提示", first.findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text.toString())
        dlgClick(first, R.id.payf_guice_btqzi)
        val second = dialog()
        assertEquals("确认注销", second.findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text.toString())
        dlgClick(second, R.id.payf_guice_btqzi)
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast())
        assertAppLeftAfter3s()
    }

    @Test fun settingsFragmentRows() {
        val app = RuntimeEnvironment.getApplication()
        // The installed version 1.0.0 is expected as V 1.0.0, and youngMode true is expected to
        // show the enabled label.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        PrefsStore.set("privacy_agreement", "https://agreements.example/p.html")
        PreferenceHelper.getInstance().put("youngMode", true)
        AgreementStore.saveAgreement(true)
        start(SettingsFragment())
        assertEquals("V 1.0.0", v<TextView>(R.id.rhzyy_aifwq_nxpssg_uuku).text.toString())
        assertEquals("ICP备案", v<TextView>(R.id.oqt_fxvbnck_vmlcd).text.toString())
        assertEquals("已开启", v<TextView>(R.id.xxd_nfcqo_pjzw).text.toString())
        // The permission settings row is hidden while BasisTask.trueEvents is empty, yet
        // performClick below still starts PermissionSettingsActivity because it does not check
        // visibility.
        assertEquals(View.GONE, v<View>(R.id.xsxld_gjltoep_osyg).visibility)
        click(R.id.esb_brdiuyl_vvcfjc)
        assertTrue(PreferenceHelper.getInstance().getBoolean("push", false))

        mapOf(R.id.opkr_vlox_lscxq_ahfke to "https://agreements.example/p.html",
            R.id.oqt_fxvbnck_vmlcd to "https://beian.miit.gov.cn/#/Integrated/recordQuery").forEach { (id, url) ->
            click(id); assertEquals(url, next().getStringExtra("url"))
        }
        mapOf(R.id.ljtb_jpesqxb_duvew to AboutActivity::class.java, R.id.rdli_eywiksj_ffyy_xrcof to FeedbackActivity::class.java,
            R.id.gikh_hqzy_cfggos to YoungModeSettingActivity::class.java,
            R.id.xsxld_gjltoep_osyg to PermissionSettingsActivity::class.java).forEach { (id, cls) ->
            click(id); assertEquals(cls.name, next().component!!.className)
        }
        click(R.id.xhy_nzddv_rkyu)
        await { dialog() is VersionDialog }
        assertTrue(dialog().isShowing)

        // Confirming the revoke dialog from the settings screen leads to the same 3-second exit.
        click(R.id.wlyn_anhhis_yeufy_mexs)
        dlgClick(dialog(), R.id.payf_guice_btqzi)
        assertAppLeftAfter3s()
    }
}
