/*
 * Shows the list that MediaRepository returns as musics once the external-storage permission is
 * held, and lets the user choose a row to play. initView registers with EventBus and either scans
 * at once or shows the other layout until a double click on the title asks for the permission;
 * onActivityResult takes the same scan path for request code 1000. startScan reads the list off
 * the main thread, stores it in musicList and then calls loadData, which builds a new adapter over
 * that same list. Row taps and PlaybackState events both rewrite the isPlaying flags in musicList
 * and then refresh the adapter, so musicList is the state they share.
 */
package com.dorrira.amdnmsg.music

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.checkPermission
import com.welveto.common.isGranted
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.welveto.common.permissionExternal
import com.pelnotra.app.music.player.PlayerActivity
import com.app.ui.base.BaseFragment
import com.valviria.util.ClickUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.MediaRepository
import com.valviria.util.PrefsStore
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.ui.adapter.SongCoverActivityAdapter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.internals.AnkoInternals

class MusicListFragment : BaseFragment() {

    /**
     * Stays null until the first scan completes, so onEvent and onPlay reach it only through safe
     * calls and events before then change flags alone.
     */
    var adapter: SongCoverActivityAdapter? = null

    /**
     * startScan swaps the reference rather than the contents, and loadData hands this exact
     * instance to the adapter, so flag changes here show after notifyDataSetChanged.
     */
    var musicList: MutableList<SongListResponse.Data> = ArrayList()

    override fun setLayoutResId(): Int = R.layout.qfmb_biter_fzkv

    /**
     * Kept so that onDestroyView can dispose a scan that has not finished.
     */
    private var scanDisposable: Disposable? = null
    override fun initView() {
        // Cleared again in onResume, so loadNative runs at the first resume after each initView.
        PrefsStore.set("isFirst2", true)
        val mContext = requireActivity()
        LayoutUtil.setPaddingSmart(mContext, requireView().findViewById<ImageView>(R.id.hkf_dagvuv_iwpbk_olxfv))

        EventBus.getDefault().register(this)

        // The RecyclerView and the LinearLayout are shown one at a time; the same visibility pair
        // and scan are repeated after the permission request and in onActivityResult.
        if (checkPermission()) {
            requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.asybh_qjuow_pyyze_nlha).visibility = View.GONE
            startScan()
        } else {
            requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.asybh_qjuow_pyyze_nlha).visibility = View.VISIBLE
        }

        val mTitle = requireView().findViewById<TextView>(R.id.bpop_wtxc_fsemqg_mycm)
        // The permission request runs only inside loadGGIn's block, and its own callback is what
        // shows the list and scans.
        ClickUtil.doubleClick(mTitle, object : ClickUtil.OnEvent {
            override fun onEventClick() {
                loadGGIn(requireActivity()) {
                    checkPermission(requireActivity(), permissionExternal, 1, 1000) {
                        requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.asybh_qjuow_pyyze_nlha).visibility = View.GONE
                        startScan()
                    }
                }
            }
        })
    }

    /**
     * Runs on the main thread, the same thread that replaces musicList. For ids 1, 2 and 3 with
     * current id 2 and isPlaying true, only row 2 ends up true; if no id matches, every row ends
     * up false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: PlaybackState) {
        for (data in musicList) {
            data.isPlaying = false
            if (info.current.id == data.id) {
                data.isPlaying = info.isPlaying
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The spread operator passes each element of permissionExternal as a separate vararg.
     */
    private fun checkPermission() = isGranted(*permissionExternal)

    fun startScan() {
        // 1. 创建一个Flowable对象
        val observable = Flowable.create<MutableList<SongListResponse.Data>>({ it ->
            // 3. 通过 emitter 发送事件
            it.onNext(MediaRepository.getInstance(requireActivity()).musics)
            // Completing after the single onNext is what triggers loadData, so each call to
            // startScan builds a fresh adapter.
            it.onComplete()
        }, BackpressureStrategy.ERROR)
        // 2. 设置执行回调的线程
        scanDisposable = observable.subscribeOn(Schedulers.io()) // 在IO线程中扫描
            .observeOn(AndroidSchedulers.mainThread()) // 回调时在主线程中执行
            // 4. 设置回调 (musicList is replaced on the main thread, next to the adapter that shows it)
            .doOnNext { musicList = it }
            .doOnComplete { loadData() }
            .subscribe()
    }

    /**
     * Sets up the layout manager, adapter and empty view again on every call, and when musicList
     * is empty the R.layout.kigv_pinc view is shown.
     */
    private fun loadData() {

        //创建适配器
        adapter = SongCoverActivityAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).adapter = adapter
        adapter!!.setEmptyView(R.layout.kigv_pinc)
        adapter!!.setNewInstance(musicList)
        adapter!!.setButtonListener(object : SongCoverActivityAdapter.Linstener {
            override fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean) {
                loadGGIn(requireActivity()) {
                    println("MusicListFragment onPlay: " + bean.title)
                    // The row is read from musicList by position rather than from bean, so musicList must
                    // still be the list handed to the adapter.
                    val data = musicList[position]
                    // Tapping the row that is already playing changes flags only when isGoPlaying
                    // is false: it clears them all and posts PlayerState with true. Tapping any
                    // other row makes it the only playing row and posts PlayerState with false.
                    if (data.isPlaying) {
                        if (!isGoPlaying) {
                            musicList.forEachIndexed { index, _ ->
                                musicList[index].isPlaying = false
                            }
                            adapter?.notifyDataSetChanged()
                            EventBus.getDefault().post(
                                PlayerState(
                                    data, true, musicList
                                )
                            )
                        }
                    } else {
                        musicList.forEachIndexed { index, _ ->
                            musicList[index].isPlaying = false
                        }
                        musicList[position].isPlaying = true
                        adapter?.notifyDataSetChanged()
                        EventBus.getDefault().post(
                            PlayerState(
                                data, false, musicList
                            )
                        )

                    }

                    // Opens PlayerActivity with no extras, after any state post above.
                    if (isGoPlaying) {
                        AnkoInternals.internalStartActivity(
                            requireActivity(),
                            PlayerActivity::class.java,
                            arrayOf()
                        )
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 为申请存储权限时使用的请求码; the list is shown only once the permission is granted
        if (requestCode == 1000 && checkPermission()) {
            requireView().findViewById<RecyclerView>(R.id.kri_gbypth_xlkdpj_okefdf).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.asybh_qjuow_pyyze_nlha).visibility = View.GONE
            startScan()
        }
    }

    override fun onResume() {
        super.onResume()
        // loadNative fills the FrameLayout only while the flag set in initView is still true.
        if (PrefsStore.getBoolean("isFirst2")) {
            PrefsStore.set("isFirst2", false)
            requireActivity().loadNative(requireView().findViewById<FrameLayout>(R.id.jzvt_qkoutoo_qvlti_hmbfgdj))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initView, so onEvent stops once the view is gone.
        EventBus.getDefault().unregister(this)
        // A scan still running ends here; initView scans again for a new view when permitted.
        scanDisposable?.dispose()
    }

    /**
     * Left empty, because the view code above does all the loading.
     */
    override fun initData() {
    }
}
