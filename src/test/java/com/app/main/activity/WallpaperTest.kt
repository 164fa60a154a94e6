/*
 * Exercises the wallpaper screens under Robolectric: the tab's category tiles open their lists, a
 * list opens the detail screen, and the detail screen handles download, setting the wallpaper,
 * failures and recreation; the two adapters and the progress dialog are also run directly. In each
 * test that needs pictures, serve starts a MockWebServer on localhost before detail builds a URL
 * from it, so display and download go through real HTTP. WallpaperShadow records what reaches
 * WallpaperManager.setBitmap. open records every activity it builds so tearDown can close them,
 * and until polls the main looper while background threads work.
 */
package com.app.main.activity

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.download.DownloadDao
import com.app.main.AppHost
import com.download.photo.PhotoDownloader
import com.pelnotra.main.ProgressDialogFragment
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.wallpaper.adapter.WallpaperAdapter
import com.zaldanor.singing.bobo.ui.wallpaper.adapter.WallpaperTopAdapter
import com.zaldanor.singing.bobo.ui.wallpaper.bean.WallPaperBean
import com.zalrato.edsg.MessageEvent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Robolectric 4.18.1's own WallpaperManager shadow names a class android-all 35 lacks; this one keeps the bitmap set. */
@Implements(WallpaperManager::class)
class WallpaperShadow {
    /**
     * Replaces the four-argument setBitmap: it keeps the bitmap in set and returns 1, and ignores
     * the crop rectangle, the backup flag and which.
     */
    @Implementation protected fun setBitmap(b: Bitmap?, r: Rect?, backup: Boolean, which: Int): Int { set = b; return 1 }
    /**
     * Static, so it outlives a single test; the test that checks it clears it first.
     */
    companion object { var set: Bitmap? = null }
}

/**
 * Config installs WallpaperShadow, so setBitmap calls that reach the four-argument form land in
 * WallpaperShadow.set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperShadow::class])
class WallpaperTest {
    @get:Rule val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Holds each controller made by open, so tearDown can take every activity through pause, stop
     * and destroy.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After fun tearDown() {
        // Activities close in the order they were opened, and then the server stops.
        opened.forEach { it.pause().stop().destroy() }
        server.shutdown()
    }

    /**
     * setup takes the activity through create, start and resume until it is visible, and only then
     * returns it. With a null intent, Robolectric supplies a default one.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /**
     * Each round sleeps 20 ms of real time for background threads and moves the main looper's
     * clock 20 ms, so delayed posts also come due. After 30 s of wall time the assertion fails,
     * naming what was awaited.
     */
    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Returns the newest toast's text, which may still be left over from an earlier step, so the
     * checks compare exact strings.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Opens the detail screen the way the list does, for a picture on the local server. */
    private fun detail(path: String): WallpaperDetailActivity {
        // The plain activity is only a context to start from. Opening the intent it recorded
        // reproduces how the list launches the screen, along with any state actionStart sets.
        val host = open(AppCompatActivity::class.java)
        WallpaperDetailActivity.actionStart(host, WallPaperBean(0, 1, "", server.url(path).toString()))
        return open(WallpaperDetailActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /** The local server answers every request with a picture, or with [code] alone. */
    private fun serve(code: Int = 200) {
        val out = ByteArrayOutputStream()
        // One 64x64 PNG is encoded up front, and the same bytes answer every request. Any other
        // code is answered with that status and an empty body.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (code == 200) MockResponse().setBody(Buffer().write(out.toByteArray())) else MockResponse().setResponseCode(code)
        }
        // Binds to a free local port; server.url then gives addresses on that port.
        server.start()
    }

    @Test fun wallpaperTabOpensEachCategoryListOfTen() {
        val main = open(AppCompatActivity::class.java)
        // commitNow attaches the fragment at once, so its tiles can be found straight away.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, WallpaperFragment()).commitNow()
        val tiles = listOf(R.id.npt_kdkvy_cnhdllj_isjxx to "日月星辰", R.id.zut_yeydv_fhontf to "花花世界",
            R.id.qtuvw_nehrbdk_shfzwbh to "几何抽象", R.id.uhrvc_zadiovz_wedd to "摆件静物",
            R.id.keae_hipvhv_thhcotl_qzshxz to "男神女神", R.id.jqdjq_lkwfy_lwcelo_rjfwey to "卡通动漫")
        // Each of the six tiles must start the list screen with its own title, a two-column grid
        // and ten entries.
        for ((tile, title) in tiles) {
            main.findViewById<View>(tile).performClick()
            // nextStartedActivity removes the intent it returns, so each round sees only its own
            // tile's start.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WallpaperListActivity::class.java.name, intent.component!!.className)
            val list = open(WallpaperListActivity::class.java, intent)
            assertEquals(title, list.findViewById<TextView>(R.id.wixcx_cnjt_mwmvh).text.toString())
            val grid = list.findViewById<RecyclerView>(R.id.tvrwi_znce_cnuiu)
            assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
            assertEquals(10, grid.adapter!!.itemCount)
        }
    }

    @Test fun wallpaperListTapOpensDetail() {
        val list = open(WallpaperListActivity::class.java, Intent(app, WallpaperListActivity::class.java).putExtra("wallpaper_type", "卡通动漫"))
        val grid = list.findViewById<RecyclerView>(R.id.tvrwi_znce_cnuiu)
        // Zero measure specs mean unspecified. Laying the grid out at 1080 x 1920 creates the view
        // holders; without that, findViewHolderForAdapterPosition returns null. Position 2 is the
        // third tile.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.fnsq_biynwcw_trivry_jjhtz).performClick()
        assertEquals(WallpaperDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test fun detailDownloadsThenSetsWallpaper() {
        serve()
        WallpaperShadow.set = null
        val screen = detail("/wall/3.jpg")
        val url = server.url("/wall/3.jpg").toString()
        // Loading the shown picture is the server's first request.
        until("picture shown") { screen.findViewById<ImageView>(R.id.rkkks_xgsmss_swlxgh).drawable != null }
        // Tapping set before any download only brings up the toast asking to download first.
        screen.findViewById<View>(R.id.rmt_phpetw_rvkuvih).performClick()
        assertEquals("请下载后再来设置哦", toast())

        val download = screen.findViewById<View>(R.id.zakjc_dytx_skmjpyl_udwi)
        download.performClick()
        // The download tap asks for storage permission. Robolectric never answers the request, so
        // the test grants the permissions and delivers the result by hand.
        val asked = shadowOf(screen).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Once "保存成功" (saved) shows, several things must hold: the progress text reads 100%, the
        // download button is gone, a media-scan broadcast names a non-empty file, and the stored
        // record is completed.
        until("saved") { toast() == "保存成功" }
        assertEquals("100%", screen.findViewById<TextView>(R.id.yvzp_zufn_vbzwe_grfci).text.toString())
        assertEquals(View.GONE, download.visibility)
        val scan = shadowOf(app).broadcastIntents.last { it.action == "android.intent.action.MEDIA_SCANNER_SCAN_FILE" }
        assertTrue(File(scan.data!!.path!!).length() > 0)
        assertEquals(PhotoDownloader.STATUS_COMPLETED, DownloadDao(app).find(url).downloadStatus)

        Thread.sleep(510)
        // A second tap on a picture already saved only toasts "已下载" (already downloaded). The
        // server count therefore stays at two.
        download.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已下载", toast())
        assertEquals(2, server.requestCount) // the picture shown, and one download

        // While the wallpaper is being set, the back button is disabled. The screen finishes after
        // the success toast, and the shadow holds the bitmap.
        screen.findViewById<View>(R.id.rmt_phpetw_rvkuvih).performClick()
        assertFalse(screen.findViewById<View>(R.id.ibm_ipfkwoa_sczgm).isEnabled)
        until("wallpaper set") { screen.isFinishing }
        assertEquals("设置成功", toast())
        assertTrue(WallpaperShadow.set != null)
    }

    @Test fun detailRefusalsAndFailures() {
        serve(404)
        // Here the server answers every request with 404, so neither the picture nor the download
        // can load.
        val screen = detail("/wall/missing.jpg")
        val back = screen.findViewById<View>(R.id.ibm_ipfkwoa_sczgm)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be put back after the no-connection case.
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val download = screen.findViewById<View>(R.id.zakjc_dytx_skmjpyl_udwi)
        // With no active network, the tap only toasts a connection error and asks for no
        // permission.
        download.performClick()
        assertEquals("网络连接异常！", toast())
        assertNull(shadowOf(screen).lastRequestedPermission)

        shadowOf(cm).setActiveNetworkInfo(network)
        // Both storage permissions are granted in advance, so the next tap goes straight to
        // downloading.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        Thread.sleep(510)
        download.performClick()
        val url = server.url("/wall/missing.jpg").toString()
        // After the 404, several things must hold: the record is marked as an error, the back
        // button is enabled again, and the picture does not count as downloaded. The download
        // button also stays visible and the other checked view is gone.
        until("error recorded") { DownloadDao(app).find(url)?.downloadStatus == PhotoDownloader.STATUS_ERROR }
        until("screen free again") { back.isEnabled }
        assertFalse(PhotoDownloader.checkPhotoDownload(url))
        assertEquals(View.VISIBLE, download.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.hihhi_kyrbs_xakhb_lpallr).visibility)

        // Posting "to_error" on the default EventBus brings the "设置失败" (setting failed) toast and
        // leaves the screen open.
        EventBus.getDefault().post(MessageEvent.getInstance("to_error"))
        ShadowLooper.idleMainLooper()
        assertEquals("设置失败", toast())
        assertFalse(screen.isFinishing)
    }

    @Test fun detailRecreatedInANewProcessKeepsItsPicture() {
        serve()
        val host = open(AppCompatActivity::class.java)
        WallpaperDetailActivity.actionStart(host, WallPaperBean(0, 1, "", server.url("/wall/5.jpg").toString()))
        // A new process starts with no static state; the system recreates the screen from its intent.
        WallpaperDetailActivity::class.java.getDeclaredField("wallPaperBean").apply { isAccessible = true }.set(null, null)
        // The picture still loads and download stays visible, so the screen rebuilds its picture
        // from the intent alone.
        val screen = open(WallpaperDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        until("picture shown") { screen.findViewById<ImageView>(R.id.rkkks_xgsmss_swlxgh).drawable != null }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.zakjc_dytx_skmjpyl_udwi).visibility)
    }

    /** The parts nothing calls yet, run as a caller would. */
    @Test fun unusedWallpaperPartsAndProgressDialog() {
        val host = open(AppCompatActivity::class.java)
        // Only the first bean passes true as a fifth argument. The top adapter is expected to bold
        // that bean's name and leave the second in the default face.
        val beans = listOf(WallPaperBean(0, 1, "日月星辰", "http://127.0.0.1:1/1.jpg", true), WallPaperBean(0, 2, "花花世界", "http://127.0.0.1:1/2.jpg"))
        var tapped: WallPaperBean? = null
        val grid = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 2) }
        // then receives the tapped bean. Tapping position 1 must hand back the second bean, whose
        // id is 2.
        grid.adapter = WallpaperAdapter().apply { setList(beans); then = { tapped = it } }
        val top = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 2) }
        top.adapter = WallpaperTopAdapter().apply { setList(beans) }
        // Both lists are measured and laid out at 1080 x 1920 so that their view holders exist.
        for (rv in listOf(grid, top)) { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920) }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.neav_insvis_cciza_nwrvr).performClick()
        assertEquals(2, tapped!!.id)
        val names = (0..1).map { top.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.qtns_dghp_qquvdc_txbp) }
        assertEquals("日月星辰", names[0].text.toString())
        assertEquals(Typeface.DEFAULT_BOLD, names[0].typeface)
        assertEquals(Typeface.DEFAULT, names[1].typeface)

        // show takes a string resource id, and the dialog must put that string into its text view.
        // Idling commits the fragment, which creates that view, and the dialog must not be
        // cancellable.
        val dialog = ProgressDialogFragment.newInstance()
        dialog.show(host.supportFragmentManager, R.string.lybln_lacpng_pgften)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isCancelable)
        assertEquals(app.getString(R.string.lybln_lacpng_pgften), dialog.requireView().findViewById<TextView>(R.id.apbtd_fhwv_zcsmtn).text.toString())
    }
}
