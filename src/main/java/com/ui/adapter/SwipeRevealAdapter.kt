/*
 * Binds song lists to swipeable rows that show the description and song count. A shared
 * ViewBinderHelper remembers which row is open, and opening a row reports its time value to an
 * optional listener.
 */
package com.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R

class SwipeRevealAdapter(activity: Activity) : BaseQuickAdapter<SongListResponse, BaseViewHolder>(R.layout.item_song_list_swipe) {

    val activity: Activity
    var binderHelper: ViewBinderHelper? = null
    private var nsSwipeListener: NsSwipeListener? = null
    private var isLockDrag: Boolean = false

    init {
        this.activity = activity
        binderHelper = ViewBinderHelper()
        // Opening one row closes any other open row.
        binderHelper!!.setOpenOnlyOne(true)
        // Registering these child ids lets BaseQuickAdapter send their taps to its child-click
        // listener.
        addChildClickViewIds(R.id.auiqy_qrhijm_aauwxo)
        addChildClickViewIds(R.id.ztti_uoazow_yzujo_xduis)
    }

    override fun convert(holder: BaseViewHolder, item: SongListResponse) {
        holder.setText(R.id.tv_title, item.desc)
        holder.setText(R.id.tv_count, "${item.data?.size}首")
        // Open state is keyed by the time value as text, so two lists with the same time share one
        // state.
        binderHelper!!.bind(holder.getView(R.id.swipe_layout), item.time.toString())

        val swipeLayout = holder.getView<SwipeRevealLayout>(R.id.swipe_layout)
        // The lock flag is applied only during binding, so setLockDrag affects rows only after
        // they are rebound.
        swipeLayout.setLockDrag(isLockDrag)
        swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
            override fun onSlide(swipeLayout: SwipeRevealLayout?, slideOffset: Float) {

            }

            override fun onOpened(swipeLayout: SwipeRevealLayout?) {
                if (nsSwipeListener != null) {
                    if (nsSwipeListener != null) {
                        // The opened row is reported by its time value, the same key given to the
                        // binder helper.
                        nsSwipeListener!!.selectNsId(item.time.toString())
                    }
                }
            }

            override fun onClosed(swipeLayout: SwipeRevealLayout?) {
            }


        })
    }


    fun setLockDrag(isLockDrag: Boolean) {
        this.isLockDrag = isLockDrag
    }


    fun setSwipeListener(nsSwipeListener: NsSwipeListener) {
        this.nsSwipeListener = nsSwipeListener
    }


    interface NsSwipeListener {
        fun selectNsId(time: String)
    }


}
