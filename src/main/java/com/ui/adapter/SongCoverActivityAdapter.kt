/*
 * Binds songs to item_song_cover rows, showing title, singer, a cover with rounded corners loaded
 * by Picasso, and a play or pause icon. Taps on the icon or on the row go to one listener
 * callback, which a flag tells apart.
 */
package com.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.squareup.picasso.Picasso
import com.image.transform.RoundedCornersTransform

class SongCoverActivityAdapter(activity: Activity) : BaseQuickAdapter<SongListResponse.Data, BaseViewHolder>(R.layout.item_song_cover) {

    private var mLinstener: Linstener? = null
    val activity: Activity

    init {
        this.activity = activity
    }

    override fun convert(holder: BaseViewHolder, item: SongListResponse.Data) {

        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.tv_title, item.title)
        }

        if (!TextUtils.isEmpty(item.singer)) {
            holder.setText(R.id.tv_singer, item.singer)

        }

        var coverView: ImageView = holder.getView(R.id.iv_cover)
        // With no image URL no load starts, so a recycled row can keep the cover of an earlier
        // item.
        if (!TextUtils.isEmpty(item.imgurl)) {
            Picasso.get()
                .load(item.imgurl)
                .transform(RoundedCornersTransform(12))
                .into(coverView)
        }

        // The icon follows the item's own isPlaying flag, so callers must update that flag and
        // rebind for the icon to change.
        if (item.isPlaying) {
            holder.setImageResource(R.id.iv_playing, R.mipmap.ic_pause)
        } else {
            holder.setImageResource(R.id.iv_playing, R.mipmap.ic_play)
        }

        var play: ImageView = holder.getView(R.id.iv_playing)
        // The icon passes false for isGoPlaying, and a row tap passes true.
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
