/*
 * Robolectric tests of MusicService's queue through the binder that PlayerActivity or MainActivity
 * holds, and of the player's buttons, queue dialog, favourites, playlist dialogs and sharing.
 * Songs come from ApiClient's column query, and the tests rely on repeated calls returning the
 * same songs. ShadowMediaPlayer gives every track 30 s of playback, so advancing the paused main
 * looper by simulated time drives track completion and progress callbacks. A listener records the
 * service's callbacks as strings in events, which the queue test compares in order. Dialogs left
 * showing are dismissed after each test.
 */
package com.pelnotra.app.music.player

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.main.AppHost
import com.selsatia.dialog.InputDialog
import com.selsatia.dialog.PlayListDialog
import com.selsatia.dialog.SongListDialog
import com.syvifen.api.ApiClient
import com.syvifen.api.VIDEO_URL
import com.valviria.util.JsonUtils
import com.valviria.util.PrefsStore
import com.welveto.common.getCollectMusicString
import com.welveto.common.getSongListString
import com.dorrira.amdnmsg.music.RingMusicFragment
import com.dorrira.amdnmsg.music.until
import com.pelnotra.main.MainActivity
import com.zaldanor.singing.bobo.R
import com.zalrato.edsg.DataList
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.SongListResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The player: MusicService's queue as PlayerActivity binds it, its controls, queue and playlist dialogs. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @get:Rule val host = AppHost()
    /**
     * The recorded callbacks, in order: "play <id>", "pause" or "progress".
     */
    private val events = mutableListOf<String>()
    private val listener = object : MusicService.OnStateChangeListenr {
        override fun onPlay(item: SongListResponse.Data) { events += "play " + item.id }
        override fun onPause() { events += "pause" }
        override fun onPlayProgressChange(played: Long, duration: Long) { events += "progress" }
    }

    /**
     * Every media file reports a 30 000 ms duration with no preparation delay, so a track
     * completes after 30 s of simulated time.
     */
    @Before fun media() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    @After fun close() = ShadowDialog.getShownDialogs().forEach { it.dismiss() }

    /**
     * Fetches the first n songs of one column. Two calls with the same n give the same ids, which
     * queueDialogPlaysAndRemovesRows and addToNewPlaylistOnceOnly depend on.
     */
    private fun songs(n: Int) = runBlocking { ApiClient(VIDEO_URL).service.getColumnList(
        hashMapOf("a" to "", "tc" to "t", "id" to "310301", "px" to 0, "ps" to n)).data!! }
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Running the looper after setup lets the service connection deliver the binder that the tests
     * read through serviceBinder.
     */
    private fun open(): PlayerActivity = Robolectric.buildActivity(PlayerActivity::class.java).setup().get().also { idle() }
    private fun PlayerActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * The RecyclerView creates view holders only once it is measured and laid out. Without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private fun rows(d: android.app.Dialog, id: Int) = d.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun queuePlaysAndMovesByMode() {
        val b = open().serviceBinder!!
        b.registerOnStateChangeListener(listener)
        val two = songs(2)
        // refreshPlayList points the queue at index 1 without playing. addPlayList(0, …) then
        // starts index 0 and stores it as currentMusic.
        b.refreshPlayList(1, two)
        assertEquals(two[1].id, b.currentMusic!!.id)
        assertFalse(b.isPlaying)
        b.addPlayList(0, two); idle()
        assertTrue(b.isPlaying)
        assertEquals(two[0].id, JsonUtils.stringToObject(PrefsStore.getString("currentMusic"), SongListResponse.Data::class.java)!!.id)
        b.playOrPause(); b.playOrPause()
        b.playNext(); b.playPre(); b.playPre(); idle()
        // Trace: the add plays p0; the two toggles give pause, then p0; next gives p1; previous
        // gives p0; previous from the first wraps to the last, p1.
        val (p0, p1) = two.map { "play " + it.id }
        assertEquals(listOf(p0, "pause", p0, p1, p0, p1), events)
        // Now on p1, after 30.5 s the 30 s track has ended, and list mode wraps to the first song,
        // p0. Progress callbacks arrive while it plays.
        events.clear(); idle(30_500)
        assertEquals(p0, events.last())
        assertTrue("progress" in events)
        // In single-loop mode the ending track restarts itself, so the only play event is p0
        // again. The mode is also stored under play_mode.
        b.setPlayMode(MusicService.MODE_SINGLE_LOOP); events.clear(); idle(30_100)
        assertEquals(listOf(p0), events.filter { it != "progress" })
        assertEquals(MusicService.MODE_SINGLE_LOOP, PrefsStore.getInt("play_mode"))
    }

    @Test
    fun miniPlayerQueuesAndRestores() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ring = home.supportFragmentManager.fragments.filterIsInstance<RingMusicFragment>().single()
        // Polls until MainActivity has bound the service and the ring fragment has loaded its
        // list.
        until { home.serviceBinder != null && ring.musicNewList.isNotEmpty() }
        assertEquals(MusicService.MODE_LIST_LOOP, PrefsStore.getInt("play_mode"))
        val (two, three) = songs(2) to songs(3)
        // The PlayerState event hands the mini player a song and queue without playing, so the
        // next click leaves playback stopped.
        EventBus.getDefault().post(PlayerState(two[1], false, two.toMutableList())); idle()
        home.findViewById<View>(R.id.sgsia_mguh_cxcvgt).performClick(); idle()
        assertFalse(home.serviceBinder!!.isPlaying)
        home.findViewById<View>(R.id.gda_iboujob_sjrlmb).performClick(); idle()
        // Tapping the first row of the mini player's queue dialog starts playback.
        rows(ShadowDialog.getLatestDialog(), R.id.gcwg_mvazd_abwb_pwsjpqg).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertTrue(home.serviceBinder!!.isPlaying)
        EventBus.getDefault().post(DataList(three.reversed().toMutableList())); idle()
        assertEquals(three.reversed(), home.serviceBinder!!.playingList)
        // After the DataList event replaces the queue, the mini player still shows the song
        // started from the first row.
        assertEquals(two[0].title, home.findViewById<TextView>(R.id.tvName).text)
    }

    @Test
    fun controlsShowAndMoveTheSong() {
        val a = open()
        val two = songs(2)
        a.serviceBinder!!.addPlayList(0, two); idle()
        assertEquals(two[0].title, a.findViewById<TextView>(R.id.player_title).text)
        // The song is already playing, so the play button pauses it.
        a.tap(R.id.player_play)
        assertFalse(a.serviceBinder!!.isPlaying)
        a.tap(R.id.player_next)
        assertEquals(two[1].title, a.findViewById<TextView>(R.id.player_title).text)
        a.tap(R.id.player_pre)
        assertEquals(two[0].id, a.item!!.id)
    }

    @Test
    fun queueDialogPlaysAndRemovesRows() {
        val a = open()
        val three = songs(3).map { it.id }
        a.serviceBinder!!.addPlayList(0, songs(3)); idle()
        a.tap(R.id.player_list)
        val d = ShadowDialog.getLatestDialog() as PlayListDialog
        val rv = rows(d, R.id.gcwg_mvazd_abwb_pwsjpqg)
        // Tapping the third row plays that song.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        assertEquals(three[2], a.serviceBinder!!.currentMusic!!.id)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_remove).performClick(); idle()
        // Removing the first row leaves the queue as songs 1 and 2, still playing song 2.
        assertEquals(three.drop(1), a.serviceBinder!!.playingList.map { it.id })
        a.serviceBinder!!.playNext()
        // Next from the last song wraps to the first remaining one, song 1.
        assertEquals(three[1], a.serviceBinder!!.currentMusic!!.id)
    }

    @Test
    fun favouriteOnAndOff() {
        val a = open()
        a.serviceBinder!!.addPlayList(0, songs(1)); idle()
        a.tap(R.id.anazv_zidhz_gicmnj_qpenl)
        assertEquals("已收藏", toast())
        // A freshly opened player reads the favourite flag from stored favourites, so the toggle
        // was persisted.
        assertTrue(open().isCollect)
        a.tap(R.id.anazv_zidhz_gicmnj_qpenl)
        assertEquals("已取消收藏", toast())
        assertTrue(JsonUtils.stringToList(getCollectMusicString(), SongListResponse.Data::class.java).isEmpty())
        assertFalse(open().isCollect)
    }

    @Test
    fun addToNewPlaylistOnceOnly() {
        val a = open()
        val id = songs(1).single().id
        a.serviceBinder!!.addPlayList(0, songs(1)); idle()
        a.tap(R.id.player_add)
        val list = ShadowDialog.getLatestDialog() as SongListDialog
        // This button opens an input dialog that creates a new playlist named by the text typed
        // below.
        list.findViewById<View>(R.id.bsmio_dksfiw_nggolgc).performClick(); idle()
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.findViewById<EditText>(R.id.etr_hjcfeov_nketc_errh).setText("晨跑")
        input.findViewById<View>(R.id.payf_guice_btqzi).performClick(); idle()
        rows(list, R.id.vonu_jxij_inqdxnu_dqll).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertEquals("添加成功", toast())
        a.tap(R.id.player_add)
        // Adding the same song to the same playlist again is refused with a toast. The stored data
        // still holds one playlist containing one song.
        rows(ShadowDialog.getLatestDialog(), R.id.vonu_jxij_inqdxnu_dqll).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("该歌曲已在歌单中", toast())
        val saved = JsonUtils.stringToList(getSongListString(), SongListResponse::class.java).single()
        assertEquals("晨跑" to listOf(id), saved.desc to saved.data!!.map { it.id })
    }

    @Test
    fun openTrackAsTextOrFile() {
        val a = open()
        val song = songs(1)
        a.serviceBinder!!.addPlayList(0, song); idle()
        a.tap(R.id.player_share)
        // Sharing starts a chooser, and the real intent is its EXTRA_INTENT. A remote audiourl is
        // shared as plain text.
        val text = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(song[0].audiourl, text.getStringExtra(Intent.EXTRA_TEXT))
        // A local path, written so the file exists, is shared instead as a content URI from the
        // app's file provider.
        song[0].audiourl = File(a.filesDir, "a.mp3").apply { writeText("x") }.path
        a.serviceBinder!!.addPlayList(0, song); idle()
        a.tap(R.id.player_share)
        val file = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://com.zaldanor.singing.bobo.fileprovider/files/a.mp3", file.data.toString())
    }
}
