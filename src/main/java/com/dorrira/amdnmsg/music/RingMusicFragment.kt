/*
 * Shows two song lists fetched from a column API and plays previews of them through one
 * MediaPlayer. The lists are a hot list requested three items at a time and a new list requested
 * five at a time with paging. initView builds the player and adapters and wires the clicks and the
 * refresh layout; initData calls toGetData, which, when online, runs getData to resolve column ids
 * and then getDataList to fetch both lists in separate coroutines. The `from` offset is shared by
 * refresh, load-more and both requests, and getDataList needs subHotId and subNewId set first,
 * which toRefreshGetData checks through subHotId. PlaybackState events and player completion keep
 * each item's isPlaying flag in step with the adapters.
 */
package com.dorrira.amdnmsg.music

import android.graphics.Paint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.app.ui.base.BaseFragment
import com.zalrato.edsg.DataList
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.SongListResponse
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.LogUtil
import com.valviria.util.PrefsStore
import com.valviria.util.isInternetAvailable
import com.syvifen.api.ApiClient
import com.syvifen.api.VIDEO_URL
import com.zaldanor.singing.bobo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ui.adapter.SongCoverActivityAdapter as HomeHotMusicAdapter
import com.ui.adapter.SongCoverAdapter
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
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

/**
 * Registers with EventBus in initView and unregisters in onDestroyView, so onEvent only runs while
 * a view exists; the fragment is also the completion listener that play sets on the player.
 */
class RingMusicFragment : BaseFragment(), MediaPlayer.OnCompletionListener {

    /**
     * Handles to the coroutines launched on Dispatchers.Main, kept so onDestroyView can cancel
     * requests still in flight.
     */
    private var columnsJob:Job? = null
    private var hotListJob: Job? = null
    private var newListJob: Job? = null
    /**
     * Column ids filled by getData; getDataList reads subHotId and subNewId, and toRefreshGetData
     * treats an empty subHotId as "columns not fetched yet".
     */
    var subNewId: String? = null
    var subHotId: String? = null
    var subLXId: String? = null
    var subHjId: String? = null
    var subCyyId: String? = null
    /**
     * One player reused for every preview; it is null after onDestroyView, which isPlaying and
     * isPreparing report as not playing.
     */
    private var mMideaPlayer: MediaPlayer? = null
    /**
     * True from prepareAsync until the prepared listener fires; pause returns early while it is
     * set, since pausing a player that has not finished preparing is not a valid MediaPlayer state
     * change.
     */
    private var preparing = false

    /**
     * Offset sent as px for both lists; 0 means replace the new list and finish the refresh
     * indicator, above 0 means append and finish load-more. Example: a refresh then two load-mores
     * send px 0, 1, 2.
     */
    private var from = 0

    var hotMusicAdapter: SongCoverAdapter? = null
    var newMusicAdapter: HomeHotMusicAdapter? = null
    /**
     * Backing lists for the two adapters; onEvent and onCompletion change items in them and then
     * notify the adapters.
     */
    var musicHotList: MutableList<SongListResponse.Data> = ArrayList()
    var musicNewList: MutableList<SongListResponse.Data> = ArrayList()

    /**
     * Chooses which list onCompletion clears; the positions index into musicNewList and
     * musicHotList and start at -1.
     */
    private var type = 0
    private var mHotPosition = -1
    private var mNewPosition = -1
    /**
     * Lets getDataList post DataList only once, after the first new-list load that returns data.
     */
    private var isFirst  = true

    /**
     * While true, onPause leaves the preview playing.
     */
    var isShowInter   = false
    /**
     * Clears the preparing flag before starting, so pause works again once playback begins.
     */
    private val mPreparedListener = MediaPlayer.OnPreparedListener {
        preparing = false
        mMideaPlayer?.start()
    }

    override fun setLayoutResId(): Int {
        return R.layout.bahk_amdpe_jzfx
    }

    override fun initView() {
        // Set on every view creation and cleared in onResume, so onResume calls loadNative once
        // per created view.
        PrefsStore.set("isFirst1", true)
        LayoutUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.crcjg_mwmex_vubnh))
        EventBus.getDefault().register(this)
        // A new player for each view, because onDestroyView releases and drops the previous one.
        mMideaPlayer = MediaPlayer()
        hotMusicAdapter = SongCoverAdapter()
        requireView().findViewById<RecyclerView>(R.id.wuae_qjzovr_acdy).adapter = hotMusicAdapter
        newMusicAdapter = HomeHotMusicAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.lyqbk_lgmru_jkppr).adapter = newMusicAdapter

        // Each click handler here passes the activity and an action built with this fragment to
        // loadGGIn.
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.mioyd_mqraer_kenabn), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),OpenMusicCenterAction(this@RingMusicFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<ImageView>(R.id.qvyvx_sbzyjs_jsbxkz), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),NetPopularListAction(this@RingMusicFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<ImageView>(R.id.lbt_fcne_rfnhtfh), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),OldSongListAction(this@RingMusicFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<ImageView>(R.id.wmtwj_edpu_qsxy_rznna), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),PureMusicListAction(this@RingMusicFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.ctorc_cqhbuh_sywvv), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),HotListAction(this@RingMusicFragment))
            }
        })
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.inhzj_pfbba_rjhbxo), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),NewListAction(this@RingMusicFragment))
            }
        })

        // Pull-down refreshes from offset 0; pull-up loads the next offset. Both end in
        // toRefreshGetData.
        requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The offset is advanced before the request; a failed load-more moves it back,
                // so the next attempt asks for that page again.
                loadGGIn(requireActivity(),NoOpLoadMoreAction)
                from++
                toRefreshGetData()

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGGIn(requireActivity(),NoOpRefreshAction)
                // Resetting to 0 makes getDataList replace musicNewList, so any preview is paused
                // before its list changes.
                from=0
                if (isPlaying) {
                    pause()
                }
                toRefreshGetData()
            }

        })

        // Retry control for the error panel; passing true makes toGetData show a toast when still
        // offline.
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.xhmue_ylmvm_vpdtp_ryofmat), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                toGetData(true)
            }
        })

        // ORs in the underline flag so the paint's existing flags are kept.
        requireView().findViewById<TextView>(R.id.bay_khgxsm_ufzru_jvtgirn).paint.apply { flags = flags or Paint.UNDERLINE_TEXT_FLAG }
        ClickUtil.doubleClick(requireView().findViewById<TextView>(R.id.bay_khgxsm_ufzru_jvtgirn), object :
            ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity(),ShowIcpWebAction(this@RingMusicFragment))
            }
        })
    }

    override fun initData() {
        toGetData()
    }

    /**
     * Fetches up to 20 columns from offset 0 and keeps the ids that getDataList needs. tc is a
     * fresh UUID with the dashes removed, 32 hex characters, so each request carries a new value.
     */
    private fun getData() {
        columnsJob=CoroutineScope(Dispatchers.Main).launch {
            try {
                val map = HashMap<String, Any>()
                map["a"] = PrefsStore.getString("callshow_key")
                map["id"] = "324821"
                map["px"] = 0
                map["ps"] = 20
                map["tc"] = UUID.randomUUID().toString().replace("-", "")

                val result = ApiClient(VIDEO_URL).service.getColumnSub(map)
                // With no cols, getDataList is not reached and both lists keep their current
                // contents.
                if (result.data?.cols != null) {
                    // Skip the carousel column
                    result.data?.cols!!.filter { s-> s.name != "轮播图"}.forEach {
                        // Only these five ids are stored; other columns are ignored, and a later
                        // response overwrites earlier values.
                        when (it.id) {
                            "310301" -> subNewId = it.id
                            "315497" -> subHotId = it.id
                            "317137" -> subLXId = it.id
                            "317141" -> subHjId = it.id
                            "317157" -> subCyyId = it.id
                        }
                    }

                    // Runs only after the ids are assigned, which the non-null reads in
                    // getDataList depend on.
                    getDataList()
                }
            } catch (e: Exception) {
                toException(e)
            }

        }
    }

    private fun getDataList() {
        // The two lists load in independent coroutines, so either may finish first and one can
        // fail while the other succeeds.
        hotListJob=CoroutineScope(Dispatchers.Main).launch {
            try {
                val hotParams = HashMap<String, Any>()
                hotParams["a"] = PrefsStore.getString("callshow_key")
                // If subHotId is still null this throws, and the catch below handles it like a
                // failed request.
                hotParams["id"] = subHotId!!
                hotParams["px"] = from
                hotParams["ps"] = 3
                hotParams["tc"] = UUID.randomUUID().toString().replace("-", "")
                val hotResult = ApiClient(VIDEO_URL).service.getColumnList(hotParams)
                if (hotResult.data == null) {
                    return@launch
                }
                // The hot list is replaced on every call, whatever the offset, so paging never
                // makes it longer.
                musicHotList=hotResult.data as MutableList<SongListResponse.Data>
                hotMusicAdapter?.setNewInstance(musicHotList)
                hotMusicAdapter!!.setButtonListener(HotMusicPlayListener(this@RingMusicFragment))
            } catch (e: Exception) {

                toException(e)

            }

        }
        newListJob=CoroutineScope(Dispatchers.Main).launch {
            try {
                val newParams = HashMap<String, Any>()
                newParams["a"] = PrefsStore.getString("callshow_key")
                newParams["id"] = subNewId!!
                newParams["px"] = from
                newParams["ps"] = 5
                newParams["tc"] = UUID.randomUUID().toString().replace("-", "")
                val newResult = ApiClient(VIDEO_URL).service.getColumnList(newParams)

                // The indicator is finished before the data checks, so it stops even when data
                // comes back null.
                if (from==0){
                    requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishRefresh()

                }else{
                    requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishLoadMore()

                }

                if (newResult.data == null) {
                    return@launch
                }

                // Load-more is turned off when fewer than a page (5) of items arrive, and on again
                // for a full page.
                if (newResult.data!!.size<5){
                    requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.setEnableLoadMore(false)

                }else{
                    requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.setEnableLoadMore(true)
                }

                // At offset 0 the list is replaced; otherwise items are appended. Example: 5
                // items, then a load-more returning 3, gives 8 items.
                if (from==0){
                    musicNewList=newResult.data as MutableList<SongListResponse.Data>
                    newMusicAdapter?.setNewInstance(musicNewList)

                }else{
                    musicNewList.addAll(newResult.data as MutableList<SongListResponse.Data>)
                    newMusicAdapter?.setList(musicNewList)
                }
                if (isFirst) {
                    isFirst =false
                    // The posted DataList holds musicNewList itself, and later pages are appended
                    // to that same list.
                    EventBus.getDefault().post(DataList(musicNewList))
                }
                // The listener is set again after each load, with the adapter holding the latest
                // list.
                newMusicAdapter?.setButtonListener(NewMusicPlayListener(this@RingMusicFragment))

            } catch (e: Exception) {
                // view, not requireView: a reply or cancellation can arrive after the view is gone.
                if (from==0){
                    view?.findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishRefresh()

                }else{
                    view?.findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishLoadMore()
                    from--
                }

                toException(e)
            }

        }



    }

    // Syncs the playing flags of both lists with the posted playback state
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: PlaybackState) {
        System.out.println("收到刷新通知----------")
        // Every item is cleared first, so afterwards only items whose id matches info.current.id
        // can carry a flag, and that flag takes the value of info.isPlaying.
        for (data in musicHotList) {
            data.isPlaying=false
            if (info.current.id==data.id){
                data.isPlaying=info.isPlaying
            }
        }
        hotMusicAdapter?.notifyDataSetChanged()
        for (data in musicNewList) {
            data.isPlaying=false
            if (info.current.id==data.id){
                data.isPlaying=info.isPlaying
            }
        }
        newMusicAdapter?.notifyDataSetChanged()

    }



    /**
     * Only timeouts and SSL handshake failures swap the list for the error panel; any other
     * exception leaves the views as they are, including the cancellation of a job.
     */
    private fun toException(e: Exception) {
        if (e is TimeoutException||e is SSLHandshakeException){
            requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).visibility = View.VISIBLE
        }
    }

    /**
     * Offline, hides the list and shows the error panel; the toast appears only for a click, not
     * for the automatic load from initData.
     */
    private fun toGetData(isClick: Boolean = false) {
        if (isInternetAvailable()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).visibility = View.GONE
            getData()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).visibility = View.VISIBLE
            if (isClick) {
                Toast.makeText(requireContext(), "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Like toGetData, but skips the column request once ids are known, and offline it also
     * finishes the indicator that the gesture started.
     */
    private fun toRefreshGetData(isClick: Boolean = false) {
        if (isInternetAvailable()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).visibility = View.GONE
            if (subHotId.isNullOrEmpty()) {
                toGetData()
            } else {
                getDataList()
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.muz_xhibsek_fwycr_irlvkqp).visibility = View.VISIBLE
            if (from==0){
                requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishRefresh()

            }else{
                requireView().findViewById<SmartRefreshLayout>(R.id.bmy_ueop_fmuxxh)?.finishLoadMore()

            }
            if (isClick) {
                Toast.makeText(requireContext(), "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * When hidden during playback, pauses and then calls onCompletion directly so the playing
     * item's marker is cleared, even though the track did not end.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtil.e("ringFragment onHiddenChanged $hidden")
        if (hidden) {
            if (isPlaying) {
                pause()
                onCompletion(mMideaPlayer)
            }
        }
    }

    /**
     * Same clearing as onHiddenChanged, except that playback continues while isShowInter is set.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.e("ringFragment onPause")
        if(isPlaying&& !isShowInter){
            pause()
            onCompletion(mMideaPlayer)
        }
    }

    override fun onDestroyView() {
        if (isPlaying) {
            pause()
        }
        // The player and the list requests belong to this view; initView makes a new player and
        // initData loads again.
        mMideaPlayer?.release()
        mMideaPlayer = null
        columnsJob?.cancel()
        hotListJob?.cancel()
        newListJob?.cancel()
        super.onDestroyView()
        // Unregistered last, after super.onDestroyView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing while preparing or already stopped, so callers may call it without checking
     * state.
     */
    private fun pause() {
        if (isPreparing) {
            return
        }
        if (!isPlaying) {
            return
        }
        mMideaPlayer?.pause()
    }

    /**
     * reset comes first so setDataSource is accepted on a player that already played. Only
     * IOException is caught here; any other exception from these calls reaches the caller.
     */
    private fun play(audioUrl: String) {

        try {
            mMideaPlayer?.reset()
            mMideaPlayer?.setDataSource(audioUrl)
            mMideaPlayer?.prepareAsync()
            preparing = true
            mMideaPlayer?.setOnPreparedListener(mPreparedListener)
            mMideaPlayer?.setOnCompletionListener(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the player itself, so it is false when no player exists.
     */
    private val isPlaying: Boolean
        get() = mMideaPlayer != null && mMideaPlayer!!.isPlaying

    /**
     * Depends only on the flag, which the prepared listener clears.
     */
    private val isPreparing: Boolean
        get() = mMideaPlayer != null && preparing

    /**
     * Runs when a track ends and also when onHiddenChanged or onPause call it. Any type other than
     * 0 or 2 changes nothing.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        LogUtil.e("MediaPlayer onCompletion")
        // type 0: the new list is playing, type 2: the hot list is playing
        when (type) {
            0 -> {
                musicNewList[mNewPosition].isPlaying = false
                newMusicAdapter?.notifyDataSetChanged()
            }
            2 -> {
                musicHotList[mHotPosition].isPlaying = false
                hotMusicAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Consumes the flag that initView set, so loadNative runs on the first resume after the
        // view is created and not on later resumes.
        if (PrefsStore.getBoolean("isFirst1")) {
            PrefsStore.set("isFirst1", false)
            requireActivity().loadNative(requireView().findViewById(R.id.qgzk_wabc_vdrkm_ugpvfiw))
        }
    }
}
