/*
 * Binds each song to a row of item_music_list and forwards row taps and remove-icon taps to a
 * listener set through setButtonListener. Each bind asks the music service binder which song is
 * current and whether it is playing, and colours the matching row. The highlight is set only
 * inside convert, so it moves only when rows are rebound after playback changes.
 */
package com.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelnotra.app.music.player.MusicService
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R

class MusicListAdapter(val mContext: Context, serviceBinder: MusicService.MusicServiceBinder?) : BaseQuickAdapter<SongListResponse.Data, BaseViewHolder>(R.layout.item_music_list) {

    /**
     * Dereferenced with !! in convert, so it must be non-null before any row binds, although the
     * constructor accepts null.
     */
    var serviceBinder: MusicService.MusicServiceBinder? = null


    /**
     * While null, taps on rows and remove icons do nothing.
     */
    var mLinstener: Linstener? = null

    init {
        this.serviceBinder = serviceBinder
    }

    override fun convert(holder: BaseViewHolder, item: SongListResponse.Data) {

        // With an empty title no text is set, so a recycled row keeps the text from its previous
        // item.
        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
        }

        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_singer, item.singer)

        }

        val removeIcon: ImageView = holder.getView(R.id.iv_remove)
        removeIcon.setOnClickListener {

            if (mLinstener != null) {
                if (mLinstener != null) {
                    // adapterPosition is read when the tap happens, so it reflects inserts or
                    // removals made after binding.
                    mLinstener!!.onClose(holder.adapterPosition, item)
                }
            }
        }
        holder.itemView.setOnClickListener {

            if (mLinstener != null) {
                if (mLinstener != null) {
                    mLinstener!!.itemClick(holder.adapterPosition, item)
                }
            }
        }

        val playingIcon: ImageView = holder.getView(R.id.iv_playing)

        // There are three cases: no current song, a current song with another id, or this song
        // being current. Only the last case, and only while playing, gets the playing colour and a
        // visible icon; every other case resets to default colours, so recycled rows lose a stale
        // highlight.
        if (serviceBinder!!.getCurrentMusic() != null) {
            if (serviceBinder!!.getCurrentMusic()!!.id == item.id) {

                // A current song that is paused looks the same as any other row.
                if (serviceBinder!!.isPlaying()) {
                    playingIcon.visibility = View.VISIBLE
                    holder.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_playing))
                    holder.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_playing))
                    holder.setTextColor(R.id.tv_singer, mContext.resources.getColor(R.color.color_playing))

                } else {
                    playingIcon.visibility = View.GONE
                    holder.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_title))
                    holder.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_subtitle))
                    holder.setTextColor(R.id.tv_singer, mContext.resources.getColor(R.color.color_subtitle))

                }

            } else {

                playingIcon.visibility = View.GONE
                holder.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_title))
                holder.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_subtitle))
                holder.setTextColor(R.id.tv_singer, mContext.resources.getColor(R.color.color_subtitle))

            }
        } else {
            playingIcon.visibility = View.GONE
            holder.setTextColor(R.id.tv_title, mContext.resources.getColor(R.color.color_title))
            holder.setTextColor(R.id.tv_subtitle, mContext.resources.getColor(R.color.color_subtitle))
            holder.setTextColor(R.id.tv_singer, mContext.resources.getColor(R.color.color_subtitle))

        }

    }

    /**
     * itemClick fires on a row tap and onClose on the remove icon; both receive the adapter
     * position and the bound item.
     */
    interface Linstener {
        fun itemClick(position: Int, bean: SongListResponse.Data)
        fun onClose(position: Int, bean: SongListResponse.Data)
    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

}
