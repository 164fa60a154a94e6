/*
 * Shows a paged list of songs for one named column and keeps each row's playing flag in step with
 * playback events. On start, and on every refresh, load-more or retry, toGetData checks the
 * network and calls getData. getData first fetches the column tree, picks subId from the filtered
 * columns by the title passed in the intent, and then calls getDataList to fetch page from with 20
 * rows. The field from is shared by the refresh listener and both requests: it decides whether the
 * result replaces or extends musicList and which spinner is finished. The EventBus registration
 * made in initView is undone in onDestroy, after both request jobs are cancelled.
 */
package com.dorrira.amdnmsg.music

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.app.ui.base.BaseActivity
import com.zalrato.edsg.ApiResponse
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ui.adapter.SongCoverActivityAdapter as HomeHotMusicAdapter
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import com.valviria.util.isInternetAvailable
import com.syvifen.api.ApiClient
import com.syvifen.api.VIDEO_URL

import java.util.UUID
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HotMusicActivity : BaseActivity() {

    /**
     * Holds the rows shown by the adapter; page 0 replaces it, later pages are appended to it, and
     * onEvent rewrites each row's isPlaying flag.
     */
    @JvmField
    var musicList: MutableList<SongListResponse.Data> = mutableListOf()

    @JvmField
    var homeHotMusicAdapter: HomeHotMusicAdapter? = null

    /**
     * Column title from the intent; it is shown in the header and getData matches it against fixed
     * titles to choose subId.
     */
    private var name: String? = ""
    /**
     * Starts as the intent's subid extra and is replaced only when name matches one of the known
     * titles, so an unmatched name keeps the intent value.
     */
    private var subId: String? = null
    /**
     * Zero-based page index sent as px; 0 means a fresh load that replaces the list, and any
     * higher value appends.
     */
    private var from = 0
    private var cloumnSub: List<ApiResponse.Data.Col>? = null

    /**
     * Kept only so onDestroy can cancel the requests; each new call overwrites the handle without
     * cancelling the earlier job.
     */
    private var columnsJob: Job? = null
    private var listJob: Job? = null

    override fun setLayoutId(): Int = R.layout.kcww_wteybrn

    override fun initView(savedInstanceState: Bundle?) {

        // 原生广告容器
        val adContainer = findViewById<FrameLayout>(R.id.wsl_rsxkx_whhz_vcsm)
        loadNative(this, adContainer)
        PrefsStore.set("isFirst1", true)

        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.aszq_jixqlio_lodc_yvdg))

        // Needed for onEvent to receive playback updates; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)

        subId = intent.getStringExtra("subid")
        name = intent.getStringExtra("name")

        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).setText(name)
        findViewById<RecyclerView>(R.id.rtuxn_cezf_wxxsm_vkgy).setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        homeHotMusicAdapter = HomeHotMusicAdapter(this)

        findViewById<RecyclerView>(R.id.rtuxn_cezf_wxxsm_vkgy).setAdapter(homeHotMusicAdapter)

        // A tap on a row passes its position to loadGGIn inside a PlayClickAction; bean and
        // isGoPlaying are not used here.
        homeHotMusicAdapter!!.setButtonListener(object : HomeHotMusicAdapter.Linstener {
            override fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean) {
                loadGGIn(this@HotMusicActivity, PlayClickAction(this@HotMusicActivity, position))
            }
        })

        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener {
            finish()
        }

        // This view passes isClick as true, so only this retry shows the no-network toast while
        // offline.
        ClickUtil.doubleClick(findViewById<TextView>(R.id.xhmue_ylmvm_vpdtp_ryofmat), object : ClickUtil.OnEvent {
            override fun onEventClick() {
                toGetData(true)
            }
        })

        findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGGIn(this@HotMusicActivity, RefreshAction)
                // Resetting to 0 makes getDataList replace the list and finish the refresh spinner
                // rather than the load-more one.
                from = 0
                toGetData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadGGIn(this@HotMusicActivity, LoadMoreAction)
                // The page index advances before the request and is rolled back if it fails, so
                // the next load-more asks for the failed page again.
                from++
                toGetData()
            }
        })
    }

    override fun initData() {
        toGetData()
    }

    /**
     * Switches between the list and the offline view by current connectivity and starts a request
     * only when online; isClick must not be null.
     */
    private fun toGetData(isClick: Boolean? = false) {
        if (isInternetAvailable()) {
            findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setVisibility(View.VISIBLE)
            findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).setVisibility(View.GONE)
            getData()
        } else {
            findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).setVisibility(View.VISIBLE)
            if (isClick!!) {
                Toast.makeText(this, "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getData() {
        // Launched on a fresh main-thread scope that is not tied to the activity lifecycle, which
        // is why onDestroy cancels it; the column tree is fetched again on every call, with px
        // fixed at 0.
        columnsJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // Each request sends a new 32-character hex token built from a random UUID with
                // its dashes removed.
                val map = hashMapOf<String, Any>(
                    "a" to PrefsStore.getString("callshow_key"),
                    "id" to "324821",
                    "px" to 0,
                    "ps" to 20,
                    "tc" to UUID.randomUUID().toString().replace("-", "")
                )
                val response = ApiClient(VIDEO_URL).service.getColumnSub(map)
                val data = response.data
                // getDataList runs only when the response carries a column list.
                if (data?.cols != null) {
                    // Columns with the excluded name are dropped first, so the fixed indices below
                    // count only the remaining columns.
                    cloumnSub = response.data?.cols?.filter { it.name != "轮播图" }
                    // Each known title picks a fixed position in the filtered list; for example,
                    // 近期热门BGM takes index 0. If the list is shorter than the index, the
                    // IndexOutOfBoundsException lands in the catch below.
                    when (name) {
                        "超人气歌曲合集" -> subId = cloumnSub!![6].id
                        "盘点那些开口跪" -> subId = cloumnSub!![8].id
                        "年度火热歌曲" -> subId = cloumnSub!![10].id
                        "音综封神现场" -> subId = cloumnSub!![3].id
                        "近期热门BGM" -> subId = cloumnSub!![0].id
                        "好听到爆的粤语歌" -> subId = cloumnSub!![9].id
                        "我们的怀旧时光" -> subId = cloumnSub!![5].id
                        "惊艳的旋律" -> subId = cloumnSub!![7].id
                        "时下流行歌曲" -> subId = cloumnSub!![1].id
                        "抖音收藏热歌" -> subId = cloumnSub!![2].id
                        "华语老歌精选" -> subId = cloumnSub!![4].id
                        "唤醒记忆的篇章" -> subId = cloumnSub!![11].id
                        "经典情歌合集" -> subId = cloumnSub!![12].id
                        "热门影视主题曲" -> subId = cloumnSub!![13].id
                    }
                    getDataList()
                }
            } catch (e: Exception) {
                // The spinner is stopped on every failure; other exceptions leave the views as
                // they are, so the refresh layout stays visible.
                if (from == 0) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishLoadMore()
                    from--
                }
                // Only timeouts and TLS handshake failures switch to the offline view.
                if (e is TimeoutException || e is SSLHandshakeException) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun getDataList() {
        listJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                // The id entry uses subId!!, so a null subId throws and is handled by the catch
                // below like a failed request.
                val map = hashMapOf<String, Any>(
                    "a" to PrefsStore.getString("callshow_key"),
                    "id" to subId!!,
                    "px" to from,
                    "ps" to 20,
                    "tc" to UUID.randomUUID().toString().replace("-", "")
                )
                val response = ApiClient(VIDEO_URL).service.getColumnList(map)
                // The spinner is finished before the null check, so a response without data still
                // stops it.
                if (from == 0) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishLoadMore()
                }
                val list = response.data ?: return@launch
                // Fewer than 10 rows ends paging even though 20 are requested; for example, 12
                // rows keep load-more on and 8 turn it off.
                if (list.size < 10) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setEnableLoadMore(false)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setEnableLoadMore(true)
                }
                if (from == 0) {
                    // On page 0 the response list itself becomes musicList, so later appends go
                    // into that same object.
                    musicList = list as MutableList<SongListResponse.Data>
                    homeHotMusicAdapter?.setNewInstance(musicList)
                } else {
                    // Later pages are appended, and the whole list is handed back to the adapter.
                    musicList.addAll(list)
                    homeHotMusicAdapter?.setList(musicList)
                }
            } catch (e: Exception) {
                if (from == 0) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.finishLoadMore()
                    // For example, a failed page 3 leaves from at 2, so the next load-more asks
                    // for page 3 again.
                    from--
                }
                if (e is TimeoutException || e is SSLHandshakeException) {
                    findViewById<SmartRefreshLayout>(R.id.atxi_glpe_wewgdx)?.setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Every row is cleared, and only rows whose id equals the current track's id take the reported
     * isPlaying value; then the whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: PlaybackState) {
        for (data in musicList) {
            data.isPlaying = false
            if (info.current.id == data.id) {
                data.isPlaying = info.isPlaying
            }
        }
        homeHotMusicAdapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        PrefsStore.set("isFirst", true)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy keeps pending requests from touching the views of a
        // destroyed activity.
        columnsJob?.cancel()
        listJob?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
