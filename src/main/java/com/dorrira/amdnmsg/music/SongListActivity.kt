/*
 * Shows a list of songs passed in as JSON through the launching intent, lets the user play or
 * remove entries, and keeps each row's playing flag in step with playback events. initView reads
 * the intent extras, builds the adapter and wires the play and remove callbacks. Play clicks post
 * a PlayerState on EventBus and open the player screen, while removals write the shortened list
 * back to the store chosen by the "type" extra. The activity registers with EventBus in initView
 * and unregisters in onDestroy, and both event handlers run on the main thread.
 */
package com.dorrira.amdnmsg.music

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.getCollectMusicString
import com.welveto.common.getSongListString
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.welveto.common.setCollectMusicString
import com.welveto.common.setSongListString
import com.pelnotra.app.music.player.PlayerActivity
import com.app.ui.base.BaseActivity
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.Reserved
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.ui.adapter.SongAdapter
import com.valviria.util.JsonUtils
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class SongListActivity : BaseActivity() {
    /**
     * Holds the songs on screen; the play, remove and playback handlers all read and change it,
     * and the Reserved handler replaces it.
     */
    private var songList: MutableList<SongListResponse.Data> = mutableListOf()
    private var songListAdapter: SongAdapter? = null
    /**
     * Selects where removals are saved: "collect" or "song"; any other value saves nothing.
     */
    var type = ""

    override fun setLayoutId(): Int {
        return R.layout.onzzz_zhslqtt
    }

    override fun initView(savedInstanceState: Bundle?) {
        PrefsStore.set("isFirst3",true)

        loadNative(this,findViewById(R.id.xxj_djtwz_elunrvg_iouq))
        LayoutUtil.setPaddingSmart(this,findViewById(R.id.wjgit_tjsrrr_bddfjz_mkktnjm))
        LayoutUtil.darkMode(this,false)

        EventBus.getDefault().register(this)
        
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = intent.getStringExtra("title")
        type = intent.getStringExtra("type") ?: ""
        // Position of this list inside the saved song-list collection, used only when type is
        // "song"; defaults to 0.
        val intExtra = intent.getIntExtra("index", 0)
        // An empty list shows the empty-state layout and hides the RecyclerView; otherwise the
        // reverse.
        songList = JsonUtils.stringToList(intent.getStringExtra("songList"),SongListResponse.Data::class.java).also { list->
            if (list.isEmpty()) {
                findViewById<RelativeLayout>(R.id.jzr_zdekhr_twekpn_ccmwbb).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.jzr_zdekhr_twekpn_ccmwbb).visibility = View.GONE
                findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).visibility = View.VISIBLE
            }
        }
        findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).layoutManager = LinearLayoutManager(this)
        songListAdapter = SongAdapter(this)
        findViewById<RecyclerView>(R.id.vonu_jxij_inqdxnu_dqll).adapter = songListAdapter
        // Clears playing flags carried in the serialized data so no row starts marked as playing.
        songList.forEach { it.isPlaying = false }
        songListAdapter?.setNewInstance(songList)
        songListAdapter!!.setButtonListener(object : SongAdapter.Linstener {
            override fun onPlay(position: Int,bean: SongListResponse.Data,isGoPlaying:Boolean) {
                loadGGIn(this@SongListActivity) {
                    songList[position].also { bean ->
                        if (!bean.isPlaying) {
                            songList.forEachIndexed { index, _ ->
                                songList[index].isPlaying = false
                            }
                            songList[position].isPlaying = true
                            songListAdapter?.notifyDataSetChanged()
                            EventBus.getDefault().post(PlayerState(bean, false, songList))
                        }
                        startActivity<PlayerActivity>()
                    }
                }
            }
        })
        songListAdapter?.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as SongListResponse.Data
            // The item is removed from both the adapter and songList, so the list that gets saved
            // matches what is on screen.
            songListAdapter?.remove(data)
            songList.remove(data)
            // Persist the shortened list to whichever store it was opened from
            when(type){
                "collect" -> {
                    loadGGIn(this) {
                        setCollectMusicString(songList)
                    }
                }
                "song" -> {
                    loadGGIn(this) {
                        val listStr = getSongListString()
                        if (listStr.isNullOrEmpty()) return@loadGGIn
                        // Loads the whole saved collection and replaces the data of the entry at
                        // intExtra with the shortened list. For example, with index 2, the third
                        // entry's songs are overwritten. A null or empty stored string saves
                        // nothing.
                        setSongListString(JsonUtils.stringToList(listStr,SongListResponse::class.java).apply {
                            this[intExtra].data = songList
                        })
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(info: PlaybackState){
        // Every flag is reset first, then each song whose id matches the current track takes
        // info.isPlaying. This leaves no other row marked as playing.
        songList.forEach {
            it.isPlaying = false
            if (info.current.id == it.id){
                it.isPlaying = info.isPlaying
            }
        }

        songListAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(info: Reserved){
        // Only collect lists reload from storage. An empty stored string keeps the current list.
        if (type == "collect") {
            val listStr = getCollectMusicString()
            if (listStr.isNullOrEmpty()) return
            songList = JsonUtils.stringToList(listStr, SongListResponse.Data::class.java)
            songListAdapter?.setNewInstance(songList)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Sets the "isFirst" flag on each pause, separate from the "isFirst3" flag set in
        // initView.
        PrefsStore.set("isFirst",true)
    }

}
