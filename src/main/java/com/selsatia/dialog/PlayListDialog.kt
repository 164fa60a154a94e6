/*
 * Bottom-anchored, full-width dialog that shows musicList through a MusicListAdapter built with
 * serviceBinder. init registers the dialog on the default EventBus and unregisters it on dismiss.
 * While registered, each EmptyHolder event redraws the list. Row taps go to itemClickListener. A
 * row's close action removes that song from musicList and redraws the adapter.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnotra.app.music.player.MusicService
import com.zalrato.edsg.EmptyHolder
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.ui.adapter.MusicListAdapter
import kotlinx.android.synthetic.main.wbvugin_ehbdp.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayListDialog(
    var mContext: Context,
    var serviceBinder: MusicService.MusicServiceBinder?,
    var musicList: MutableList<SongListResponse.Data>
) : BaseScaleDialog(mContext) {

    private var mAdapter: MusicListAdapter? = null

    var onClickListen: OnClickListen? = null
    var itemClickListener: ((Int, SongListResponse.Data) -> Unit)? = null

    override fun init() {
        EventBus.getDefault().register(this)

        // window can be null; the ?. call then leaves the gravity unchanged.
        window?.setGravity(Gravity.BOTTOM)

        setCanceledOnTouchOutside(true)

        gcwg_mvazd_abwb_pwsjpqg.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mAdapter = MusicListAdapter(mContext, serviceBinder)
        gcwg_mvazd_abwb_pwsjpqg.adapter = mAdapter
        mAdapter?.setNewData(musicList)
        mAdapter?.setButtonListener(object : MusicListAdapter.Linstener {
            override fun itemClick(position: Int, bean: SongListResponse.Data) {
                // With itemClickListener null, row taps do nothing.
                itemClickListener?.let { it(position, bean) }
            }

            override fun onClose(position: Int, bean: SongListResponse.Data) {
                // remove drops only the first element equal to bean, so of two duplicate entries
                // one stays. A bean not in the list leaves it unchanged but still forces a full
                // redraw.
                musicList.remove(bean)
                mAdapter?.notifyDataSetChanged()
            }

        })

        fcib_uaeznzy_cqmoo_ayrywwc.setOnClickListener {
            dismiss()
        }

        // 在 Dialog 关闭时取消注册，防止内存泄漏
        setOnDismissListener {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so the adapter
     * call here is on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EmptyHolder) {
        mAdapter?.notifyDataSetChanged()
    }

    override fun getContentViewId()  = R.layout.wbvugin_ehbdp
    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    /**
     * 1f spans the full width, whereas InputDialog uses 0.8f.
     */
    override fun setWidthScale() = 1f


    interface OnClickListen {
        fun onClickSure()
    }

    fun setSureListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }
}
