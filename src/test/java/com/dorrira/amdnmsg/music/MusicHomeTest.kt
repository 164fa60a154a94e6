/*
 * Tests the music home fragment hosted by MainActivity. home builds the activity and returns it
 * with its single RingMusicFragment. Each test then waits with until on the fragment's lists,
 * drives SmartRefreshLayout refreshes and load-mores, clicks entries and reads the intents they
 * start. Pointing api.host.2 at a port nothing listens on makes a request fail, and the previous
 * value returned by System.setProperty is put back afterwards. The last tests cover leaving the
 * screen while replies are delayed, and the offline view with its retry button.
 */
package com.dorrira.amdnmsg.music

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.app.main.AppHost
import com.dorrira.amdnmsg.web.WeixinPayActivity
import com.pelnotra.main.MainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zaldanor.singing.bobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.server.MusicApiServer
import java.util.concurrent.TimeUnit

/** The music home tab (RingMusicFragment) as MainActivity shows it, on the stand-in catalogue. */
@RunWith(RobolectricTestRunner::class)
class MusicHomeTest {
    @get:Rule val host = AppHost()

    private fun home(): Pair<MainActivity, RingMusicFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single throws unless exactly one RingMusicFragment is attached. The loop calls
        // activity.next() until it gives null, so intents started during setup are not handed to a
        // test later.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<RingMusicFragment>().single()
        while (activity.next() != null) Unit
        return activity to home
    }

    @Test
    fun columnsThenHotAndNewListsRefreshAndLoadMore() {
        val (_, home) = home()
        // The column ids are loaded first; the new list then holds one page of 5 and the hot list
        // holds 3.
        until { home.musicNewList.size == 5 && home.musicHotList.size == 3 }
        assertEquals(listOf("310301", "315497", "317137", "317141", "317157"),
            listOf(home.subNewId, home.subHotId, home.subLXId, home.subHjId, home.subCyyId))
        assertEquals(listOf("1008", "1009", "1010"), home.musicHotList.map { it.id })
        val refresh = home.requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)
        // autoRefresh returns true when it starts a refresh; afterwards the new list is back to
        // ids 1001 to 1005.
        assertTrue(refresh.autoRefresh())
        until { !refresh.isRefreshing }
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), home.musicNewList.map { it.id })
        // a failed load-more (nothing listens on the host) is asked for again by the next one
        val host = System.setProperty("api.host.2", "http://127.0.0.1:1/")
        assertTrue(refresh.autoLoadMore())
        until { !refresh.isLoading }
        System.setProperty("api.host.2", host)
        // a full page of 5 keeps load-more on; the short page 2 ends it
        assertTrue(refresh.autoLoadMore())
        until { home.musicNewList.size == 7 && !refresh.isLoading }
        // After 5 + 2 = 7 rows the last page was short, so autoLoadMore refuses and returns false.
        assertFalse(refresh.autoLoadMore())
        // a refresh after the end turns load-more back on, from px=1 again
        assertTrue(refresh.autoRefresh())
        until { home.musicNewList.size == 5 && !refresh.isRefreshing }
        assertTrue(refresh.autoLoadMore())
        until { home.musicNewList.size == 7 && !refresh.isLoading }
        // Rows 6 and 7 are the second page again, 1006 and 1007, which shows the refresh reset
        // paging.
        assertEquals(listOf("1006", "1007"), home.musicNewList.drop(5).map { it.id })
    }

    @Test
    fun entriesOpenCategorySearchAndIcpPage() {
        val (activity, home) = home()
        until { home.subCyyId != null }
        // Each category view id maps to the subid and name extras that HotMusicActivity must
        // receive.
        val categories = listOf(R.id.qvyvx_sbzyjs_jsbxkz to ("317137" to "网络流行"), R.id.lbt_fcne_rfnhtfh to ("317141" to "怀旧老歌"),
            R.id.wmtwj_edpu_qsxy_rznna to ("317157" to "纯音乐"), R.id.ctorc_cqhbuh_sywvv to ("315497" to "热门歌单"),
            R.id.inhzj_pfbba_rjhbxo to ("310301" to "最新歌单"))
        for ((id, extras) in categories) {
            home.requireView().findViewById<View>(id).performClick()
            val intent = activity.next()!!
            assertEquals(HotMusicActivity::class.java.name, intent.component!!.className)
            assertEquals(extras, intent.getStringExtra("subid") to intent.getStringExtra("name"))
        }
        home.requireView().findViewById<View>(R.id.mioyd_mqraer_kenabn).performClick()
        assertEquals(SearchActivity::class.java.name, activity.next()!!.component!!.className)
        val icp = home.requireView().findViewById<TextView>(R.id.bay_khgxsm_ufzru_jvtgirn)
        assertEquals("ICP备案", icp.text.toString())
        icp.performClick()
        val web = activity.next()!!
        assertEquals(WeixinPayActivity::class.java.name, web.component!!.className)
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery", web.getStringExtra("url"))
    }

    @Test
    fun playingARowReachesTheServiceAndMarksFollowPlayback() {
        // Gives every data source the shadow player sees 30000 ms of media, so playback can be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        val (activity, home) = home()
        // A row's play button can reach the service only once both the first page and the bound
        // playback service are present.
        until { home.musicNewList.size == 5 && activity.serviceBinder != null }
        row(home.requireView().findViewById(R.id.lyqbk_lgmru_jkppr), 1).findViewById<View>(R.id.iv_playing).performClick()
        until { activity.serviceBinder!!.currentMusic?.id == "1002" }
        // Only the row whose song the service is playing is marked.
        assertEquals(listOf("1002"), home.musicNewList.filter { it.isPlaying }.map { it.id })
        // the bottom bar's play/pause posts PlaybackState: the row's mark follows it
        activity.findViewById<View>(R.id.sgsia_mguh_cxcvgt).performClick()
        until { home.musicNewList.none { it.isPlaying } }
        // a whole-card tap opens the player
        row(home.requireView().findViewById<RecyclerView>(R.id.lyqbk_lgmru_jkppr), 2).performClick()
        assertEquals("com.pelnotra.app.music.player.PlayerActivity", activity.next()!!.component!!.className)
    }

    @Test
    fun leavingReleasesThePlayerAndDropsRepliesStillOnTheWay() {
        val music = MusicApiServer()
        // The server answers with MusicApiServer's responses but delays headers by 300 ms, so
        // replies arrive after the activity below is destroyed.
        val slow = MockWebServer().apply { start() }
        slow.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = music.dispatch(request).setHeadersDelay(300, TimeUnit.MILLISECONDS)
        }
        val host = System.setProperty("api.host.2", slow.url("/").toString())
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Exceptions thrown on the test thread are collected instead of ending the test; the old
        // handler is restored in finally.
        thread.setUncaughtExceptionHandler { _, e -> errors += e }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
            // 50 rounds of 20 ms sleep, about one second, outlast the 300 ms delays. Each round
            // idles the main looper, so late replies get delivered.
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        } finally {
            thread.uncaughtExceptionHandler = handler
            System.setProperty("api.host.2", host)
            slow.shutdown()
        }
        assertEquals(emptyList<Throwable>(), errors)
        // Every shadow media player created must have reached END, and at least one must exist for
        // the check to mean anything.
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun offlineViewAndRetry() {
        network(false)
        val (_, home) = home()
        val offline = home.requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp)
        assertEquals(View.VISIBLE, offline.visibility)
        home.requireView().findViewById<View>(R.id.xhmue_ylmvm_vpdtp_ryofmat).performClick()
        // While offline, retry only shows the check-network toast.
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast())
        network(true)
        settle()
        // Once the network is back, the same button loads the first page and hides the offline
        // view.
        home.requireView().findViewById<View>(R.id.xhmue_ylmvm_vpdtp_ryofmat).performClick()
        until { home.musicNewList.size == 5 }
        assertEquals(View.GONE, offline.visibility)
    }
}
