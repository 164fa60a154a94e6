/*
 * Covers the category list, search, playlist detail and local music screens, each built directly
 * with Robolectric. The paging tests point api.host.2 at a port with no listener to force a failed
 * request, then restore the old host. They expect the failed page to be asked for again and a
 * short page to end load-more. Playback marks follow row clicks and PlaybackState events posted on
 * EventBus. The local music test serves device songs from a ContentProvider registered for the
 * media authority and walks through the storage permission request.
 */
package com.dorrira.amdnmsg.music

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Audio.Media
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import com.app.main.AppHost
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ui.adapter.SongCoverActivityAdapter as HomeHotMusicAdapter
import com.valviria.util.JsonUtils
import com.welveto.common.getCollectMusicString
import com.welveto.common.setCollectMusicString
import com.zaldanor.singing.bobo.R
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.Reserved
import com.zalrato.edsg.SongListResponse
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_search.*
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The category list, search, playlist detail and local music screens. */
@RunWith(RobolectricTestRunner::class)
class MusicListsTest {
    @get:Rule val host = AppHost()
    private val app = RuntimeEnvironment.getApplication()
    private val player = "com.pelnotra.app.music.player.PlayerActivity"

    /**
     * Starts the category screen with subid 317137 and its name extra, the same pair the home
     * entry passes.
     */
    private fun category() = Robolectric.buildActivity(HotMusicActivity::class.java, Intent(app, HotMusicActivity::class.java)
        .putExtra("subid", "317137").putExtra("name", "网络流行")).setup().get()

    @Test
    fun categoryPagesRefreshAndPlay() {
        val activity = category()
        // The first page holds 20 songs.
        until { activity.musicList.size == 20 }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)
        // failed requests (nothing listens on the host) stop the spinners; the failed page is asked for again
        val host = System.setProperty("api.host.2", "http://127.0.0.1:1/")
        // Both the load-more and the refresh fail here, and each must still stop its spinner.
        assertTrue(refresh.autoLoadMore())
        until { !refresh.isLoading }
        assertTrue(refresh.autoRefresh())
        until { !refresh.isRefreshing }
        System.setProperty("api.host.2", host)
        assertTrue(refresh.autoLoadMore())
        // The failed load-more page is fetched again and adds a short page of 4, 24 in all, after
        // which autoLoadMore returns false.
        until { activity.musicList.size == 24 && !refresh.isLoading }
        assertFalse(refresh.autoLoadMore())
        assertTrue(refresh.autoRefresh())
        // Refresh restarts from the first page, back to 20 rows.
        until { activity.musicList.size == 20 && !refresh.isRefreshing }
        row(activity.findViewById(R.id.rtuxn_cezf_wxxsm_vkgy), 2).performClick()
        assertEquals(player, activity.next()!!.component!!.className)
        // Clicking a row opens the player and marks only that row as playing.
        assertEquals(listOf(activity.musicList[2].id), activity.musicList.filter { it.isPlaying }.map { it.id })
        EventBus.getDefault().post(PlaybackState(activity.musicList[3], true))
        // The assertion follows post with no looper idle, so the mark must move to row 3 during
        // the post itself.
        assertEquals(listOf(activity.musicList[3].id), activity.musicList.filter { it.isPlaying }.map { it.id })
    }

    @Test
    fun categoryOfflineAndRetry() {
        network(false)
        val activity = category()
        val offline = activity.findViewById<View>(R.id.muz_xhibsek_fwycr_irlvkqp)
        // With no network the offline view shows at once, and retry only shows a toast until the
        // network returns.
        assertEquals(View.VISIBLE, offline.visibility)
        activity.findViewById<View>(R.id.xhmue_ylmvm_vpdtp_ryofmat).performClick()
        assertEquals("请检查网络是否连接!", ShadowToast.getTextOfLatestToast())
        network(true)
        settle()
        activity.findViewById<View>(R.id.xhmue_ylmvm_vpdtp_ryofmat).performClick()
        until { activity.musicList.size == 20 }
        assertEquals(View.GONE, offline.visibility)
    }

    @Test
    fun searchPagesAndEmptyView() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.searchEdit.setText("")
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast())
        activity.searchEdit.setText("群星")
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first page for the keyword holds 20 rows.
        until { activity.recyclerView.adapter!!.itemCount == 20 }
        val host = System.setProperty("api.host.2", "http://127.0.0.1:1/")
        assertTrue(activity.smartRefreshLayout.autoLoadMore())
        until { !activity.smartRefreshLayout.isLoading }
        System.setProperty("api.host.2", host)
        assertTrue(activity.smartRefreshLayout.autoLoadMore())  // the failed page again
        // The retried page adds one row, 21 in all, and as a short page it ends load-more.
        until { activity.recyclerView.adapter!!.itemCount == 21 && !activity.smartRefreshLayout.isLoading }
        assertFalse(activity.smartRefreshLayout.autoLoadMore())
        row(activity.recyclerView, 0).performClick()
        assertEquals(player, activity.next()!!.component!!.className)
        // another word from the keyboard, without emptying the box, starts again at page 0: only its own rows
        activity.searchEdit.setText("林小舟")
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until { activity.recyclerView.adapter!!.itemCount == 2 }
        // Only the new keyword's rows remain: ids 1001 and 1003.
        assertEquals(listOf("1001", "1003"), (activity.recyclerView.adapter as HomeHotMusicAdapter).data.map { it.id })
        // a failed page (nothing listens on the host) keeps the list and stops the spinner
        System.setProperty("api.host.2", "http://127.0.0.1:1/")
        assertTrue(activity.smartRefreshLayout.autoRefresh())
        until { !activity.smartRefreshLayout.isRefreshing }
        System.setProperty("api.host.2", host)
        // The failed refresh keeps the two rows on screen.
        assertEquals(2, activity.recyclerView.adapter!!.itemCount)
        activity.searchEdit.setText("")  // clearing the box starts the next search at page 0
        activity.searchEdit.setText("无此歌曲")
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A keyword with no results shows the empty layout and hides the refresh layout.
        until { activity.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.smartRefreshLayout.visibility)
    }

    /**
     * Only id and title vary; every other constructor argument of SongListResponse.Data is fixed.
     */
    private fun song(id: String, title: String) =
        SongListResponse.Data("", "", "", "30", "", id, "", "", "", "群星", "", title, false)

    @Test
    fun favouritesPlayDeleteAndReload() {
        val songs = listOf(song("1001", "晚风来信"), song("1002", "山海之间"), song("1003", "雨落长街"))
        // The three songs are saved as favourites and also passed to the screen as the songList
        // extra.
        setCollectMusicString(songs)
        val activity = Robolectric.buildActivity(SongListActivity::class.java, Intent(app, SongListActivity::class.java)
            .putExtra("title", "我的收藏").putExtra("type", "collect").putExtra("songList", JsonUtils.objectToString(songs)))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll)
        row(list, 0).performClick()
        assertEquals(player, activity.next()!!.component!!.className)
        // Removing the middle row rewrites the saved favourites without it, leaving 1001 and 1003.
        row(list, 1).findViewById<View>(R.id.iv_remove).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val saved = JsonUtils.stringToList(getCollectMusicString(), SongListResponse.Data::class.java)
        assertEquals(listOf("1001", "1003"), saved.map { it.id })
        // After a single favourite is saved and Reserved is posted, the screen reloads from the
        // store and one row remains right after the post.
        setCollectMusicString(songs.take(1))
        EventBus.getDefault().post(Reserved())
        assertEquals(1, list.adapter!!.itemCount)
    }

    /**
     * Answers every query with the same two songs, ignoring the uri, projection, selection and
     * sort order; both rows point at one real temporary file. The first row has a null artist,
     * which the screen is expected to show as an empty singer.
     */
    class DeviceSongs : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Media.DATA, Media.DISPLAY_NAME, Media.ARTIST, Media.SIZE, Media.DURATION, Media._ID, Media.DATE_MODIFIED)).apply {
                addRow(arrayOf(file.path, "无名.mp3", null, 1, 1000, 7, 0))
                addRow(arrayOf(file.path, "旧时光.mp3", "陈默", 1, 2000, 8, 0))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * The file is created once, when the companion is first used, so every query returns a
         * path that exists.
         */
        companion object { val file: File = File.createTempFile("song", ".mp3") }
    }

    @Test
    fun localMusicAsksForStorageThenListsDeviceSongs() {
        // Registers DeviceSongs under the media authority, so the MediaStore audio queries the
        // fragment makes reach it.
        Robolectric.setupContentProvider(DeviceSongs::class.java, "media")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MusicListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val songs = fragment.requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf)
        assertEquals(View.GONE, songs.visibility)
        // Before permission is granted, the song list is hidden and the prompt view is shown.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.asybh_qjuow_pyyze_nlha).visibility)
        fragment.onActivityResult(1000, Activity.RESULT_CANCELED, null)  // came back without the permission
        assertEquals(View.GONE, songs.visibility)
        fragment.requireView().findViewById<View>(R.id.bpop_wtxc_fsemqg_mycm).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The button press must have requested permissions that include READ_EXTERNAL_STORAGE.
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Granting in the shadow application and delivering a granted result for each requested
        // permission lets the fragment scan.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        until { fragment.musicList.size == 2 && songs.adapter != null }
        assertEquals(View.VISIBLE, songs.visibility)
        // The null artist becomes an empty singer string.
        assertEquals(listOf("", "陈默"), fragment.musicList.map { it.singer })
        row(songs, 1).performClick()
        assertEquals(player, activity.next()!!.component!!.className)
        // a rescan whose screen is left before its result arrives ends there
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        settle()
        fragment.requireView().findViewById<View>(R.id.bpop_wtxc_fsemqg_mycm).performClick()
        // The fragment is removed before the looper idles, so the rescan's result arrives after
        // the screen is gone.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // reset puts back RxJava's default schedulers and error handler for later tests.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
