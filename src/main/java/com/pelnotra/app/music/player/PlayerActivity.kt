/*
 * Binds to MusicService and registers a listener that redraws the song, the play icon and the
 * progress bar. The control buttons are routed through onClick, which ignores taps until a current
 * song exists. showSong fills the title, singer, cover and collected state from the song and the
 * stored collected list. The listener is unregistered before unbinding in onDestroy.
 */
package com.pelnotra.app.music.player

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.app.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.valviria.util.JsonUtils
import com.valviria.util.LayoutUtil
import com.welveto.common.getCollectMusicString
import com.welveto.common.loadGGIn
import com.zaldanor.singing.bobo.R
import com.zalrato.edsg.SongListResponse

/**
 * Full player: bound to MusicService, shows the current song and runs the player actions.
 */
class PlayerActivity : BaseActivity() {
    /**
     * Set by showSong when the song's id appears in the collected list.
     */
    var isCollect = false
    /**
     * The song last shown, set by showSong.
     */
    var item: SongListResponse.Data? = null
    /**
     * Null until the service connects and again after it disconnects.
     */
    var serviceBinder: MusicService.MusicServiceBinder? = null

    private val listener = object : MusicService.OnStateChangeListenr {
        override fun onPlay(item: SongListResponse.Data) {
            showSong(item)
        }

        override fun onPause() {
            findViewById<ImageView>(R.id.player_play).setImageResource(R.mipmap.dpkeevt_mrop_inpjfg)
        }

        override fun onPlayProgressChange(played: Long, duration: Long) {
            // Guards against division by zero and non-positive durations; e.g. 30000 of 120000 ms
            // played gives 30000 * 100 / 120000 = 25. Multiplying first in Long keeps the
            // percentage from truncating to 0.
            if (duration > 0) {
                findViewById<ProgressBar>(R.id.player_progress).progress = (played * 100 / duration).toInt()
            }
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceBinder = service as MusicService.MusicServiceBinder
            serviceBinder!!.registerOnStateChangeListener(listener)
            // Shows the song already loaded in the service, since onPlay fires only on later
            // changes.
            serviceBinder!!.currentMusic?.let { showSong(it) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBinder = null
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_player

    override fun initView(savedInstanceState: Bundle?) {
        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.wjgit_tjsrrr_bddfjz_mkktnjm))
        LayoutUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener { finish() }
        // Transport controls act at once and hand loadGGIn an empty block; the others run as its block.
        onClick(R.id.player_play) { PlayPauseAction(this)(); loadGGIn(this, NoOpPlayPauseAction) }
        onClick(R.id.player_next) { PlayNextAction(this)(); loadGGIn(this, NoOpPlayNextAction) }
        onClick(R.id.player_pre) { PlayPreviousAction(this)(); loadGGIn(this, NoOpPlayPreviousAction) }
        onClick(R.id.player_list) { loadGGIn(this, PlaylistShowAction(this)) }
        onClick(R.id.anazv_zidhz_gicmnj_qpenl) { loadGGIn(this, CollectToggleAction(this)) }
        onClick(R.id.player_add) { loadGGIn(this, SongInfoAction(this)) }
        onClick(R.id.player_share) { loadGGIn(this, OpenAudioFileAction(this)) }
    }

    override fun initData() {
        // BIND_AUTO_CREATE creates the service when it is not running; the connection then arrives
        // asynchronously.
        bindService(Intent(this, MusicService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    // Actions need the bound service, so taps before it is bound do nothing.
    private fun onClick(id: Int, action: () -> Unit) {
        // A bound service with no current song also drops the tap.
        findViewById<View>(id).setOnClickListener { if (serviceBinder?.currentMusic != null) action() }
    }

    private fun showSong(data: SongListResponse.Data) {
        item = data
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = data.title
        findViewById<TextView>(R.id.player_title).text = data.title
        findViewById<TextView>(R.id.player_singer).text = data.singer
        // Placeholder and error use the same image, so a missing cover shows the default.
        Glide.with(this).load(data.imgurl).placeholder(R.mipmap.gnhuo_lgdgxbu)
            .error(R.mipmap.gnhuo_lgdgxbu).into(findViewById<ImageView>(R.id.player_cover))
        // The collected list is stored as JSON; songs are matched by id, not by object equality.
        val collected = JsonUtils.stringToList(getCollectMusicString(), SongListResponse.Data::class.java)
        isCollect = collected.any { it.id == data.id }
        findViewById<AppCompatImageView>(R.id.anazv_zidhz_gicmnj_qpenl)
            .setImageResource(if (isCollect) R.mipmap.vrlrg_cnxn_fgmgc else R.mipmap.fuzsf_hqtfoc_wpbl)
        // The icon follows the service state at the moment of showing; onPlay comes after play()
        // has set playing, so it shows the playing icon.
        findViewById<ImageView>(R.id.player_play).setImageResource(
            if (serviceBinder?.isPlaying == true) R.mipmap.ezsv_qosfz_ugok else R.mipmap.dpkeevt_mrop_inpjfg
        )
    }

    override fun onDestroy() {
        // Unregistering before unbinding stops the service from calling into this destroyed
        // activity and holding it through the listener list.
        serviceBinder?.unregisterOnStateChangeListener(listener)
        unbindService(connection)
        super.onDestroy()
    }
}
