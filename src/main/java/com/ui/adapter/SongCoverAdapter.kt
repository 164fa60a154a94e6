/*
 * Binds songs to item_song_cover rows like the activity version, but loads the cover into iv_album
 * and holds no activity reference. Icon and row taps both call onPlay, and the last argument tells
 * them apart.
 */
package com.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.squareup.picasso.Picasso
import com.image.transform.RoundedCornersTransform

class SongCoverAdapter : BaseQuickAdapter<SongListResponse.Data, BaseViewHolder>(R.layout.item_song_cover) {

    private var mLinstener: Linstener? = null

    override fun convert(holder: BaseViewHolder, item: SongListResponse.Data) {

        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
        }

        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_singer, item.singer)
        }

        var coverView: ImageView = holder.getView(R.id.iv_album)

        // An empty URL skips loading and leaves whatever image the recycled view already shows.
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get()
                .load(item.imgurl)
                .transform(RoundedCornersTransform(12))
                .into(coverView)
        }

        // The icon state comes only from the item's isPlaying flag, never from a player.
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_playing, R.mipmap.ic_pause)
        } else {
            holder.setImageResource(R.id.iv_playing, R.mipmap.ic_play)
        }

        var play: ImageView = holder.getView(R.id.iv_playing)
        // Icon taps send false and row taps send true; both read adapterPosition at tap time.
        play.setOnClickListener {
            if (mLinstener != null) {
                mLinstener!!.onPlay(holder.adapterPosition, item, false)
            }

        }

        holder.itemView.setOnClickListener {
            if (mLinstener != null) {
                mLinstener!!.onPlay(holder.adapterPosition, item, true)
            }
        }

    }

    interface Linstener {
        fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean)
    }

    fun setButtonListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

}
