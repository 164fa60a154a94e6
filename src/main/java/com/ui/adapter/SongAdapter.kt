/*
 * Binds each song's title, singer and an always-visible play or pause icon, and forwards taps to
 * the Linstener: the icon reports isGoPlaying false, the whole row true.
 */
package com.ui.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R

/**
 * Songs of a saved playlist; the remove icon is the one child click (delete).
 */
class SongAdapter(val activity: Activity) : BaseQuickAdapter<SongListResponse.Data, BaseViewHolder>(R.layout.item_music_list) {

    private var mLinstener: Linstener? = null

    init {
        // Registers the remove icon with the adapter's child-click listener; handling is left to
        // whoever sets that listener.
        addChildClickViewIds(R.id.iv_remove)
    }

    override fun convert(holder: BaseViewHolder, item: SongListResponse.Data) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_singer, item.singer)
        holder.setGone(R.id.iv_playing, false)
        holder.setImageResource(R.id.iv_playing, if (item.isPlaying) R.mipmap.ic_pause else R.mipmap.ic_play)
        holder.getView<android.view.View>(R.id.iv_playing).setOnClickListener {
            // The position is read at click time, so it follows later inserts and removals; it can
            // be -1 for a row no longer in the adapter.
            mLinstener?.onPlay(holder.adapterPosition, item, false)
        }
        holder.itemView.setOnClickListener {
            mLinstener?.onPlay(holder.adapterPosition, item, true)
        }
    }

    interface Linstener {
        fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean)
    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }
}
